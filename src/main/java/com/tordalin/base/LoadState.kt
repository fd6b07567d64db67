/*
 * Subclasses carry no data; observers branch on the subtype alone.
 */
package com.tordalin.base

/**
 * 请求的加载状态，由 loadState 发出，页面据此显示或隐藏加载框
 */
sealed class LoadState {
    class Loading : LoadState()
    class Success : LoadState()
    class Fail : LoadState()
}
