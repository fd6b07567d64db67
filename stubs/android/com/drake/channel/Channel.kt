// Stands in for drake Channel (com.drake.channel): ChannelScope(), broadcastChannel.openSubscription() and sendEvent(event, tag), a coroutine broadcast.
@file:Suppress("DEPRECATION")
@file:OptIn(ObsoleteCoroutinesApi::class)

package com.drake.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** Main-thread scope; a receiver launched in it subscribes at once, before the caller goes on. */
open class ChannelScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

class ChannelEvent<T>(val event: T, val tag: String?)

/** Every open subscription receives every event sent after it opened. */
val broadcastChannel = BroadcastChannel<ChannelEvent<Any>>(Channel.BUFFERED)

/** Delivered from the main looper, never inside the caller's own call. */
fun sendEvent(event: Any, tag: String? = null) =
    ChannelScope().launch(Dispatchers.Main) { broadcastChannel.send(ChannelEvent(event, tag)) }
