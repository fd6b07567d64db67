// Stands in for drake Channel (com.drake.channel): ChannelScope(), broadcastChannel.openSubscription() and sendEvent(event, tag), a coroutine broadcast.
package com.drake.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/** Main-thread scope; a receiver launched in it subscribes at once, before the caller goes on. */
open class ChannelScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

class ChannelEvent<T>(val event: T, val tag: String?)

/**
 * Every open subscription receives every event sent after it opened. Each has its own unbounded
 * buffer: a subscription whose reader was cancelled (pages never cancel theirs) never holds up the rest.
 */
class Broadcast<E> {
    private val subscriptions = CopyOnWriteArrayList<Channel<E>>()

    fun openSubscription(): ReceiveChannel<E> =
        Channel<E>(Channel.UNLIMITED).also { ch -> subscriptions += ch; ch.invokeOnClose { subscriptions -= ch } }

    fun send(event: E) = subscriptions.forEach { it.trySend(event) }
}

val broadcastChannel = Broadcast<ChannelEvent<Any>>()

/** Delivered from the main looper, never inside the caller's own call. */
fun sendEvent(event: Any, tag: String? = null) =
    ChannelScope().launch(Dispatchers.Main) { broadcastChannel.send(ChannelEvent(event, tag)) }
