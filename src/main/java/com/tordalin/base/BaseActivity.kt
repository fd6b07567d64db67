/*
 * Base screen that inflates a view binding, reapplies a cached font scale and the user's chosen
 * locale, and shows a reusable loading popup. It also drives payment. startPay may ask a visitor
 * to pick login or visitor payment, then payCourse may show a super-VIP confirmation. Finally
 * payMoney stores the listener and broadcasts a PayStartEvent tagged with this class's simple
 * name. The onCreate subscription feeds PayResultEvents whose pageName matches back to mListener
 * until onDestroy cancels it.
 */
package com.tordalin.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.NetworkUtils
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.drake.channel.sendEvent
import com.tordalin.entity.PayResultEvent
import com.tordalin.entity.PayResultStatus
import com.tordalin.entity.PayStartEvent
import com.tordalin.http.bean.PayModel
import com.tordalin.manager.UserManager
import com.tordalin.pay.PayResultUtil
import com.tordalin.pay.PayUtil
import com.tordalin.ui.conch.ConchSuperVipPop
import com.tordalin.ui.login.LoginActivity
import com.tordalin.utils.ACache
import com.tordalin.utils.language.LocaleUtils
import com.tordalin.utils.notchtools.NotchTools
import com.tordalin.utils.notchtools.helper.NotchStatusBarUtils
import com.tordalin.widget.CustomPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subclasses pass their binding's inflate function, which onCreate calls once to build the content
 * view.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB):AppCompatActivity() {
    lateinit var binding:VB

    var mListener: PayUtil.PayListener? = null

    private var mLoadingPop: BasePopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().translucentStatusBar(this)
        super.onCreate(savedInstanceState)

        // binding is lateinit, so subclasses must not touch it before super.onCreate has run this
        // line.
        binding = inflate.invoke(layoutInflater)
        setContentView(binding.root)

        // 设置全局字体大小
        ACache.get(this).getAsObject("font_scale_kty")?.let {
            // A stored value that is not a Float throws here. When nothing is cached, fontScale
            // stays at 1.0f.
            fontScale = it as Float
        }
        initFontScale()


        val simpleName = this::class.java.simpleName
        // The array is always empty, so the tag check below accepts every broadcast.
        val tags = arrayOf<String>()
        // 接收支付结果事件，只处理发给当前页面的结果
        receiveEventHandler = ChannelScope().launch {
            // Results are matched only by class simple name, so any live instance of the same
            // activity class reacts to the same event.
            for (bus in broadcastChannel.openSubscription()) {
                if (bus.event is PayResultEvent) {
                    if (tags.isEmpty() || tags.contains(bus.tag)) {
                        val event = bus.event as PayResultEvent

                        if (simpleName == event.pageName) {
                            when (event.status) {
                                PayResultStatus.START -> {
                                    mListener?.onPayStart()
                                }

                                PayResultStatus.SUCCESS -> {
                                    // A SUCCESS event must carry successData and a FAIL event must
                                    // carry failData, or the non-null assertion throws.
                                    mListener?.onPaySuccess(event.successData!!)
                                }

                                PayResultStatus.FAIL -> {
                                    mListener?.onPayFail(event.failData!!)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    open fun showLoadPop(){
        // When the device is offline no loading popup is shown at all.
        if (!NetworkUtils.isConnected()) {
            return
        }
        // The popup is built once and reused, and dismissing first keeps repeated calls from
        // stacking another show.
        mLoadingPop?.dismiss()
        if (mLoadingPop == null) {
            mLoadingPop = XPopup.Builder(this)
                    .hasStatusBar(true)
                    .moveUpToKeyboard(false)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(BaseLoadingPopup(this))
        }

        mLoadingPop?.show()
    }


    open fun hideLoadPop(){
        mLoadingPop?.dismiss()
    }

    /**
     * 配置变化时，重新设置语言和字体大小
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLanguage()
        initFontScale()
    }

    override fun onResume() {
        super.onResume()
        // Reapplying on every resume picks up locale or font changes made while another screen was
        // in front.
        setLanguage()
        initFontScale()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 页面销毁后不再接收支付结果
        receiveEventHandler?.cancel()
        mListener = null
    }

    /**
     * 应用用户设置的语言环境
     */
    private fun setLanguage() {
        val locale = LocaleUtils.getUserSetLocale(this)
        locale?.let {
            LocaleUtils.setLocaleWhenConfigChange(this, it)
        }
    }


    /** =================== 全局字体大小修改 ==================== */
    var fontScale = 1.0f

    private var receiveEventHandler: Job? = null

    private fun initFontScale() {
        val configuration = resources.configuration
        // fontScale becomes the only source of text scaling, replacing whatever the system
        // configuration held.
        configuration.fontScale = fontScale
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // scaledDensity is pixels per sp. For example, density 2.0 with fontScale 1.2 gives 2.4.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }



    /**
     * 适配智能填充
     */
    open fun paddingSmart(view: View) {
        NotchStatusBarUtils.setPaddingSmart(this, view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded so PayResultUtil can turn payment returns into result
        // events.
        PayResultUtil.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 发起支付，游客需先选择支付方式
     */
    open fun startPay(payModel: PayModel, listener: PayUtil.PayListener? = null){
        // Visitors must choose first. onLoginPay logs out toward the login screen without paying,
        // while onVisitorPay continues the purchase.
        if (UserManager.getUser().isVisitor){
            checkPayPop(object :CustomPopup.OnPayTypeListener{
                override fun onLoginPay() {
                    LoginActivity.logout(this@BaseActivity)
                }

                override fun onVisitorPay() {
                    payCourse(payModel, listener)
                }
            })
        }else{
            payCourse(payModel, listener)
        }
    }



    /**
     * 判断游客还是会员支付
     */
    fun checkPayPop(listener: CustomPopup.OnPayTypeListener){
        XPopup.Builder(this)
                .hasStatusBar(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(CustomPopup(this, listener)).show()
    }

    /**
     * 支付逻辑
     */
    private fun payCourse(payModel: PayModel, listener: PayUtil.PayListener? = null){
        // A non-null super-VIP total means the user must confirm in the popup before any payment
        // event is sent.
        if (payModel.goodsSuperVipTotal != null){
            showSuperVipPop(payModel, listener)
        }else{
            payMoney(payModel, listener)
        }
    }

    /**
     * 超VIP弹窗，确认后支付
     */
    private fun showSuperVipPop(payModel: PayModel, listener: PayUtil.PayListener? = null){
        XPopup.Builder(this)
            .hasStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ConchSuperVipPop(this, payModel,object : ConchSuperVipPop.OnPayListener{
                override fun onPay() {
                    payMoney(payModel, listener)
                }
            })).show()
    }

    /**
     * 记录支付回调并发送支付开始事件
     */
    private fun payMoney(payModel: PayModel, listener: PayUtil.PayListener? = null){
        // Only the most recent listener is kept, so starting another payment replaces the earlier
        // callback.
        mListener = listener
        // No payment happens here directly. The event carries this page's name so the matching
        // result can be routed back in onCreate's loop.
        sendEvent(PayStartEvent(this::class.java.simpleName, payModel))
    }
}
