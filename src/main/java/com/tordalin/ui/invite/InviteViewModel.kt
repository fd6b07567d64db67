/*
 * Fetches the invite share image info and the invite record list. Each request posts its result to
 * its own LiveData, both share one load state, and a failure shows the error as a toast. The
 * opt-in enables typeOf(...).javaType.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.tordalin.ui.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordalin.base.BaseViewModel
import com.tordalin.constant.Constant
import com.tordalin.entity.InviteImageModel
import com.tordalin.entity.InviteRecord
import com.tordalin.extensions.toast
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

class InviteViewModel : BaseViewModel() {
    val imgLiveData = MutableLiveData<InviteImageModel>()
    val recordLiveData = MutableLiveData<List<InviteRecord>>()

    fun postLoadImage() {
        loading()
        viewModelScope.launch {
            // Sends no body fields; the envelope parser returns its data as InviteImageModel.
            RxHttp.postJson(Constant.PostGetShareImgInfo)
                .toAwait(BaseRxHttp.wrapResponseParser<InviteImageModel>(typeOf<InviteImageModel>().javaType))
                .awaitResult()
                .onSuccess {
                    imgLiveData.postValue(it)
                    loadSuccess()
                }.onFailure {
                    // Toasts the failure through the Throwable toast extension before marking the
                    // load failed.
                    it.toast()
                    loadFail()
                }
        }
    }

    fun postInviteRecord() {
        loading()
        viewModelScope.launch {
            RxHttp.postJson(Constant.PostGetUserInviteDetailList)
                .toAwait(BaseRxHttp.wrapResponseParser<List<InviteRecord>>(typeOf<List<InviteRecord>>().javaType))
                .awaitResult()
                .onSuccess {
                    recordLiveData.postValue(it)
                    loadSuccess()
                }.onFailure {
                    it.toast()
                    loadFail()
                }
        }
    }
}
