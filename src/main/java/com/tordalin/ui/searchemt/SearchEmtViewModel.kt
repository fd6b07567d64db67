/*
 * Runs the search request for SearchEmtFragment. A non-empty query marks loading, then posts a
 * JSON body with a "search" field on a viewModelScope coroutine. On success it marks success and
 * publishes the parsed result to mSearchEmtLiveData. On failure it may show a toast and then marks
 * failure.
 */
package com.tordalin.ui.searchemt

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordalin.base.BaseViewModel
import com.tordalin.constant.Constant
import com.tordalin.entity.HomeSearchEmt
import com.tordalin.extensions.errorMsg
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

class SearchEmtViewModel : BaseViewModel() {
        val mSearchEmtLiveData = MutableLiveData<HomeSearchEmt>()
        fun searchEmtList(search : String?) {
            // Null or empty queries return at once, without changing the load state or publishing
            // a result.
            if (!search.isNullOrEmpty()) {
                loading()
                viewModelScope.launch {
                    RxHttp.postJson(Constant.PostSearchGoldenSentenceList)
                        .add("search",search)
                        .toAwait<HomeSearchEmt>()
                        .awaitResult()
                        .onSuccess {
                            loadSuccess()
                            // postValue can be called from any thread, and the fragment observes
                            // this value to fill its list.
                            mSearchEmtLiveData.postValue(it)
                        }.onFailure {
                            // A centered toast appears only when errorMsg is non-null, but
                            // loadFail runs either way, and the fragment relies on it to stop its
                            // refresh.
                            it.errorMsg?.let { msg ->
                                Toaster.setGravity(Gravity.CENTER, 0, 0)
                                Toaster.show(msg)
                            }
                            loadFail()
                        }
                }
            }
        }
    }
