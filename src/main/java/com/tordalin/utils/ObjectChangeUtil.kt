/*
 * Turns a product item into the player's SongInfo.
 */
package com.tordalin.utils

import com.arialyy.aria.core.Aria
import com.lzx.starrysky.SongInfo
import com.tordalin.entity.ProductDetail

object ObjectChangeUtil {
    /** The player's song for an audio item: its downloaded file when complete, else its URL. */
    fun audioToSong(detail: ProductDetail) = SongInfo().apply {
        songId = detail.productDetailId
        // Aria finds the download by the file URL, and only a finished download's local path is
        // used, so a partial file is never played.
        songUrl = Aria.download(this@ObjectChangeUtil).getFirstDownloadEntity(detail.fileSrc)
            ?.takeIf { it.isComplete }?.filePath ?: detail.fileSrc
        songName = detail.title ?: ""
        songCover = detail.imageSrcSmall ?: ""
        // fileDuration is multiplied by 1000 into the player's duration: 215 gives 215000.
        duration = detail.fileDuration.toLong() * 1000
    }
}
