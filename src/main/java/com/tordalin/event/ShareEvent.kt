package com.tordalin.event

import com.tordalin.entity.ShareData

/**
 * 请求显示分享面板
 */
class ShareEvent(val data: ShareData)
