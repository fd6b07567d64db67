/*
 * Stores YogaData by string key, with background and audio volumes that both default to 1.0.
 */
package com.tordalin.entity

import java.io.Serializable

data class YogaSaveData(
    var map: HashMap<String, YogaData> = HashMap(),
    var bgVolume: Float = 1.0F,
    var audioVolume: Float = 1.0F
) : Serializable
