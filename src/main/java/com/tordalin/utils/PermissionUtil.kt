/*
 * Wraps XXPermissions for one permission at a time. Each request method checks the grant and asks
 * the system only when it is missing. It then turns the outcome into a PermissionCallback success
 * or failure. Both entry points store the caller's activity and callback in the object's shared
 * fields before checking, so those fields always hold the latest request. The two methods differ
 * only in parameter order and in whether the failure callback runs before or after the toast.
 */
package com.tordalin.utils

import androidx.fragment.app.FragmentActivity
import com.tordalin.R
import com.tordalin.extensions.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission

object PermissionUtil {
    /**
     * The latest request's callback. Each result handler reports to the callback of its own
     * request, so a request made before an earlier result arrives does not take that result.
     */
    private var mCallback: PermissionCallback? = null

    /**
     * Activity of the latest request, used for the grant check and the denial lookup. It is
     * assigned at the start of each request, before anything reads it.
     */
    private lateinit var mActivity: FragmentActivity

    fun requestCache(
        activity: FragmentActivity,
        permission: IPermission,
        callback: PermissionCallback? = null
    ) {
        mCallback = callback
        mActivity = activity

        // A permission that is already granted skips the system dialog and reports success
        // synchronously, before this method returns.
        if (!XXPermissions.isGrantedPermission(mActivity, permission)) {
            XXPermissions.with(activity)
                .permission(permission)
                .request(object : OnPermissionCallback {
                    override fun onResult(
                        grantedList: MutableList<IPermission>,
                        deniedList: MutableList<IPermission>
                    ) {
                        // Any non-empty denied list counts as failure, whatever the granted list
                        // holds.
                        if (deniedList.isNotEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(mActivity, deniedList)
                            // Here the callback hears of the failure before the toast is shown;
                            // request does the same steps in the opposite order.
                            callback?.onFail()
                            toast(R.string.permission_open_toast)
                            return
                        }
                        callback?.onSuccess()
                    }

                })
        } else {
            // mCallback was set to callback just above, so this is the same callback the result
            // handler would use.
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
                            callback?.onFail()
                            return
                        }
                        callback?.onSuccess()
                    }

                })
        } else {
            mCallback?.onSuccess()
        }
    }

    /**
     * Result of a request. onFail has an empty default body, so callers that ignore denial need to
     * implement only onSuccess.
     */
    interface PermissionCallback {

        fun onSuccess()

        fun onFail() {}
    }
}
