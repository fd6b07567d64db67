/*
 * Runs a search screen where the keyboard's search key or a pull-to-refresh sends the trimmed
 * field text to SearchEmtViewModel, and its result LiveData fills the list through loadData, which
 * also ends the refresh. Tapping a row navigates to the detail destination, passing the tapped
 * item as the "item" parcelable. The clear button empties both the field and the list. A text
 * watcher shows that button only while the field holds text. The fragment and view model share
 * only the result LiveData and the load state.
 */
package com.tordalin.ui.searchemt

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.FragmentSearchEmtBinding
import com.tordalin.entity.HomeSearchEmt
import com.tordalin.entity.HomeSearchEmtItem
import com.tordalin.extensions.hide
import com.tordalin.extensions.load
import com.tordalin.extensions.observe
import com.tordalin.utils.EditTextUtil

class SearchEmtFragment : BaseFragment<FragmentSearchEmtBinding>(FragmentSearchEmtBinding::inflate) {

    val mViewModel: SearchEmtViewModel by viewModels()
    private val mSearchAdapter = InnerAdapter()
    override fun initView(view: View) {

        //初始化数据
        binding.titleView.setTitle(R.string.home_search_emt)
        binding.titleView.leftImg.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.titleView.rightImg.hide()
        binding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
        // Only the search action is consumed by returning true; any other action returns false so
        // the editor's default handling still runs.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            //点击搜索的时候隐藏软键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //第一件事 获取edittext中的数据
                val trim: String = binding.etSearch.text.toString().trim()

                // 第二件事 发起网络请求
                mViewModel.searchEmtList(trim)
                //还有隐藏软键盘操作
                EditTextUtil.hideKeyboard(activity, binding.etSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Refresh re-sends the current trimmed text. An empty field sends no request, because the
        // view model ignores empty queries, and ends the refresh at once.
        binding.mRefreshLayout.setOnRefreshListener {
            // 下拉刷新
            val trim: String = binding.etSearch.text.toString().trim()

            // 第二件事 发起网络请求
            mViewModel.searchEmtList(trim)
            if (trim.isEmpty()) binding.mRefreshLayout.finishRefresh()
        }
        binding.mRecyclerView.adapter = mSearchAdapter
        mSearchAdapter.addFooterView(mFooter)
        mSearchAdapter.setOnItemClickListener { _, _, position ->
            // item的单击事件
            val item = mSearchAdapter.data[position]
            findNavController().navigate(R.id.searchEmtDetailFragment, Bundle().apply {
                putParcelable("item", item)
            })
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, including the setText("") from the clear button, so
                // clearing hides the button again.
                if (s.toString().isEmpty()) {
                    binding.clearBtn.isVisible = false
                } else {
                    binding.clearBtn.isVisible = true
                }
            }
        })
        // Clearing sends no request and only empties the list locally, so the load state and
        // refresh indicator are left unchanged.
        binding.clearBtn.setOnClickListener {
            EditTextUtil.showKeyboard(activity, binding.etSearch)
            binding.etSearch.setText("")
            mSearchAdapter.setList(ArrayList())
        }
        observe(mViewModel.mSearchEmtLiveData,::loadData)
        // A failed search delivers no result, so its end of loading stops the refresh indicator.
        observe(mViewModel.loadState) { if (it is LoadState.Fail) binding.mRefreshLayout.finishRefresh() }
    }
    /**
     * The keyboard is hidden on pause so it does not stay open after the user leaves this screen.
     */
    override fun onPause() {
        super.onPause()
        //隐藏软键盘
        EditTextUtil.hideKeyboard(activity, binding.etSearch)
    }
    /**
     * Receives each successful search result. setList replaces the whole list rather than
     * appending, so a search returning 3 items after one returning 10 leaves 3 rows.
     */
    fun loadData(data: HomeSearchEmt) {
        mSearchAdapter.setList(data.list)
        binding.mRefreshLayout.finishRefresh()
    }

    /**
     * Each row shows the item's content as its title and loads playSrc into the image through the
     * load extension.
     */
    inner class InnerAdapter : BaseQuickAdapter<HomeSearchEmtItem, BaseViewHolder>(R.layout.item_search_emt) {
        override fun convert(holder: BaseViewHolder, item: HomeSearchEmtItem) {
            val img = holder.getView<ImageView>(R.id.imageView)
            holder.getView<TextView>(R.id.title).text = item.content
            img.load(item.playSrc)
        }
    }

}
