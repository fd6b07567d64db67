/*
 * Loads the membership and gift-card data from the server and publishes each answer to its own
 * LiveData for pages to observe. Every loader except postUser goes through load. load calls
 * loading(), posts JSON in viewModelScope and parses the wrapped answer into the LiveData's type.
 * It ends with loadSuccess(), or goes through fail, which may show a centred toast and then calls
 * loadFail(). postUser instead reads an unwrapped UserInfo and stores it in UserManager before it
 * publishes it.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.tordalin.ui.order

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordalin.base.BaseViewModel
import com.tordalin.constant.Constant
import com.tordalin.entity.GiftCardData
import com.tordalin.entity.Given
import com.tordalin.entity.GivenAgent
import com.tordalin.entity.UserInfo
import com.tordalin.entity.VipDetail
import com.tordalin.entity.VipTypeDetail
import com.tordalin.extensions.getErrorMsg
import com.tordalin.manager.UserManager
import com.hjq.toast.Toaster
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

/**
 * 会员页与礼品卡页：会员中心、会员类型详情、礼品卡列表，以及刷新当前用户
 */
class PayViewModel : BaseViewModel() {
    val giftCardData = MutableLiveData<List<GiftCardData>>()
    val userData = MutableLiveData<UserInfo>()
    val vipDetailData = MutableLiveData<VipDetail>()
    val vipTypeDetailData = MutableLiveData<VipTypeDetail>()
    val myGiftCardData = MutableLiveData<List<Given>>()
    val myGiftCardAgentData = MutableLiveData<List<GivenAgent>>()

    /**
     * The toast appears only when getErrorMsg gives a message, but loadFail() runs in every case,
     * so the page always leaves its loading state.
     */
    private fun fail(error: Throwable) {
        error.getErrorMsg()?.let { msg ->
            Toaster.setGravity(Gravity.CENTER, 0, 0)
            Toaster.show(msg)
        }
        loadFail()
    }

    // type "1": VIP gift cards, otherwise super-VIP gift cards
    fun getVipCardList(type: String) = load(Constant.PostVIPCardList, giftCardData, "type", type)

    fun getVipDetail() = load(Constant.PostVIPRechargeList, vipDetailData)

    fun getVipTypeDetail() = load(Constant.PostMembershipInterestsList, vipTypeDetailData)

    // gift cards the user bought (an agent's list also names the order)
    fun getMyGiftCard() = load(Constant.PostGetGoodsMyGiftCard, myGiftCardData)

    fun getMyGiftCardAgent() = load(Constant.PostGetGoodsMyGiftAgentList, myGiftCardAgentData)

    /**
     * reified T lets typeOf<T>() hand the parser the full generic type, such as
     * List<GiftCardData>; a plain class token would lose the element type. Loaders without a
     * parameter pass the default empty key and value to add.
     */
    private inline fun <reified T> load(path: String, data: MutableLiveData<T>, key: String = "", value: String = "") {
        loading()
        viewModelScope.launch {
            RxHttp.postJson(path)
                .add(key, value)
                .toAwait(BaseRxHttp.wrapResponseParser<T>(typeOf<T>().javaType))
                .awaitResult()
                .onSuccess {
                    data.postValue(it)
                    loadSuccess()
                }.onFailure { fail(it) }
        }
    }

    // User/PostUser answers the user itself, unwrapped, as BaseFragment.refreshUser reads it
    // not in viewModelScope: pages call it as they close (OpenVipTypeFragment.onPayFinish), and
    // UserManager keeps the answer for the pages after them
    fun postUser() {
        MainScope().launch {
            RxHttp.postJson(Constant.USER_BY_TOKEN)
                .add("", "")
                .toAwait<UserInfo>()
                .awaitResult()
                .onSuccess {
                    // UserManager is updated before userData is posted, so an observer of userData
                    // that reads UserManager already sees the new user.
                    UserManager.setUser(it)
                    userData.postValue(it)
                    loadSuccess()
                }.onFailure { fail(it) }
        }
    }
}
