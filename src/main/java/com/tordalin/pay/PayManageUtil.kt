/*
 * Chooses the subscription management action from the user's subscribeType. Types 1 and 5, and
 * type 2 outside the Google flavor, open the subscribe popup. Type 2 on the Google flavor opens
 * the store's subscription page in a browser or store app. Any other type does nothing.
 */
package com.tordalin.pay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.tordalin.manager.UserManager
import com.tordalin.utils.FlavorUtils
import com.tordalin.widget.OpenVipSubscribePopup
import com.lxj.xpopup.XPopup

object PayManageUtil {

    fun openManagePage(activity: Activity) {
        when (UserManager.getUser().subscribeType) {
            1 -> {
                showSubscribePop(activity)
            }
            2 -> {
                if(FlavorUtils.isGoogle()){
                    // If no app can handle the link, the exception is caught and nothing happens.
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions?package=com.masterwuge.wuge")
                        )
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {

                    }
                } else {
                    showSubscribePop(activity)
                }
            }
            5 -> {
                showSubscribePop(activity)
            }
            else -> {

            }
        }
    }
    /**
     * The popup cannot be closed by a touch outside it or by the back key, so it must close
     * itself.
     */
    private fun showSubscribePop(activity: Activity){
        XPopup.Builder(activity)
            .hasStatusBar(true)
            .moveUpToKeyboard(false) // 弹窗时，是否移动到输入法的上面
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(OpenVipSubscribePopup(activity))
            .show()
    }

}
