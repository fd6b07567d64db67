package com.tordalin.utils

import androidx.fragment.app.FragmentActivity
import com.tordalin.R
import com.tordalin.extensions.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission

object PermissionUtil {
    /**
     * Shared by every request. The result handlers read it when the result arrives, so each new
     * call replaces the callback that earlier pending requests will report to.
     */
    private var mCallback: PermissionCallback? = null

    private lateinit var mActivity: FragmentActivity

    /**
     * Asks for one permission unless it is already held. On denial, onFail runs before the toast
     * here; request shows the toast first.
     */
    fun requestCache(
        activity: FragmentActivity,
        permission: IPermission,
        callback: PermissionCallback? = null
    ) {
        mCallback = callback
        mActivity = activity

        if (!XXPermissions.isGrantedPermission(mActivity, permission)) {
            XXPermissions.with(activity)
                .permission(permission)
                .request(object : OnPermissionCallback {
                    override fun onResult(
                        grantedList: MutableList<IPermission>,
                        deniedList: MutableList<IPermission>
                    ) {
                        if (deniedList.isNotEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(mActivity, deniedList)
                            mCallback?.onFail()
                            toast(R.string.permission_open_toast)
                            return
                        }
                        mCallback?.onSuccess()
                    }

                })
        } else {
            // Already granted, so success is reported at once and no dialog is shown.
            mCallback?.onSuccess()
        }
    }

    /**
     * 权限申请处理
     */
    fun request(
        activity: FragmentActivity,
        callback: PermissionCallback? = null,
        permission: IPermission
    ) {
        mCallback = callback
        mActivity = activity
        if (!XXPermissions.isGrantedPermission(mActivity, permission)) {
            XXPermissions.with(activity)
                .permission(permission)
                .request(object : OnPermissionCallback {
                    override fun onResult(
                        grantedList: MutableList<IPermission>,
                        deniedList: MutableList<IPermission>
                    ) {
                        if (deniedList.isNotEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(mActivity, deniedList)
                            toast(R.string.permission_open_toast)
                            mCallback?.onFail()
                            return
                        }
                        mCallback?.onSuccess()
                    }

                })
        } else {
            // Already granted, so success is reported at once and no dialog is shown.
            mCallback?.onSuccess()
        }
    }

    interface PermissionCallback {

        fun onSuccess()

        /**
         * Empty by default, so callers that only need success override just onSuccess.
         */
        fun onFail() {}
    }
}
