// Stands in for DLNA-Cast's DLNACastManager: a control point with no UPnP network to search, so it finds no renderer.
package com.android.cast.dlna.dmc

import android.content.Context

class DLNACastManager private constructor() {
    /** A renderer found on the network. */
    class Device(val name: String, val location: String)

    fun interface OnDeviceRegistryListener {
        fun onDevicesChanged(devices: List<Device>)
    }

    private val bound = mutableSetOf<Context>()
    private val listeners = mutableListOf<OnDeviceRegistryListener>()

    fun bindCastService(context: Context) {
        bound += context
    }

    fun unbindCastService(context: Context) {
        bound -= context
    }

    fun registerDeviceListener(listener: OnDeviceRegistryListener) {
        listeners += listener
        listener.onDevicesChanged(emptyList())
    }

    fun unregisterListener(listener: OnDeviceRegistryListener) {
        listeners -= listener
    }

    /** Searches while a screen holds the service bound; every listener hears the renderers found (none here). */
    fun search() {
        if (bound.isEmpty()) return
        listeners.forEach { it.onDevicesChanged(emptyList()) }
    }

    /** Sends the media URL to a renderer; with no network there is none to receive it. */
    fun cast(device: Device, url: String) {
        check(bound.isNotEmpty()) { "cast service not bound" }
    }

    companion object {
        private val instance = DLNACastManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
