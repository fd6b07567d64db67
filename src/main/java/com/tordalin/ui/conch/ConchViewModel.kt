/*
 * The opt-in allows typeOf(...).javaType, which gives the parser the full payload type.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.tordalin.ui.conch

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordalin.base.BaseViewModel
import com.tordalin.constant.Constant
import com.tordalin.entity.ProductMainInfo
import com.tordalin.extensions.getErrorMsg
import com.hjq.toast.Toaster
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

/**
 * Open so that AudioCourseViewModel reuses this request and its LiveData unchanged.
 */
open class ConchViewModel : BaseViewModel() {
    val courseLiveData = MutableLiveData<ProductMainInfo>()

    fun loadCourseDetail(productId: String) {
        // The load state moves to loading first, so observers such as a refresh layout can wait
        // for success or failure.
        loading()
        viewModelScope.launch {
            // Sends productId as JSON. The wrapped parser returns the data field, or fails with
            // the server's code.
            RxHttp.postJson(Constant.PostSuperAudioByDetailId)
                .add("productId", productId)
                .toAwait(BaseRxHttp.wrapResponseParser<ProductMainInfo>(typeOf<ProductMainInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    courseLiveData.postValue(it)
                    loadSuccess()
                }.onFailure {
                    // A failure without a message shows no toast but still sets the failed state.
                    it.getErrorMsg()?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }
}
