/*
 * Callbacks through which a share reports its start, finish and failure.
 */
package com.tordalin.utils.share

/** Progress of a share. */
interface ShareListener {
    fun onStart()
    fun onFinish()
    fun onFail(errorMsg: String)
    /**
     * The argument-free failure forwards to the message version.
     */
    fun onFail() = onFail("")
}
