package com.tordalin.entity

/**
 * Product/PostProductDetailShiPinList 的返回：视频章节列表
 */
class CategoryVideoListInfo2(val data: List<VideoItem> = listOf())
