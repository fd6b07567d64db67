/*
 * Holds one user's account, membership and binding data as a Gson-mapped model that can also be
 * Java-serialized. Each @SerializedName maps a capitalised JSON key onto a camelCase property, and
 * unannotated properties are matched by their own names. Every constructor parameter has a
 * default, so Kotlin emits a no-argument constructor and any key missing from the JSON keeps its
 * default. The members below the constructor only read these fields and add no state.
 */
package com.tordalin.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(
    @SerializedName("AccessToken") var accessToken:String = "",
    var Account:String = "",
    var Area:String = "",
    @SerializedName("AvatarUrl") var avatarUrl:String = "",
    var City:String = "",
    var CompanyName:String = "",
    var Country:String?="",
    var CreatedDate:String = "",
    var EquipmentId:String = "",
    var IDCard:String = "",
    var IconPath:String = "",//IconPath 头像
    var Id:String = "",
    var Industry:String = "",
    var IntegralValueStr:String = "",//整数值 积分
    var IntegralValue:Double = 0.0,
    var IsActive:Boolean = false,
    @SerializedName("IsBinded") var isBinded:Boolean = false,
    var IsSuspent:Boolean = false,
    @SerializedName("IsVIP") var isVIP:Boolean = false,
    @SerializedName("IsVisitor") var isVisitor:Boolean = false,
    var LastLoginDate:String = "",
    var LastModified:String = "",
    @SerializedName("LoginId") var loginId:String = "",
    @SerializedName("Mobile") var mobile:String?="",
    @SerializedName("Email") var email:String?="",
    var Name:String = "",
    @SerializedName("NickName") var nickName:String = "",
    var OpenId:String = "",
    var Position:String = "",
    var Province:String = "",
    var SceneId:String = "",// 场景id
    var ScoreCount:Int = 0,//积分
    var Sex:Int = 0,
    var UnionId:String = "",//统一id
    var VIPEndDate:String = "",
    var VIPEndDateStr:String = "",
    @get:JvmName("expiryDateValue") var expiryDate:String = "",//过期时间
    var VIPStartDate:String = "",
    var WatchLongTIme:Int = 0,
    var WeiXin:String = "",//微信
    @SerializedName("UserName") var userName:String = "",//用户名
    @SerializedName("PassWord") var passWord:String = "",//密码
    var Birthday:String = "",//生日
    var BindWeChat:Boolean = false,//微信绑定 值的为true 没有的为false
    var BindMobile:Boolean = false,//手机绑定 值的为true 没有的为false
    var BindAppleId:Boolean = false,//云apple绑定 值的为true 没有的为false
    var IsSuperVIP:Boolean = false,
    var SuperVIPEndDateStr:String = "",
    var UserType:Int = 0,
    var IsAgent:Int = 0,//是否是代理
    var GiftCardAgent:Int = 0, //礼品卡代理 用来判断是否是代理模式
    var Icon:String = "",
    var Language:String = "",
    var Content:String = "",
    @SerializedName("AreaCode") var areaCode:String = "",
    @SerializedName("AreaId") var areaId:String = "",
    var CanBuyVip :Boolean = false,//是否可以购买Vip
    var CanBuySuperVip :Boolean = false,//是否可以购买超级Vip
    var MemberAvatar:String = "",//头像
    @SerializedName("FirstLogin") var firstLogin:Boolean = false,
    var MessageSign:Boolean = false,
    @SerializedName("IsSubscribe") var isSubscribe:Boolean = false,//是否订阅
    var IsSubscribing:Boolean = false,//正在订阅
    var IsOnceSubscribe:Boolean = false,
    var SubscribeVIPEndDate:String = "",
    var SubscribeVIPEndDateStr:String = "",
    @SerializedName("SubscribeType") var subscribeType:Int = 0,//谷歌2
    var IsHavePassword:Boolean = false
):Serializable {
    // Read-only alias of VIPEndDateStr with no backing field, so Gson neither writes nor reads it.
    val vipEndDateStr: String get() = VIPEndDateStr

    // The expiryDate getter is renamed to expiryDateValue on the JVM so that this explicit
    // getExpiryDate() does not clash with it.
    fun getExpiryDate(): String = expiryDate

    // Derived from GiftCardAgent, not from IsAgent. Any nonzero value counts, so 1 or 2 give true
    // and only the default 0 gives false.
    val isAgent:Boolean get() {
        return GiftCardAgent != 0
    }

    // True only for subscribeType 2, so the default 0 or any other code gives false.
    fun isSubscribeGoogle():Boolean{
        return subscribeType == 2
    }
}
