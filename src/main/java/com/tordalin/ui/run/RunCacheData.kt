package com.tordalin.ui.run

/**
 * 跑步功能的本地缓存数据，以 JSON 存在 SharedPreferences 中
 */
class RunCacheData
