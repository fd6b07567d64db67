/*
 * Provides a fixed set of four app themes and picks the active one from a cached index.
 * getThemeList builds a new list on every call, and each AppTheme in it bundles image resources,
 * asset paths for audio and video, and colors. getCurrentIndex and getCurrentTheme read the value
 * stored under "app_theme_tag" in the ACache of BaseApplication.INSTANCE and map it to a position
 * in that list. They fall back to 0 when nothing is stored or the index is past the end.
 */
package com.tordalin.ui.main.home

import android.content.Context
import android.graphics.Color

import com.tordalin.R
import com.tordalin.base.BaseApplication
import com.tordalin.entity.AppTheme
import com.tordalin.utils.ACache

object ThemeUtil {

    /**
     * Order matters: a theme's position in this list is the index kept in the cache, so reordering
     * or removing entries changes which theme a saved index selects.
     */
    fun getThemeList(): ArrayList<AppTheme> {
        val list = ArrayList<AppTheme>()
        val theme1 = AppTheme(
            R.mipmap.vip_top_01,
            R.mipmap.bg_01,
            "bg_01",
            "file:///android_asset/audio/a1.mp3",
            "video/v1.mkv",
            R.mipmap.video_cover_01,
            R.mipmap.bg_shadow1,
            R.mipmap.bg_shadow_top1,
            Color.parseColor("#814517"),
            Color.parseColor("#64320C"),
            Color.parseColor("#855E14"),
            Color.parseColor("#803A1B"),
            R.mipmap.eat_home_bottom_btn1,
            Color.parseColor("#804A18")
        )
        val theme2 = AppTheme(
            R.mipmap.vip_top_02,
            R.mipmap.bg_02,
            "bg_02",
            "file:///android_asset/audio/a2.mp3",
            "video/v2.mkv",
            R.mipmap.video_cover_02,
            R.mipmap.bg_shadow2,
            R.mipmap.bg_shadow_top2,
            Color.parseColor("#83263B"),
            Color.parseColor("#631D2D"),
            Color.parseColor("#AE792E"),
            Color.parseColor("#9A3753"),
            R.mipmap.eat_home_bottom_btn2,
            Color.parseColor("#A05044")
        )
        val theme3 = AppTheme(
            R.mipmap.vip_top_03,
            R.mipmap.bg_03,
            "bg_03",
            "file:///android_asset/audio/a3.mp3",
            "video/v3.mkv",
            R.mipmap.video_cover_03,
            R.mipmap.bg_shadow3,
            R.mipmap.bg_shadow_top3,
            Color.parseColor("#3D2870"),
            Color.parseColor("#2A1650"),
            Color.parseColor("#633271"),
            Color.parseColor("#1C155D"),
            R.mipmap.eat_home_bottom_btn3,
            Color.parseColor("#3E2365")
        )
        val theme4 = AppTheme(
            R.mipmap.vip_top_04,
            R.mipmap.bg_04,
            "bg_04",
            "file:///android_asset/audio/a4.mp3",
            "video/v4.mkv",
            R.mipmap.video_cover_04,
            R.mipmap.bg_shadow4,
            R.mipmap.bg_shadow_top4,
            Color.parseColor("#7C2E50"),
            Color.parseColor("#6A2449"),
            Color.parseColor("#853F59"),
            Color.parseColor("#53376F"),
            R.mipmap.eat_home_bottom_btn4,
            Color.parseColor("#693A62")
        )

        list.add(theme1)
        list.add(theme2)
        list.add(theme3)
        list.add(theme4)
        return list
    }

    /**
     * Reads the same cached index with the same fallback as getCurrentIndex, then picks that entry
     * from a newly built list.
     */
    fun getCurrentTheme(context: Context? = null): AppTheme {
        val tag =
            ACache.get(BaseApplication.INSTANCE).getAsObject("app_theme_tag")?.run {
                    this as Int? ?: 0
                }?.let {
                    // Only an index at or past the list size is replaced. For example, a stored 5
                    // with four themes gives 0, the first theme.
                    if (it < getThemeList().size)
                        it
                    else
                        0
                } ?: 0
        return getThemeList()[tag]
    }

    /**
     * Returns the list position that getCurrentTheme would use; a missing stored value yields 0.
     */
    fun getCurrentIndex(context: Context? = null): Int {
        return ACache.get(BaseApplication.INSTANCE).getAsObject("app_theme_tag")?.run {
                    this as Int? ?: 0
                }?.let {
                    if (it < getThemeList().size)
                        it
                    else
                        0
                } ?: 0
    }
}
