package com.tordalin.base

import android.os.Looper
import com.drake.channel.sendEvent
import com.tordalin.entity.PayResultEvent
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultStatus
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.event.BackgroundEvent
import com.tordalin.pay.PayUtil
import com.tordalin.ui.EmtActivity
import com.tordalin.utils.ACache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    class BackgroundEvents {
        val values = mutableListOf<Boolean>()

        @Subscribe
        fun on(event: BackgroundEvent) {
            values += event.isRunInBackground
        }
    }

    @Test
    fun backgroundEventWhenTheLastActivityStopsAndWhenOneStartsAgain() {
        val events = BackgroundEvents().also { EventBus.getDefault().register(it) }
        val controller = Robolectric.buildActivity(EmtActivity::class.java).setup()
        controller.pause().stop()
        controller.start().resume()
        assertEquals(listOf(true, false), events.values)
        EventBus.getDefault().unregister(events)
        // started twice, listed once: gone once destroyed
        controller.pause().stop().destroy()
        assertFalse(BaseApplication.INSTANCE.getAllActivity().contains(controller.get()))
    }

    @Test
    fun storedFontScaleIsApplied() {
        ACache.get(RuntimeEnvironment.getApplication()).put("font_scale_kty", 1.3f)
        val activity = Robolectric.buildActivity(EmtActivity::class.java).setup().get()
        assertEquals(1.3f, activity.resources.configuration.fontScale)
    }

    @Test
    fun payResultReachesOnlyThePageItNamesWhileItLives() {
        val controller = Robolectric.buildActivity(EmtActivity::class.java).setup()
        val activity = controller.get()
        val seen = mutableListOf<String>()
        activity.mListener = object : PayUtil.PayListener {
            override fun onPayFail(result: PayResultFailData) { seen += "fail" }
            override fun onPaySuccess(result: PayResultSuccessData) { seen += "success" }
            override fun onPayStart() { seen += "start" }
        }
        sendEvent(PayResultEvent("OtherActivity", status = PayResultStatus.START))
        sendEvent(PayResultEvent("EmtActivity", status = PayResultStatus.START))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start"), seen)
        controller.pause().stop().destroy()
        sendEvent(PayResultEvent("EmtActivity", status = PayResultStatus.START))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start"), seen)
    }
}
