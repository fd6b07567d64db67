package com.tordalin.entity

/**
 * SystemConfig/PostAllCountryCode 的返回：全部国家和区号
 */
class CountryCodeDataJson(val data: List<SortModel> = listOf())
