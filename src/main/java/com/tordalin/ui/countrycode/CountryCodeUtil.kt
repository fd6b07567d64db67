/*
 * A process-wide, nullable LiveData shared by the picker and the pages that requested it.
 */
package com.tordalin.ui.countrycode

import androidx.lifecycle.MutableLiveData
import com.tordalin.event.CountryCodeEvent

/**
 * 国家区号选择结果：选择页发出带有请求页面名称的结果，各页面只处理发给自己的结果
 */
object CountryCodeUtil {
    val countryCodeLiveData = MutableLiveData<CountryCodeEvent?>()
}
