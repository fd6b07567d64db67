/*
 * Names the string codes for payment product types, and groups the codes tied to super VIP so that
 * a type can be tested in one call.
 */
package com.tordalin.http.bean

/**
 * productType
 * 1课程
 * 2开通vip
 * 3申请代理
 * 4仅商城
 * 5商城礼物
 * 6商城积分
 * 7打赏
 * 8仅购物车开通礼卡
 * 9课程赠送
 * 12 开通超级礼卡
 * 10仅开通超级VIP(课程即赠送)
 * 11 开通超级VIP并选课(同时开通了超级礼卡)
 * 20 分批打款
 */
object PayProductType {
    const val PAY_TYPE_COURSE = "1"//课程
    const val PAY_TYPE_OPEN_VIP = "2"//开通vip
    const val PAY_TYPE_APPLY = "3"//申请代理
    const val PAY_TYPE_MALL = "4"//仅商城
    const val PAY_TYPE_MALL_GIFT = "5"//商城礼物
    const val PAY_TYPE_MALL_SCORE = "6"//商城积分
    const val PAY_TYPE_REWARD = "7"//打赏
    const val PAY_TYPE_GIFT_CARD = "9"//课程赠送
    const val PAY_TYPE_OPEN_SUPER_VIP = "10"//仅开通SuperVip 课程即赠送
    const val PAY_TYPE_OPEN_SUPER_VIP_AND_COURSE = "11"//开通SuperVip 并选课
    const val PAY_TYPE_GIFT_VIP = "8"//8仅购物车开通礼卡
    const val PAY_TYPE_GIFT_SUPER_VIP = "12"//12开通超级礼卡
    const val PAY_TYPE_OPEN_VIP_CONTRACT = "20"//20分批打款
    /**
     * Matches by exact string equality against 10, 11 and 12; for example "11" returns true, while
     * "2" (plain VIP) or "8" (plain gift card) returns false.
     */
    fun isSuperCourse(type: String, ):Boolean{
        return type == PAY_TYPE_OPEN_SUPER_VIP ||
                type == PAY_TYPE_OPEN_SUPER_VIP_AND_COURSE ||
                type == PAY_TYPE_GIFT_SUPER_VIP
    }
}
