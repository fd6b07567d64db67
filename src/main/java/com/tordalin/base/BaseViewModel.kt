/*
 * Each helper assigns loadState.value, which LiveData allows only on the main thread, and every
 * assignment notifies active observers even when the state repeats.
 */
package com.tordalin.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 页面 ViewModel 的基类：请求前后发出 LoadState，页面观察 loadState 显示加载框
 */
open class BaseViewModel : ViewModel() {
    val loadState = MutableLiveData<LoadState>()

    fun loading() {
        loadState.value = LoadState.Loading()
    }

    fun loadSuccess() {
        loadState.value = LoadState.Success()
    }

    fun loadFail() {
        loadState.value = LoadState.Fail()
    }
}
