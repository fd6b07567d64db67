/*
 * Loads country dialing codes through LoginViewModel and shows them in a RecyclerView with letter
 * headers and a side letter bar. Typing in the search field narrows the list, and tapping a row
 * posts the chosen entry to CountryCodeUtil.countryCodeLiveData before navigating back. Data flows
 * from the countryCode observer into setData, which fills sortModelList with the full list and
 * mDataList with what is shown; filterData then rebuilds mDataList from sortModelList on each
 * edit. A separate loadState observer shows or hides a loading dialog.
 */
package com.tordalin.ui.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.ActivityCountryCodeBinding
import com.tordalin.entity.CountryCodeDataJson
import com.tordalin.entity.SortModel
import com.tordalin.event.CountryCodeEvent
import com.tordalin.extensions.observe
import com.tordalin.ui.countrycode.CountryCodeUtil
import com.tordalin.utils.PinyinComparator
import com.tordalin.utils.PinyinUtils
import java.util.Locale

class CountryCodeFragment :
    BaseFragment<ActivityCountryCodeBinding>(ActivityCountryCodeBinding::inflate) {

    private var mAdapter = MyAdapter()
    private var mDecoration: ContactItemDecoration? = null
    private var manager: LinearLayoutManager? = null
    private var mComparator: PinyinComparator? = null
    private var mPageName = ""

    private val mDataList = mutableListOf<SortModel>()
    private var sortModelList = mutableListOf<SortModel>()

    private val mViewModel: LoginViewModel by viewModels()
    override fun initView(view: View) {
        // requireArguments throws if the fragment was opened without arguments; a missing key only
        // yields an empty page name, which is copied into every CountryCodeEvent this screen
        // posts.
        mPageName = requireArguments().getString("CountryCodeTag", "")

        binding.mTitleView.binding.toolbarTitle.setText(R.string.select_country_code)
        binding.mTitleView.binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }


        mComparator = PinyinComparator()
        //RecyclerView右侧的SideBar
        binding.mSideBar.setOnTouchLetterChangeListener { s ->
            mAdapter.getPositionForSection(s.toCharArray()[0].code).takeIf { position ->
                position != -1
            }?.apply {
                // An offset of 0 places the matching row at the top of the list instead of merely
                // bringing it into view.
                manager?.scrollToPositionWithOffset(this, 0)
            }
        }

        //国家区号列表数据
        observe(mViewModel.countryCode, this::setData)

        manager = LinearLayoutManager(activity)
        manager?.orientation = RecyclerView.VERTICAL
        binding.mRecyclerView.layoutManager = manager

        //根据输入框输入值的改变来过滤搜索
        binding.mClearEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.mRecyclerView.adapter = mAdapter
        mDecoration =
            ContactItemDecoration(
                requireContext(),
                object : ContactItemDecoration.OnFirstLetterListener {
                    override fun getFirstLetter(position: Int): String {
                        // The decoration and the click listener index into mDataList by adapter
                        // position, so mDataList must always hold exactly what the adapter shows.
                        return mDataList[position].letter
                    }
                })
        binding.mRecyclerView.addItemDecoration(mDecoration!!)
        // The event is posted rather than set, so it is delivered asynchronously while navigateUp
        // runs straight away.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //发送事件
            CountryCodeUtil.countryCodeLiveData.postValue(
                CountryCodeEvent(
                    mDataList[position],
                    mPageName
                )
            )
            findNavController().navigateUp()
        }

        //监听加载状态
        observe(mViewModel.loadState, ::changeLoadState)

        // This starts the load; results arrive only through the countryCode and loadState
        // observers registered above.
        mViewModel.postCountryCode()
    }

    private fun changeLoadState(loadState: LoadState) {
        // Every state other than Loading hides the dialog, including error states.
        if (loadState is LoadState.Loading) {
            showLoadDialog()
        } else {
            hideLoadDialog()
        }
    }

    private fun setData(dataJson: CountryCodeDataJson) {

        // sortModelList is the unfiltered source that filterData reads from; mDataList only ever
        // holds the shown subset. A list delivered again replaces the one already held.
        sortModelList.clear()
        sortModelList.addAll(dataJson.data)

        mDataList.clear()
        mDataList.addAll(sortModelList)
        mAdapter.setList(sortModelList)
    }

    inner class MyAdapter : BaseQuickAdapter<SortModel, BaseViewHolder>(R.layout.country_code_item_view) {
        override fun convert(holder: BaseViewHolder, item: SortModel) {
            holder.getView<TextView>(R.id.tvName).text = item.area + "   " + item.code
        }

        fun getPositionForSection(section: Int): Int {
            for (i in 0 until itemCount) {
                // Uppercasing lets a stored letter "a" match the side bar's "A", both code 65; the
                // first match is returned, so a section scrolls to its first row.
                val sortStr: String = data[i].letter.uppercase()
                val firstChar = sortStr.toCharArray()[0]
                if (firstChar.code == section) {
                    return i
                }
            }
            return -1
        }

    }

    /**
     * An empty filter restores the full list; otherwise the adapter and mDataList are both
     * replaced with the matches.
     */
    private fun filterData(filterStr: String) {
        var filterDataList = mutableListOf<SortModel>()
        if (TextUtils.isEmpty(filterStr)) {
            filterDataList.addAll(sortModelList)
        } else {
            //清空保存过滤数据的集合
            filterDataList.clear()
            //遍历所有item的数据，找寻出包含过滤规则的数据
            for (bean in sortModelList) {
                val area = bean.area
                // A row matches if its area contains the input anywhere, or if its first-spell
                // string starts with the input as typed, lowercased or uppercased. If that string
                // were "ZG", then "zg" would match through the lowercase check, while "Zg" would
                // match none of the three.
                if (area.indexOf(filterStr) != -1 || PinyinUtils.getFirstSpell(area)
                        .startsWith(filterStr) || PinyinUtils.getFirstSpell(area)
                        .lowercase(Locale.ROOT).startsWith(filterStr) || PinyinUtils.getFirstSpell(
                        area
                    ).uppercase(Locale.ROOT)
                        .startsWith(filterStr)
                ) {
                    filterDataList.add(bean)
                }
            }
        }

        //更新搜索后的数据
        mDataList.clear()
        mDataList.addAll(filterDataList)
        // mDataList is refilled before setList, so the header lookup and the click handler read
        // the same rows the adapter now displays.
        mAdapter.setList(mDataList)
    }
}
