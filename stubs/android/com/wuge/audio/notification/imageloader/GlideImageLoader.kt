// Stands in for the com.wuge.audio fork's notification GlideImageLoader: StarrySky's Glide loader.
package com.wuge.audio.notification.imageloader

class GlideImageLoader : com.lzx.starrysky.notification.imageloader.GlideImageLoader()
