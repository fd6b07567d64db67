package com.tordalin.event

import com.tordalin.entity.SortModel

/**
 *  设置国家和区号事件
 *
 */

class CountryCodeEvent(val area: SortModel, val pageName: String)
