/*
 * Holds one app theme as drawable resource IDs, packed color ints and string paths for the drawer
 * image, music and video, and is Serializable so it can travel in an Intent or Bundle. Gson reads
 * three fields from capitalized JSON keys even though their Kotlin properties start lowercase.
 */
package com.tordalin.entity

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The DrawableRes and ColorInt marks only guide lint, so any Int is accepted at runtime.
 */
data class AppTheme(
    //app Vip页面顶部背景图片地址
    @DrawableRes val VipTopImgBlurPath:Int,
    //app首页顶部背景图片地址
    @DrawableRes @SerializedName("BgImgBlurPath") val bgImgBlurPath:Int,
    //app首页抽屉背景图片地址
    val BgImgBlurVerticalPath:String,
    //app首页背景音乐
    val BgMusicPath:String,
    //app首页我的页面背景视频地址
    @SerializedName("BgVideoPath") val bgVideoPath:String,
    //app首页我的页面背景视频封面
    @DrawableRes val BgVideoCover:Int,
    //app主页底部日期栏的图片资源地址
    @DrawableRes val HomeViewShadow:Int,
    //app主页顶部日期栏的图片资源地址
    @DrawableRes val HomeViewShadowTop:Int,

    //apptab状态栏背景颜色
    @ColorInt val MainTabBgColor:Int,

    //apptab中小播放器背景颜色
    @ColorInt @SerializedName("SmallPlayerBgColor") val smallPlayerBgColor:Int,

    //信息弹窗背景渐变起止颜色
    @ColorInt val EatInfoPopBgStartColor:Int,
    @ColorInt val EatInfoPopBgEndColor :Int,

    //app首页开始按钮图片地址
    @DrawableRes val EatBottomBtnImage:Int,

    //app首页开始按钮文字颜色
    @ColorInt val EatGuideColor:Int

):Serializable {

}
