/*
 * Turning manifest parsing off stops Glide from searching the manifest for older-style modules at
 * start-up.
 */
package com.tordalin.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/** The app's Glide module, from which Glide's processor would generate [GlideApp]. */
@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun isManifestParsingEnabled() = false
}
