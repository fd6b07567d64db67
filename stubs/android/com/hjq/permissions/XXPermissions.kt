// Stands in for XXPermissions (com.hjq.permissions): checks a runtime permission, or asks Android for it through a headless fragment and calls back granted/denied.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.permission.base.IPermission

interface OnPermissionCallback {
    fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>)
}

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = mutableListOf<IPermission>()

    companion object {
        fun with(activity: FragmentActivity) = XXPermissions(activity)

        fun isGrantedPermission(context: Context, permission: IPermission) =
            ContextCompat.checkSelfPermission(context, permission.permissionName) == PackageManager.PERMISSION_GRANTED

        /** True when a denied permission may no longer be asked for (Android shows no rationale for it). */
        fun isDoNotAskAgainPermissions(activity: Activity, permissions: List<IPermission>) = permissions.any {
            !isGrantedPermission(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.permissionName)
        }
    }

    fun permission(permission: IPermission) = apply { permissions.add(permission) }

    fun request(callback: OnPermissionCallback) {
        val fragment = RequestFragment()
        fragment.permissions = permissions.toList()
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        internal var permissions: List<IPermission> = emptyList()
        internal var callback: OnPermissionCallback? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val (granted, denied) = permissions.partition { result[it.permissionName] == true }
            callback?.onResult(granted.toMutableList(), denied.toMutableList())
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated without its request (after a configuration change): nothing left to ask.
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else launcher.launch(permissions.map { it.permissionName }.toTypedArray())
        }
    }
}
