package com.tordalin.event

/**
 * 应用进入后台(true)或回到前台(false)
 */
class BackgroundEvent(val isRunInBackground: Boolean)
