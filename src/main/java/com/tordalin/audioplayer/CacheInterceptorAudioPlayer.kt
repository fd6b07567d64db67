package com.tordalin.audioplayer

/**
 * The song cache of [CacheSongInfoInterceptor] for the com.wuge.audio player, in that player's own
 * cache folder and limit.
 */
class CacheInterceptorAudioPlayer : CacheSongInfoInterceptor()
