/*
 * Integer codes for where a user's subscription was bought, 0 meaning none.
 */
package com.tordalin.entity

object UserSubscribeType {
    const val not_Subscribe: Int = 0//没有购买
    const val ios_Subscribe: Int = 1//ios购买
    const val google_Subscribe: Int = 2//谷歌购买
    const val huawei_Subscribe: Int = 5//华为购买
}
