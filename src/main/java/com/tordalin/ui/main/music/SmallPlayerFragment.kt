/*
 * Shows a compact player bar that follows the audio engine and the shared NowPlayUtil state.
 * initView registers with EventBus and adds a StarrySky listener under mTag, and onDestroyView
 * removes both. Stage changes swap the button icon. A track switch posts the matching list item to
 * currentAudioData, whose observer calls setData to refresh the cover, title and button. Tapping
 * the button either opens a payment or VIP screen for a non-free item or toggles play and pause.
 * The shadow background follows the theme color, or a fixed color while the audio course screen is
 * open.
 */
package com.tordalin.ui.main.music

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.ayvytr.ktx.ui.spanner.Spanner
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentSmallPlayerBinding
import com.tordalin.entity.AppTheme
import com.tordalin.entity.ProductDetail
import com.tordalin.event.CourseViewCountEvent
import com.tordalin.event.ShowBigPlayerEvent
import com.tordalin.extensions.load
import com.tordalin.pay.PayUtil
import com.tordalin.ui.course.AudioCourseViewModel
import com.tordalin.ui.main.home.ThemeUtil
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmallPlayerFragment :
    BaseFragment<FragmentSmallPlayerBinding>(FragmentSmallPlayerBinding::inflate) {
    val mViewModel: AudioCourseViewModel by viewModels()
    /**
     * Key under which the player listener is added and later removed, so both calls must use the
     * same value.
     */
    private val mTag: String = "SmallPlayerFragment"
    /**
     * Undoes both registrations made in initView; each new view creation adds them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        StarrySky.with().removePlayerEventListener(mTag)
    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        StarrySky.with().addPlayerEventListener(object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                when (stage.stage) {
                    "IDLE" -> {
                        binding.mPlayBtn.setImageResource(R.mipmap.ic_mini_pause)
                    }

                    "BUFFERING" -> {
                        binding.mPlayBtn.setImageResource(R.mipmap.ic_mini_play)

                    }

                    "PLAYING" -> {
                        binding.mPlayBtn.setImageResource(R.mipmap.ic_mini_play)

                    }

                    "SWITCH" -> {
                        // Publish the list item matching the song that was switched to
                        NowPlayUtil.currentAudioList.value?.let {
                            // Compares every list entry with the new song id. Nothing is posted if
                            // none matches. postValue lets this run off the main thread, and the
                            // observer in initView then calls setData.
                            for (audio in it) {
                                val songInfo = stage.songInfo
                                if (songInfo != null && songInfo.songId == audio.productDetailId) {
                                    NowPlayUtil.currentAudioData.postValue(audio)
                                }
                            }
                        }
                    }

                    else -> {
                        binding.mPlayBtn.setImageResource(R.mipmap.ic_mini_pause)
                    }
                }
            }

        }, this.mTag)
        binding.rootViewSmall.setOnClickListener {
            EventBus.getDefault().post(ShowBigPlayerEvent())
        }
        binding.mPlayBtn.setOnClickListener {
            NowPlayUtil.currentAudioData.value?.let {
                // A non-free item goes to payment instead of playback. If isJumpVip is set, the
                // VIP screen opens with type "4"; otherwise payFragment receives the payment model
                // with the audition flag set to true.
                if (it.isFree.not()) {
                    //跳转到支付
                    PayUtil.transPayModel(it).let { payModel ->
                        if (payModel.isJumpVip) {
                            findNavController().navigate(
                                R.id.openVipTypeFragment,
                                Bundle().apply {
                                    putString(
                                        "OPEN_VIP_TYPE_KEY",
                                        "4"
                                    )
                                })
                        } else {
                            findNavController().navigate(
                                R.id.payFragment,
                                Bundle().apply {
                                    putSerializable("pay_model_key", payModel)
                                    putBoolean("pay_audition_key", true)
                                }
                            )
                        }
                    }
                } else {
                    // For a free item, pauses or resumes depending on the engine's current state.
                    StarrySky.with().apply {
                        if (this.isPlaying()) {
                            this.pauseMusic()
                        } else {
                            this.restoreMusic()
                        }
                    }
                }
            } ?: StarrySky.with().apply {
                if (this.isPlaying()) {
                    this.pauseMusic()
                } else {
                    this.restoreMusic()
                }
            }
        }
        // The fragment is the lifecycle owner and null values are ignored; each new item refreshes
        // the bar.
        NowPlayUtil.currentAudioData.observe(this) {
            it?.let {
                setData(it)
            }
        }
        // Sets the shadow color right away, which covers the case where the flag has never been
        // set and the observer below receives nothing.
        if (NowPlayUtil.openAudioCourseFragment.value == true) {
            binding.mBgShadow.setBackgroundColor(Color.parseColor("#B3000000"))
        } else {
            binding.mBgShadow.setBackgroundColor(ThemeUtil.getCurrentTheme().smallPlayerBgColor)
        }
        NowPlayUtil.openAudioCourseFragment.observe(this) {
            it?.let {
                if (it) {
                    binding.mBgShadow.setBackgroundColor(Color.parseColor("#B3000000"))
                } else {
                    binding.mBgShadow.setBackgroundColor(ThemeUtil.getCurrentTheme().smallPlayerBgColor)
                }
            }
        }

    }

    /**
     * Receives AppTheme objects posted on EventBus, delivered on the main thread, and applies the
     * new theme's color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppTheme) {
        setMyTheme(event)
    }

    private fun setMyTheme(myTheme: AppTheme) {
        binding.mBgShadow.setBackgroundColor(myTheme.smallPlayerBgColor)
    }

    /**
     * Fills the cover and title from the product and posts a view count event for its id on every
     * call, then updates the play button in a coroutine.
     */
    fun setData(product: ProductDetail) {
        binding.mCoverImg.load(product.imageSrcSmall, product.cardBg)

        val nameSpannable =
            Spanner.from(product.playLeftTitle.toString())
                .first(product.playLeftTitle)
                .textColor(Color.WHITE)
                .size(14)

        binding.mMusicNameTv.text = nameSpannable
        EventBus.getDefault().post(CourseViewCountEvent(product.productDetailId))

        lifecycleScope.launch {
            setDataCoroutine(product)
        }
    }

    /**
     * 切换音频后按播放器的实际状态更新播放按钮
     */
    private suspend fun setDataCoroutine(product: ProductDetail) {
        // Skips the update when the engine's playing id differs, so an outdated item cannot set
        // the button icon.
        if (StarrySky.with().getNowPlayingSongId() != product.productDetailId) return
        binding.mPlayBtn.setImageResource(
            if (StarrySky.with().isPlaying()) R.mipmap.ic_mini_play else R.mipmap.ic_mini_pause
        )
    }
}
