/*
 * Shorthands for observing LiveData. The receiver form needs its own JVM name because both forms
 * compile to the same static signature.
 */
package com.tordalin.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) =
    liveData.observe(owner, Observer { body(it) })

/** Observes with this page as the owner. */
@JvmName("observeBy")
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) = observe(this, liveData, body)
