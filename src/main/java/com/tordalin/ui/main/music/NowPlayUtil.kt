/*
 * Keeps app-wide LiveData holders that screens share for playback state: the current audio item
 * and its list, the current video, timer values, price results keyed by string, play position, and
 * whether the audio course screen is open.
 */
package com.tordalin.ui.main.music

import androidx.lifecycle.MutableLiveData

import com.tordalin.entity.PlayerCurrentData
import com.tordalin.entity.ProductDetail
import com.tordalin.entity.VideoItem
import com.tordalin.pay.QueryProductResult

object NowPlayUtil {
    val currentAudioData: MutableLiveData<ProductDetail> =
        MutableLiveData<ProductDetail>()

    val currentVideoData: MutableLiveData<VideoItem> =
        MutableLiveData<VideoItem>()

    val currentAudioList: MutableLiveData<List<ProductDetail>> =
        MutableLiveData<List<ProductDetail>>()

    /**
     * This is the only holder given a starting value, so readers see 0 before any timer is set.
     */
    val currentTimer: MutableLiveData<Int> =
        MutableLiveData<Int>().apply { value = 0 }

    val currentBeginTimer: MutableLiveData<PlayerTimerBegin> =
        MutableLiveData<PlayerTimerBegin>()

    val mPriceLiveData: MutableLiveData<HashMap<String, QueryProductResult>> =
        MutableLiveData<HashMap<String, QueryProductResult>>()

    val currentPosition: MutableLiveData<PlayerCurrentData> =
        MutableLiveData<PlayerCurrentData>()

    val openAudioCourseFragment: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
}
