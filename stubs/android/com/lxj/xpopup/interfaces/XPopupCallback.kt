// Stands in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces): what a popup tells its owner through its life.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    fun onCreated(popupView: BasePopupView)
    fun beforeShow(popupView: BasePopupView)
    fun onShow(popupView: BasePopupView)
    fun onDismiss(popupView: BasePopupView)
    fun beforeDismiss(popupView: BasePopupView)

    /** True when the owner has handled Back itself. */
    fun onBackPressed(popupView: BasePopupView): Boolean
    /**
     * The stub popups never call this or onDrag, while XPopup reports keyboard height changes
     * through this method.
     */
    fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int)
    fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean)
    fun onClickOutside(popupView: BasePopupView)
}
