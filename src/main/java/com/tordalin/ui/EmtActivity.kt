/*
 * Sets the current theme's blurred background resource once in onCreate, so a theme change made
 * while the page is open is not reflected. start opens the page with no extras.
 */
package com.tordalin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tordalin.base.BaseActivity
import com.tordalin.databinding.ActivityEmtBinding
import com.tordalin.ui.main.home.ThemeUtil

/**
 * 情绪页面，背景为当前主题的背景图
 */
class EmtActivity : BaseActivity<ActivityEmtBinding>(ActivityEmtBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mBgImgAll.setImageResource(ThemeUtil.getCurrentTheme(this).bgImgBlurPath)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EmtActivity::class.java))
        }
    }
}
