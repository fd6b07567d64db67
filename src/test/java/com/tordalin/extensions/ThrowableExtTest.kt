package com.tordalin.extensions

import com.tordalin.R
import com.tordalin.base.BaseApplication
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.exception.ParseException

@RunWith(RobolectricTestRunner::class)
class ThrowableExtTest {

    @Test
    fun serverMessageForParseExceptionNetworkMessageForTimeout() {
        val server: Throwable = ParseException("101", "Verification code is wrong", null)
        assertEquals("Verification code is wrong", server.getErrorMsg())
        assertEquals(101, server.errorCode)

        val net = BaseApplication.INSTANCE.getString(R.string.common_error_net)
        assertEquals(net, SocketTimeoutException("timeout").errorMsg)
    }
}
