/*
 * Web screen fixed to the customer-service address; the overridden pageUrl ignores any URL extra.
 */
package com.tordalin.ui.web.service

import com.tordalin.constant.Constant
import com.tordalin.ui.web.WebActivity

/**
 * Customer-service page: the web chat at [Constant.CONNECT_SERVICE_URL].
 */
class Activity_webview : WebActivity() {

    override fun pageUrl(): String = Constant.CONNECT_SERVICE_URL
}
