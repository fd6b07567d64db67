// Stands in for XPopup's XPopupUtils (com.lxj.xpopup.util): the app window's width.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    fun getAppWidth(context: Context) = context.resources.displayMetrics.widthPixels
}
