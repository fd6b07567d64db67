/*
 * Plain mutable holder; every field starts as an empty string.
 */
package com.tordalin.entity

/**
 * 分享内容，随 ShareEvent 发出
 */
class ShareData {
    var url: String = ""
    var title: String = ""
    var introduce: String = ""
    var imgUrl: String = ""
}
