/*
 * Shows a centered update popup for a VersionData: the version name and description, an update
 * button that opens an app store details page, and a close button. The popup library inflates
 * getImplLayoutId into popupImplView before onCreate binds it. When the update is forced, the
 * close button is hidden and any dismissal calls BaseApplication's closeApp.
 */
package com.tordalin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.tordalin.R
import com.tordalin.base.BaseApplication
import com.tordalin.databinding.AppUpdatePopBinding
import com.tordalin.entity.VersionData
import com.tordalin.extensions.showOrHide
import com.tordalin.utils.FlavorUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class AppUpdatePopup(context: Context, val version: VersionData) : CenterPopupView(context) {

    private lateinit var binding: AppUpdatePopBinding

    private val mPackageNameGoogle = "com.android.vending"
    private val mPackageNameHuawei = "com.huawei.appmarket"

    override fun onCreate() {
        super.onCreate()
        // bind rather than inflate, because the library has already inflated the layout into
        // popupImplView.
        binding = AppUpdatePopBinding.bind(popupImplView)
        binding.mCloseBtn.setOnClickListener {
            dismiss()
        }

        binding.mUpdateBtn.setOnClickListener {
            transferToGooglePlay()
        }

        // The close button shows only when the update is optional. Other dismissals still reach
        // onDismiss, which handles the forced case.
        showOrHide(binding.mCloseBtn, !version.isForceUpdate)
        binding.mVersionNameTv.text = version.name
        binding.mDescriptionTv.text = version.description
    }

    private fun transferToGooglePlay() {
        // The store app is chosen by build flavor: the Huawei market package for the Huawei
        // flavor, otherwise the Google Play package.
        val packageName: String = if (FlavorUtils.isHuawei()) {
            mPackageNameHuawei
        } else {
            mPackageNameGoogle
        }

        try {
            val uri = Uri.parse("market://details?id=com.masterwuge.wuge")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.setPackage(packageName)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            BaseApplication.INSTANCE.startActivity(goToMarket)
        } catch (e: Exception) {
            e.toString()?.also { toastMsg ->
                Toaster.setGravity(Gravity.CENTER, 0, 0)
                Toaster.show(toastMsg)
            }
        }
    }

    /**
     * dialog消失
     */
    override fun onDismiss() {
        super.onDismiss()

        // Runs after every dismissal, whether from the close button, back or an outside tap.
        if (version.isForceUpdate) {
            // 强制关闭app
            BaseApplication.INSTANCE.closeApp()
        }
    }

    /**
     * Lets the popup grow to the full app width instead of the library's default maximum.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_update_pop
    }
}
