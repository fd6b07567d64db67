// Stands in for XXPermissions' PermissionLists (com.hjq.permissions.permission): the permission to read the user's images on this Android version.
package com.hjq.permissions.permission

import android.Manifest
import android.os.Build
import com.hjq.permissions.permission.base.IPermission

object PermissionLists {
    private class Named(override val permissionName: String) : IPermission

    fun getReadMediaImagesPermission(): IPermission = Named(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
