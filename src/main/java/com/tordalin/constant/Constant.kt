/*
 * Holds the app's fixed strings: relative server endpoint paths shaped Controller/Action, push
 * channel and group ids, purchase product ids, default area values, and functions that build full
 * web page links. Each link function joins BASE_WX_URL, BASE_URL or BASE_PAY_URL with a fixed page
 * path. The share and help builders that take a language call LocaleUtils.getLanguage() and add
 * the result as a language query parameter. The object holds no mutable state of its own, so its
 * functions need no call order. The endpoint constants carry no host, and urlVersion is the only
 * function here that prefixes one with BASE_URL.
 */
package com.tordalin.constant

import com.tordalin.di.BASE_URL
import com.tordalin.di.BASE_WX_URL
import com.tordalin.utils.language.LocaleUtils

/**
 * 常量
 */
object Constant {


    /**
     * 通用常量
     */
    const val PUSH_CHANNEL_ID = "WogeChannelId"
    /**
     * Paired with PUSH_CHANNEL_ID; both are const vals, so they are compile-time constants that
     * can serve as annotation arguments or when-branch labels, which the plain vals below cannot.
     */
    const val PUSH_GROUP_ID = "WogeGroupId"

    /**
     * 默认地区
     */
    val  AREA_CODE_DEFAULT : String = "+65"
    /**
     * Unlike the const vals above, these two are plain String vals read through the Constant
     * object at run time. The id is opaque here, and nothing in this object ties it to
     * AREA_CODE_DEFAULT, so keeping the default code and its id matched is up to whoever edits
     * them.
     */
    val  AREA_CODE_DEFAULT_ID : String = "4bf6d5a12c8b4278891e03dc0d82e67e"

    /**
     * 本地静音文件
     */
    const val LOCAL_SILENCE_URL = "file:///android_asset/audio/silence_audio.mp3"

    /**
     * Already an absolute link, unlike the relative endpoint paths in this object, and no function
     * here joins it with a base URL.
     */
    const val SCAN_CODE_TO_DOWNLOAD = "https://h5.example/helper/app-down.html"//扫码下载

    /**
     * GIFT_READ and HOME_GIFT_READ share the Goods controller segment but name different actions;
     * like most endpoint constants here they start with no slash.
     */
    const val GIFT_READ = "Goods/PostUpdateGiftReadVIP"//赠送VIP阅读
    const val HOME_GIFT_READ = "Goods/PostReadGift"//查看首页弹窗

    /**
     * A plain val holding the payment page root; urlWebPay appends a query that starts with ?, so
     * this value must not already carry a query string, or the result would contain two question
     * marks.
     */
    val BASE_PAY_URL = "https://h5.example/stripevippay"

    /**
     * Most endpoint constants from here on are relative paths of the form Controller/Action with
     * no host, and the trailing comment gives each one's purpose in the app's own words.
     */
    const val HOME_LIST = "Home/PostIndexList"//首页信息
    const val NAVIGATION_DETAIL_LIST = "Home/PostHomeNavigationDetailList"//首页推荐获取列表
    const val PRODUCT_DETAIL_SHIPIN_LIST = "Product/PostProductDetailShiPinList"//视频详情信息
    const val COURSE_DETAIL = "product/PostAudioByDetailId"//课程详情信息

    const val SAVE_USER_DETAIL_COLLECT = "User/PostSaveUserDetailCollection"//保存用户详情收藏

    /**
     * 谷歌支付
     */
    const val GOOGLE_PAY_MAX_PRICE = 2298
    /**
     * GOOGLE_PAY_MAX_PRICE above is a const Int whose unit is not stated in this object; the three
     * product ids below are plain String vals, marked by their comments as yearly membership,
     * lifetime VIP and yearly subscription.
     */
    val GOOGLE_PAY_ID_VIP = "com.moodmaster.wugemember"//年费
    val GOOGLE_PAY_ID_SUPER_VIP = "com.moodmaster.wugemenu"//永久vip
    val GOOGLE_PAY_ID_VIP_CONTRACT = "com.guangyaozhisheng.vip.yearly"//年订阅

    /**
     * 积分规则
     */
    fun urlScoreRule()= BASE_WX_URL + "helper/rule.html"

    /**
     * 权益说明
     */
    fun urlAnimDuration()= BASE_WX_URL + "helper/help/index.html"

    /**
     * 服务政策
     */
    fun urlService() = BASE_WX_URL + "helper/service.html"

    /**
     * 服务政策2
     */
    fun urlService2() = BASE_WX_URL + "helper/service2.html"


    /**
     * 管理规则
     */
    fun urlManagement()= BASE_WX_URL + "helper/management-android.html"

    /**
     * 隐私政策
     */
    fun urlPrivacy()= BASE_WX_URL + "helper/privacyandroid.html"

    /**
     * 用户协议
     */
    fun urlPrivacy2()= BASE_WX_URL + "helper/privacyandroid2.html"

    /**
     *推送说明
     */
    fun urlPushScreen() : String{
        // The language is looked up on each call rather than cached, so a link built after the app
        // language changes carries the new value; it goes into the query without URL encoding.
        // Example: if getLanguage() returns en, the result is BASE_WX_URL followed by
        // helper/wugescreen-help/index.html?language=en.
        val  languageInfo = LocaleUtils.getLanguage()
        return BASE_WX_URL + "helper/wugescreen-help/index.html?language=${languageInfo}"
    }

    /**
     * 会员特权
     */
    fun urlVip()= BASE_WX_URL + "helper/vipservice.html"

    /**
     * 订阅说明
     */
    fun urlSubscribe()= BASE_WX_URL + "helper/subscribe.html"

    /**
     * 会员服务须知
     */
    fun superVipService()= BASE_WX_URL + "helper/conchprivacy.html"

    /**
     * 会员特权说明
     */
    fun urlSuperVip()= BASE_WX_URL + "helper/supervipservice.html"

    /**
     * 版本更新
     */
    fun urlVersion()= BASE_URL + "Version/PostNewVersion"

    /**
     * 支付问题
     */
    fun urlMoneyRule()= BASE_WX_URL + "helper/payproblem.html"

    /**
     * 礼物分享
     */
    fun urlWxShareCourse(orderId : String ) : String{
        // The query comes after the # in dist/index.html#/h5_gift, so under the URL standard it
        // belongs to the fragment: it is not sent to the server with the page request and is left
        // to the page itself to read. Example: orderId 42 and language en give BASE_WX_URL +
        // dist/index.html#/h5_gift?orderid=42&language=en.
        val languageInfo = LocaleUtils.getLanguage()
        return BASE_WX_URL + "dist/index.html#/h5_gift?orderid=${orderId}&language=${languageInfo}"
    }

    /**
     * 赠送VIP分享
     */
    fun urlWxShareSendVip() = BASE_WX_URL + "dist/index.html#/h5_vip?orderid="

    /**
     * 赠送卡片分享
     */
    fun urlWxShareSendCard(orderId : String):String{
        // Same shape as urlWxShareCourse but routed to #/h5_card. orderId is inserted as is, so it
        // is expected to hold no & or # characters, which would otherwise start a new parameter or
        // a new fragment.
        val languageInfo = LocaleUtils.getLanguage()
        return BASE_WX_URL + "dist/index.html#/h5_card?orderid=${orderId}&language=${languageInfo}"
    }


    //============ 普通分享 ============//

    /**
     * 课程分享
     */
    fun urlShareCourse(productId : String,productDetailId: String = ""):String{
        // Builds the h5_audionew route with productid and language; the language is fetched per
        // call, as in the other share builders.
        val languageInfo = LocaleUtils.getLanguage()
        var url =  BASE_WX_URL + "dist/index.html#/h5_audionew?productid=${productId}&language=${languageInfo}"
        // productDetailId defaults to an empty string, and only a non-empty value adds the
        // parameter. Example: urlShareCourse("p1") ends in ?productid=p1&language=en, while
        // urlShareCourse("p1", "d2") ends in ?productid=p1&language=en&productdetailid=d2.
        if (productDetailId.isNotEmpty()){
            url += "&productdetailid=$productDetailId"
        }
        return url
    }


    /**
     * Unlike urlShareCourse, this routes to h5_audio and takes only the detail id, which is always
     * written, even when empty, giving productdetailid=&language=en for an empty argument.
     */
    fun urlShareCourseItem(productDetailId : String):String{
        val languageInfo = LocaleUtils.getLanguage()
        return BASE_WX_URL + "dist/index.html#/h5_audio?productdetailid=${productDetailId}&language=${languageInfo}"
    }

    /**
     * 会员扫码支付
     */
    fun  urlWebPay():String{
        // Joins BASE_PAY_URL with a query that starts at ? and not under a # route, so here the
        // language is part of the real query sent with the request. Example: language en gives
        // BASE_PAY_URL + ?language=en.
        val languageInfo = LocaleUtils.getLanguage()
        return BASE_PAY_URL+"?language=${languageInfo}"
    }

    /**
     * 祝贺分享
     */
    fun urlShareVideo(inviteId: String):String{
        // inviteId goes into an invite_id key, unlike the orderid and productid keys used by the
        // other builders; the route name h5_videonewShare is mixed case and must be kept exactly
        // as written.
        val languageInfo = LocaleUtils.getLanguage()
        return BASE_WX_URL + "dist/index.html#/h5_videonewShare?invite_id=${inviteId}&language=${languageInfo}"
    }

    /**
     * 普通VIP分享
     */
    fun urlShareGiftVip(orderId: String):String{
        // Routes to h5_vipnew with orderid and language, the same pattern as urlWxShareCourse;
        // urlShareGiftSuperVip below is the lifetime counterpart but takes no arguments.
        val languageInfo = LocaleUtils.getLanguage()
        return BASE_WX_URL + "dist/index.html#/h5_vipnew?orderid=${orderId}&language=${languageInfo}"
    }

    /**
     * 永久VIP分享
     */
    fun urlShareGiftSuperVip():String{
        // Returns a link ending in an empty orderid= with no language parameter, matching
        // urlWxShareSendVip, so any order id has to be appended to the returned string.
        return BASE_WX_URL + "dist/index.html#/h5_supervipnew?orderid="
    }

    /**
     * 联系客服
     */
    const val CONNECT_SERVICE_URL = "https://w1011.ttkefu.com/k/linkurl/?t=YOUR_TTKEFU_ID&s=app"

    /**
     * TIME_ALL, TIME_LANG_ADD and TIME_WEEK all sit under the TimeLang controller even though they
     * are spread apart in this object.
     */
    const val TIME_ALL = "TimeLang/PostUserExtraordinaryMomentByDate"


    /**
     * X分钟设计A页用
     */
    const val PostRandomWordsList = "Goods/PostRandomWordsList"
    /**
     * From here most constant names equal the action segment of their path, so a path can be found
     * by its Kotlin name; this block mixes the Goods, EmotionMaster, Breath and StatisticalClick
     * controllers.
     */
    const val PostSearchGoldenSentenceList = "EmotionMaster/PostSearchGoldenSentenceList"
    const val PostAddBreath = "Breath/PostAddBreath"
    /**
     * Both breath actions exist side by side; New is part of the action name here, unlike the V2
     * and V3 suffixes elsewhere that appear only in the path.
     */
    const val PostAddBreathNew = "Breath/PostAddBreathNew"
    const val PostAddStatisticalClick= "StatisticalClick/PostAddStatisticalClick"
    const val PostSaveEmotionSort = "EmotionMaster/PostSaveEmotionSort"
    const val PostTimerClick = "StatisticalClick/PostTimerClick"
    const val PostAddEmotionRecordStart = "EmotionMaster/PostAddEmotionRecordStart"
    const val PostAddEmotionRecord = "EmotionMaster/PostAddEmotionRecord"
    const val PostFeelWhatList = "EmotionMaster/PostFeelWhatList"
    const val PostTodayFeelWhat = "EmotionMaster/PostTodayFeelWhat"
    const val PostSaveFeelWhat = "EmotionMaster/PostSaveFeelWhat"
    const val PostAddFeelWhatRecord = "EmotionMaster/PostAddFeelWhatRecord"

    /**
     * 压缩质量
     */
    const val compressQuality = 40

    /**
     * 时光郎
     */
    const val TIME_LANG_ADD = "TimeLang/PostSaveUserExtraordinaryMoment"

    /**
     * 周郎
     */
    const val TIME_WEEK= "TimeLang/PostUserExtraordinaryMomentWeek"


    /**
     * 礼物首页
     */
    const val PostGoodsGiftList = "Goods/PostGoodsGiftList"

    /**
     * 关注我的访问数
     */
    const val PostSaveObjectViewCount = "Product/PostSaveObjectViewCount"

    /**
     * 热歌推荐
     */
    const val PostSaveUserExerciseMusicViewCount = "UserExercise/PostSaveUserExerciseMusicViewCount"

    /**
    * 首页导航
     */
    const val PostHomeNavigationList = "Home/PostHomeNavigationList"

    /**
     * 喜欢的导航
     */
    const val PostHomeNavigationDetailListCollect = "Home/PostHomeNavigationDetailListCollectV3"

    /**
     * 首页搜索
     */
    const val PostHomeSearch = "Home/PostHomeSearch"

    /**
     * Shares the PostHomeNavigationDetailList prefix with NAVIGATION_DETAIL_LIST at the top but is
     * a separate action with its own suffix.
     */
    const val PostHomeNavigationDetailListYehua = "Home/PostHomeNavigationDetailListYehua"

    /**
     * 足迹
     */
    const val PostRecentlyPlayed = "Achievement/PostRecentlyPlayed"

    /**
     * 当前用户
     */
    const val USER_BY_TOKEN = "User/PostUser"

    /**
     * 喜欢你的选择
     */
    const val PostLoveYourSeletListRecord = "Achievement/PostLoveYourSeletListRecordV2"

    /**
     * 购买课程
     */
    const val PostModuleByProductId= "product/PostModuleByProductId"

    /**
     * 本月记录
     */
    const val PostThisMonthRecord =  "SeedDiary/PostThisMonthRecord"

    /**
     * 月运动
     */
    const val PostGetMyClockInMonth = "UserExercise/PostGetMyClockInMonthV2"

    /**
     * 年运动
     */
    const val PostGetMyClockInYear = "UserExercise/PostGetMyClockInYearV2"

    /**
     * 首页
     */
    const val PostGetHome = "HomeNew/PostGetHome"

    /**
     * 回馈大厅
     */
    const val PostGoodsOrderListByCategory = "Goods/PostGoodsOrderListByCategory"

    /**
     * 日记类别长按
     */
    const val PostUpdateUserModuleStatus = "SeedDiary/PostUpdateUserModuleStatus"

    /**
     * 新成就报告
     */
    const val PostGetMyAchievement = "Success/PostGetMyAchievement"
    /**
     * MyAchievement and PostGetMyAchievement share an action name but point at different
     * controllers, Achievement with a V2 suffix and Success without one, so picking one by name
     * alone can reach the wrong action.
     */
    const val MyAchievement = "Achievement/PostGetMyAchievementV2"

    /**
     * Sits under MyFuture, not SeedDiary, despite the seed wording; the controller segment and the
     * Kotlin name don't have to agree.
     */
    const val PostSaveSeedPlan = "MyFuture/PostSaveSeedPlan"

    /**
     * 上传图片
     */
    const val PostUploadPic = "SystemConfig/PostUploadPic"

    /**
     * 是否显示图片
     */
    const val PostPictureModuleIsDisplay = "BeautifulPictures/PostPictureModuleIsDisplay"

    /**
     * 我的某天记录
     */
    const val PostGetMyNutritionByDate = "UserFood/PostGetMyNutritionByDateV2"

    /**
     * 日记模块列表
     */
    const val PostHabitModules = "Success/PostHabitModules"

    /**
     * The Achievement statistics constants from here come in list and aggregate forms for breath,
     * emotion and mood corner: ListStatistics and AllStatistics, plus ListRecord and plain
     * Statistics for breath.
     */
    const val PostBreathListStatistics = "Achievement/PostBreathListStatistics"

    const val PostEmotionListStatistics = "Achievement/PostEmotionListStatistics"

    /**
     * The Alarm group, through PostSaveAlarm, reads as remind types, tip music, and fetching,
     * updating, deleting and saving alarm clocks, as the action names say.
     */
    const val PostGetRemindTypeList = "Alarm/PostGetRemindTypeList"

    const val PostGetTipMusicList = "Alarm/PostGetTipMusicList"

    const val PostGetAlarmClock = "Alarm/PostGetAlarmClock"

    const val PostUpdateRemindAlarmClock = "Alarm/PostUpdateRemindAlarmClock"

    const val PostDeleteAlarmClock = "Alarm/PostDeleteAlarmClock"

    const val PostSaveAlarm = "Alarm/PostSaveAlarm"

    const val PostMoodCornerListStatistics = "Achievement/PostMoodCornerListStatistics"

    const val PostMoodCornerAllStatistics = "Achievement/PostMoodCornerAllStatistics"

    const val PostEmotionAllStatistics ="Achievement/PostEmotionAllStatistics"

    const val PostBreathListRecord ="Achievement/PostBreathListRecord"

    const val PostBreathStatistics ="Achievement/PostBreathStatistics"

    const val PostSilkBagList ="SilkBagMaster/PostSilkBagList"

    /**
     * The 20 is part of the fixed action name; no count is passed through this constant.
     */
    const val PostRecent20SilkBagList ="SilkBagMaster/PostRecent20SilkBagList"

    const val PostUsedSilkBag = "SilkBagMaster/PostUsedSilkBag"
    /**
     *更新嵌入歌名
     */
    const val PostAddName = "UserExtraordinaryMomentName/PostAddName"

    /**
     * 添加情绪安抚使用日志
     */
    const val PostAddUserExerciseAutoHeat = "UserFood/PostAddUserExerciseAutoHeat"

    /** 通用 **/
    ////////////////////////////////////////////////////////////////////////

    //发送验证码
    const val PostSendVCode = "User/PostSendVCode"

    //手机号验证码登录
    const val PostVCodeLogin = "User/PostVCodeLogin"

    //密码登录
    const val PostPasswordLogin = "User/PostPasswordLogin"

    //获取认证页面登录/注册 用户信息
    const val PostLoginInfo = "User/PostLoginInfo"

    //点击游客模式时调用
    const val PostLookAround = "User/PostLookAround"

    //忘记密码
    const val PostForgetPassword = "User/PostForgetPassword"

    //第一次保存用户信息
    const val PostSaveUser = "User/PostSaveUser"

    //查看手机是否注册
    const val PostCheckMobile = "User/PostCheckMobile"

    //发送验证码
    const val PostSendVCodeCheckMobile = "User/PostSendVCodeCheckMobile"
    //首页比格字段连接
    const val PostGoodsIndexListV2 = "goods/PostGoodsIndexListV2"

    //提交用户建议
    const val PostSaveUserAdvise = "User/PostSaveUserAdvise"

    //首页签到
    const val PostHomeSign = "User/PostHomeSign"
    //获取首页未签到弹窗
    const val PostHomeRedSign = "UserTools/PostHomeRedSign"


    //查看积分详情单个
    const val PostGetUserScoreSort = "User/PostGetUserScoreSort"

    //积分排行版
    const val PostGetUserScoreInfoList = "user/PostGetUserScoreInfoList"

    //修改用户头像或名字
    const val PostUpdateUserName = "UserTools/PostUpdateUserName"

    //获取用户信息流水
    const val PostGetUserTradingList = "Payment/PostGetUserTradingList"

    //用户生日提醒
    const val PostUserBirthdayRemind = "UserTools/PostUserBirthdayRemind"


    //首页好友榜图片
    const val SuccessPicture = "Success/PostPicture"

    /**
     * 自我义工是否显示新
     */
    const val PostPersonalAssistantRedSign = "PersonalAssistant/PostPersonalAssistantRedSign"

    /**
     * 喵声
     */
    const val PostSuperAudioByDetailId = "Conch/PostSuperAudioByDetailIdV2"

    /**
     * 首页喵声字段
     */
    const val PostSuperAudioByHomeMeditation = "Conch/PostSuperAudioByHomeMeditation"

    /**
     * 冥想
     */
    const val PostSuperAudioByMeditation = "Conch/PostSuperAudioByMeditation"

    //#region User/************************************************************************************************

    //获取用户任务列表
    const val PostGetUserTaskList = "User/PostGetUserTaskList"

    //会员列表
    const val PostVIPCardList = "Goods/PostVIPCardList"
    /**
     * PostVIPRechargeList and its V1 variant are separate paths; here the version sits in both the
     * name and the path, unlike several V2 paths whose Kotlin names leave it out.
     */
    const val PostVIPRechargeList = "Goods/PostVIPRechargeList"
    const val PostVIPRechargeListV1 = "Goods/PostVIPRechargeListV1"

    //会员开通课程领取官方词汇
    const val PostWantToSayList = "Goods/PostWantToSayList"

    //用户详情
    const val PostGetUserInfo = "UserFood/PostGetUserInfo"
    //添加用户信息
    const val PostAddUserInfo = "UserFood/PostAddUserInfo"

    //有没有用户信息
    const val PostGetIsExistUserInfo = "UserFood/PostGetIsExistUserInfo"

    //每日分享
    const val SetEveryDayShare = "User/SetEveryDayShare"

    //账号注销
    const val PostUserCancellation = "User/PostUserCancellation"

    //首页星球
    const val PostHomePlanet = "WuGePlanet/PostHomePlanet"

    //变更订单
    const val PostCreateChangeOrder = "Order/PostCreateChangeOrder"

    //#endregion

    //#region Order/************************************************************************************************

    //订单详情
    const val PostOrderDetail = "Order/PostOrderDetail"
    /**
     * Sits under GoodsNew although grouped in the Order region; region markers are comments only
     * and have no effect on the strings.
     */
    const val PostGetUpdateOrderRemark = "GoodsNew/PostGetUpdateOrderRemark"
    //#endregion

    //#region Payment/************************************************************************************************

    //支付订单
    const val PostPayOrder = "Payment/PostPayOrder"

    //提交订单
    const val PostSubmitOrder = "Order/PostSubmitOrder"

    //一封信、订阅会员记录
    const val POST_ONE_LETTER = "MyFuture/PostOneLetter"
    /**
     * An Invite controller path placed in the Payment region; PostGetUserInviteDetailList further
     * down uses the same controller without VIP in the action.
     */
    const val PostGetUserVIPInviteDetailList = "Invite/PostGetUserVIPInviteDetailList"

    //我的意愿
    const val PostMyWishsByNoFinish = "MyFuture/PostMyWishsByNoFinish"

    //我的心愿：未来播种
    const val PostMyWishsByFinish = "MyFuture/PostMyWishsByFinish"
    /**
     *名言
     */
    const val PostFamousSayings = "MyFuture/PostFamousSayings"

    //我的心愿：未来播种
    const val PostAllMyWishActionList = "MyFuture/PostAllMyWishActionList"

    //#endregion

    //#region Empty/************************************************************************************************

    //回馈大厅
    const val PostGoodsOrderListMyPurchased = "GoodsNew/PostGoodsOrderListMyPurchased"

    //回馈礼品兑换
    const val PostGiftRedemption = "User/PostGiftRedemption"
    /**
     * UserExercise and HomeNew paths listed here with no heading of their own.
     */
    const val PostUserExerciseMusicList = "UserExercise/PostUserExerciseMusicList"
    const val PostFitnessLabelList = "HomeNew/PostFitnessLabelList"
    const val PostGetStarCoach = "HomeNew/PostGetStarCoach"

    //#region Conch/************************************************************************************************

    //淘声需要解锁的播放地址
    const val PostHomeConch = "Conch/PostHomeConch"

    /**
     * The Yoga-named product detail actions live under Conch, while PostYogaList below uses its
     * own Yoga controller.
     */
    const val PostProductDetailHomeYoga = "Conch/PostProductDetailHomeYoga"
    const val PostProductDetailShiPinYoga = "Conch/PostProductDetailShiPinYoga"
    /**
     * PostOverseasHomeConch is a separate action from PostHomeConch, not a parameter on it.
     */
    const val PostOverseasHomeConch = "Conch/PostOverseasHomeConch"

    //淘声需要解锁的播放地址
    const val PostConchDetail = "Conch/PostConchDetail"
    const val PostYogaList = "Yoga/PostYogaList"


    //#endregion


    //#region Shipin/************************************************************************************************
    const val PostGetGoodsMyGiftAgentByBatchList = "GoodsNew/PostGetGoodsMyGiftAgentByBatchList"
    /**
     * Counts and lists are separate GoodsNew actions: this one pairs with
     * PostGetGoodsMyGiftAgentByBatchList, and PostGetGoodsMyGiftCardItemCount pairs with
     * PostGetGoodsMyGiftCard.
     */
    const val PostMyGiftAgentByBatchListItemCount = "GoodsNew/PostMyGiftAgentByBatchListItemCount"
    const val PostGetGoodsMyGiftAgentList = "GoodsNew/PostGetGoodsMyGiftAgentList"//转赠有礼/赠送记录
    const val PostGetGoodsMyGiftCardItemCount = "GoodsNew/PostGetGoodsMyGiftCardItemCount"//兑换有礼数量
    const val PostGetGoodsMyGiftCard = "GoodsNew/PostGetGoodsMyGiftCard"//兑换有礼
    /**
     * Uses the HomeNew controller, not GoodsNew, despite sitting in this block.
     */
    const val PostAddProductDetailShare = "HomeNew/PostAddProductDetailShare"//分享记录

    //#endregion

    //#region SeedDiary/************************************************************************************************
    const val PostSaveMyDiaryDetail = "SeedDiary/PostSaveMyDiaryDetail"
    /**
     * The SeedDiary actions come in diary and seed sets: save, delete and fetch for each, plus
     * clearing, the seed tree, the balance and diary search.
     */
    const val PostClearMyDiary = "SeedDiary/PostClearMyDiary"
    const val PostMySeed = "SeedDiary/PostMySeed"
    const val PostGetSeedTree = "SeedDiary/PostGetSeedTree"
    const val PostDeleteMyDiaryDetail = "SeedDiary/PostDeleteMyDiaryDetail"
    const val PostDeleteMySeed = "SeedDiary/PostDeleteMySeed"
    const val PostSaveMySeed = "SeedDiary/PostSaveMySeed"
    const val PostMyDiary = "SeedDiary/PostMyDiary"
    const val PostfiveElementsBalance = "SeedDiary/PostfiveElementsBalance"
    const val PostSearchMyDiary = "SeedDiary/PostSearchMyDiary"

    //#endregion

    //#region My********************************************************************************************

    //我的美食
    const val PostUpdateUserPlaySport = "UserFood/PostUpdateUserPlaySport"
    const val PostSaveUserPlayCollection = "UserFood/PostSaveUserPlayCollection"
    const val PostDelUserPlaySport = "UserFood/PostDelUserPlaySport"
    const val PostUnlockUserFood = "UserFood/PostUnlockUserFood"
    const val PostDelPlayCustom = "UserFood/PostDelPlayCustom"
    const val PostUpdateUserEatFood = "UserFood/PostUpdateUserEatFood"
    const val PostSaveUserGuide = "UserFood/PostSaveUserGuide"
    /**
     * PostPlayList here and PostFoodList further down are the list actions for the two halves of
     * this region, play and food.
     */
    const val PostPlayList = "UserFood/PostPlayList"

    /**
     * Custom entries come as add and delete pairs: PostAddPlayCustom with PostDelPlayCustom, and
     * PostAddFoodCustom with PostDelFoodCustom.
     */
    const val PostAddPlayCustom = "UserFood/PostAddPlayCustom"
    const val PostAddFoodCustom = "UserFood/PostAddFoodCustom"
    const val PostSaveUserSportPlay = "UserFood/PostSaveUserSportPlay"
    const val PostDelFoodCustom = "UserFood/PostDelFoodCustom"
    const val PostSaveUserFoodCollection = "UserFood/PostSaveUserFoodCollection"
    const val PostDelUserEatFood = "UserFood/PostDelUserEatFood"
    const val PostSaveUserEatFood = "UserFood/PostSaveUserEatFood"
    const val PostGetUserFoodByNameList = "UserFood/PostGetUserFoodByNameList"
    const val PostGetUserFoodByName = "UserFood/PostGetUserFoodByName"
    const val PostGetPlayHot = "UserFood/PostGetPlayHot"
    const val PostGetFoodListSearchSuagar = "UserFood/PostGetFoodListSearchSuagar"
    const val PostGetPlayListSearch= "UserFood/PostGetPlayListSearch"
    const val PostGetFoodHot = "UserFood/PostGetFoodHot"
    const val PostGetFoodListSearch = "UserFood/PostGetFoodListSearch"
    const val PostFoodList = "UserFood/PostFoodList"
    /**
     * PostFoodDetail resolves to the V2 action, and PostFoodDetailV2Sugar is a further variant of
     * it, so the unsuffixed name does not mean an unversioned path.
     */
    const val PostFoodDetail = "UserFood/PostFoodDetailV2"
    const val PostFoodDetailV2Sugar = "UserFood/PostFoodDetailV2Sugar"
    const val PostGetFoodEstimate= "UserFood/PostGetFoodEstimate"

    //我的选择
    const val PostAddMyStepNumber = "UserExercise/PostAddMyStepNumber"
    const val PostgetAllMyUserExerciseList = "UserExercise/PostgetAllMyUserExerciseList"
    /**
     * This block mixes step numbers, exercise lists, chat opening and mood updates, all under
     * UserExercise.
     */
    const val PostIsOpenUserChat = "UserExercise/PostIsOpenUserChat"
    const val PostupdateMyUserExerciseMood = "UserExercise/PostupdateMyUserExerciseMood"

    //我的运动
    const val PostUnlockUserExercise = "UserExercise/PostUnlockUserExercise"
    const val PostPersonalleaderboardByMonday = "UserExercise/PostPersonalleaderboardByMonday"
    const val PostGetUserExerciseTipsList = "UserExercise/PostGetUserExerciseTipsList"
    const val PostSaveMyGoal = "UserExercise/PostSaveMyGoal"
    /**
     * PostGetMyClockIn resolves to V2, like PostGetMyClockInMonth and PostGetMyClockInYear
     * earlier, while PostGetMyClockInDay carries no version suffix.
     */
    const val PostGetMyClockIn = "UserExercise/PostGetMyClockInV2"
    const val PostGetMyClockInDay = "UserExercise/PostGetMyClockInDay"

    //上传达标
    const val PostGetMyUserExerciseDayCount = "UserExercise/PostGetMyUserExerciseDayCount"
    const val PostGetMyUserExerciseShare = "UserExercise/PostGetMyUserExerciseShare"

    //#endregion


    //#region OneLogin************************************************************************************
    const val PostCheckLoginToken = "OneLogin/PostCheckLoginToken"

    //#endregion

    //#region EmotionMaster************************************************************************************
    const val PostGetEmotionRecordDuar = "EmotionMaster/PostGetEmotionRecordDuar"
    /**
     * PostGetEmotionRecordDuar and PostGetEmotionRecord are separate actions that differ only by
     * the suffix.
     */
    const val PostGetEmotionRecord = "EmotionMaster/PostGetEmotionRecord"
    const val PostDeleteFeelWhatRecordListByDay = "EmotionMaster/PostDeleteFeelWhatRecordListByDay"
    const val PostFeelWhatRecordList = "EmotionMaster/PostFeelWhatRecordList"
    const val PostDeleteFeelWhatRecord = "EmotionMaster/PostDeleteFeelWhatRecord"
    const val PostFeelWhatRecord = "EmotionMaster/PostFeelWhatRecord"
    const val PostGetHealingList = "EmotionMaster/PostGetHealingList"
    const val PostGetFilesrcList = "EmotionMaster/PostGetFilesrcList"

    //新情绪平衡
    const val PostGetHealingListNew = "EmotionMasterNew/PostGetHealingList"
    /**
     * PostGetHealingListNew maps to EmotionMasterNew/PostGetHealingList: New sits in the
     * controller, not the action, so the action name matches PostGetHealingList above.
     */
    const val PostGetHealingDetailDetail = "EmotionMasterNew/PostGetHealingDetailDetail"
    const val PostGetGoldenListPage = "EmotionMasterNew/PostGetGoldenListPage"
    /**
     * This one goes the other way, keeping the EmotionMaster controller and putting New in the
     * action name.
     */
    const val PostFeelWhatRecordListByDayNew = "EmotionMaster/PostFeelWhatRecordListByDayNew"

    //#endregion

    //#region Breath************************************************************************************
    const val PostGetBreathList = "Breath/PostGetBreathList"
    /**
     * Only the first two actions here are under Breath; the habit actions that follow use the
     * Success controller.
     */
    const val PostGetBreathProductDetail = "Breath/PostGetBreathProductDetail"
    const val PostUpdateDayHabitStatus = "Success/PostUpdateDayHabitStatus"
    const val PostHabitModuleDetails = "Success/PostHabitModuleDetails"
    const val PostSaveMyHabit = "Success/PostSaveMyHabit"
    const val PostDeleteMyHabit = "Success/PostDeleteMyHabit"
    const val PostHabitAllFinishFlagList = "Success/PostHabitAllFinishFlagList"

    //#endregion

    //#region Music********************************************************************************************
    const val PostSubjectAreaMain = "PerfectRelation/PostSubjectAreaMain"
    /**
     * The Android suffix is part of each StaticalTool action name, in both the constant and the
     * path.
     */
    const val PostStaticalMusicListAndroid = "StaticalTool/PostStaticalMusicListAndroid"
    const val PostStaticalEmotionMasterAddAndroid = "StaticalTool/PostStaticalEmotionMasterAddAndroid"
    const val PostStaticalEmotionMasterBackAndroid = "StaticalTool/PostStaticalEmotionMasterBackAndroid"
    const val PostStaticalEmotionMasterListAndroid = "StaticalTool/PostStaticalEmotionMasterListAndroid"

    //#endregion

    //#region 提醒类********************************************************************************************
    const val PostSaveRemindDateTime = "MyFuture/PostSaveRemindDateTime"
    /**
     * This reminder region also gathers WuGePlanet, BeautifulPictures, Version and other
     * controllers; PostNewVersion is the relative form of the path that urlVersion builds with
     * BASE_URL.
     */
    const val PostPlanetDetail = "WuGePlanet/PostPlanetDetail"
    const val PostBeautPictureList = "BeautifulPictures/PostBeautPictureList"
    const val PostWishGroups = "MyFuture/PostWishGroups"
    const val PostWishsByGroupId = "MyFuture/PostWishsByGroupId"
    const val PostNewVersion = "Version/PostNewVersion"
    /**
     * This constant and PostGetAppChargeReturnResult below report purchase results through two
     * different payment controllers, one acknowledging and one fetching.
     */
    const val PostAcknowledgeAppChargeReturnResult =
        "GooglePay/PostAcknowledgeAppChargeReturnResult"
    const val PostGetAppChargeReturnResult = "HuaweiPay/PostGetAppChargeReturnResult"
    const val PostMyWishInfo = "MyFuture/PostMyWishInfo"
    const val PostUploadWishPic = "MyFuture/PostUploadWishPic"
    const val PostWeekStudyList = "User/PostWeekStudyList"
    const val PostAllCountryCode = "SystemConfig/PostAllCountryCode"
    const val PostCardList = "Card/PostCardList"
    const val PostCardListByType = "Card/PostCardListByType"
    const val PostCardByOrderId = "Card/PostCardByOrderId"
    const val PostSaveObjectUserCount = "/Product/PostSaveObjectUserCount"
    /**
     * PostSaveUserStatisticalTime and its Back variant are separate save actions;
     * PostGetUserStatisticalTime reads from the same User controller.
     */
    const val PostSaveUserStatisticalTime = "User/PostSaveUserStatisticalTime"
    const val PostSaveUserStatisticalTimeBack = "User/PostSaveUserStatisticalTimeBack"
    const val PostGetUserStatisticalTime = "User/PostGetUserStatisticalTime"
    const val PostSaveUserViewHistory = "User/PostSaveUserViewHistory"
    const val PostGetUserInviteDetailList = "Invite/PostGetUserInviteDetailList"
    const val PostGoodsScoreProductList = "Goods/PostGoodsScoreProductList"
    const val PostSystemConfig = "systemconfig/PostSystemConfig"
    /**
     * PostGetHomeV2 carries V2 in both name and path, beside PostGetHome and PostGetHomeFunction
     * under HomeNew.
     */
    const val PostGetHomeV2 = "HomeNew/PostGetHomeV2"
    const val PostGetHomeFunction = "HomeNew/PostGetHomeFunction"
    const val PostGiveConchPLan = "User/PostGiveConchPLan"

    //准备
    const val PostMyWishActionList = "MyFuture/PostMyWishActionList"
    /**
     * The wish preparation actions come in list, save, update and search forms for actions and
     * pictures, all under MyFuture; the matching deletes appear later as PostDeleteMyWishPic and
     * PostDeleteMyWishAction.
     */
    const val PostSaveMyWishAction = "MyFuture/PostSaveMyWishAction"
    const val PostMyWishPicList = "MyFuture/PostMyWishPicList"
    const val PostSaveMyWishPic = "MyFuture/PostSaveMyWishPic"
    const val PostUpdateSaveMyWishPic = "MyFuture/PostUpdateSaveMyWishPic"
    const val PostSearchMyActionList = "MyFuture/PostSearchMyActionList"

    //提醒
    const val PostDeleteMyFutureRemindTime = "MyFuture/PostDeleteMyFutureRemindTime"
    const val PostMyWishRemindList = "MyFuture/PostMyWishRemindList"
    const val PostSaveMyWish = "MyFuture/PostSaveMyWish"
    const val PostNewMyHabitId = "Success/PostNewMyHabitId"
    const val PostMyHabitList = "Success/PostMyHabitList"
    const val PostFinishWish = "MyFuture/PostFinishWish"
    const val PostMyHabitListByDay = "Success/PostMyHabitListByDay"
    const val PostMyHabitRemindList = "Success/PostMyHabitRemindList"
    const val PostPictureModuleList = "BeautifulPictures/PostPictureModuleList"
    const val PostPictureTypeList = "BeautifulPictures/PostPictureTypeList"
    const val PostFutureAnniversaryDayList = "PerfectRelationNew/PostFutureAnniversaryDayList"
    const val PostOverdueAnniversaryDayList = "PerfectRelationNew/PostOverdueAnniversaryDayList"
    /**
     * The GrowFuture and DestroyBurden families mirror each other, with list, save, delete, finish
     * and give-up actions for each, plus an IsRed action for GrowFuture and a type list for
     * DestroyBurden.
     */
    const val PostGrowFutureUpdateIsRed = "PersonalAssistant/PostGrowFutureUpdateIsRed"
    const val PostGrowFuture = "PersonalAssistant/PostGrowFuture"
    const val PostGrowFutureDelete = "PersonalAssistant/PostGrowFutureDelete"
    const val PostGrowFutureFinish = "PersonalAssistant/PostGrowFutureFinish"
    const val PostGrowFutureGiveup = "PersonalAssistant/PostGrowFutureGiveup"
    const val PostGrowFutureList = "PersonalAssistant/PostGrowFutureList"
    const val PostGrowFutureSave = "PersonalAssistant/PostGrowFutureSave"
    const val PostDestroyBurden = "PersonalAssistant/PostDestroyBurden"
    const val PostDestroyBurdenDelete = "PersonalAssistant/PostDestroyBurdenDelete"
    const val PostDestroyBurdenFinish = "PersonalAssistant/PostDestroyBurdenFinish"
    const val PostDestroyBurdenGiveup = "PersonalAssistant/PostDestroyBurdenGiveup"
    const val PostDestroyBurdenList = "PersonalAssistant/PostDestroyBurdenList"
    const val PostDestroyBurdenSave = "PersonalAssistant/PostDestroyBurdenSave"
    const val PostDestroyTypeList = "PersonalAssistant/PostDestroyTypeList"
    const val PostDeleteMyWishPic = "MyFuture/PostDeleteMyWishPic"
    const val PostDeleteMyWishAction = "MyFuture/PostDeleteMyWishAction"
    const val PostDeleteMyHabitRemindtime = "Success/PostDeleteMyHabitRemindtime"
    const val PostGetShareImgInfo= "user/PostGetShareImgInfo"
    /**
     * The social login and binding actions here share the User controller with the phone and
     * password login paths in the general block.
     */
    const val PostWechatLogin = "User/PostWechatLogin"
    const val PostApplebindWechat = "User/PostApplebindWechat"
    const val PostAppleUnBindWechat = "User/PostAppleUnBindWechat"
    const val PostDeleteMyWish = "MyFuture/PostDeleteMyWish"
    const val PostSaveEmotionMusicCollection = "HomeNew/PostSaveEmotionMusicCollection"
    /**
     * Email login, password reset, registration, binding, editing and sending form one set under
     * the User controller.
     */
    const val PostEmailLogin = "User/PostEmailLogin"
    const val PostEmailForgetPassword = "User/PostEmailForgetPassword"
    const val PostEmailRegister = "User/PostEmailRegister"
    const val PostUserBindEmail = "User/PostUserBindEmail"
    const val PostSaveEditEmail = "User/PostSaveEditEmail"
    const val PostSendEmail = "User/PostSendEmail"
    const val PostSaveHabitRemindTime = "Success/PostSaveHabitRemindTime"
    /**
     * The PerfectRelation anniversary actions split into day, remind and remind-time groups; the
     * future and overdue lists earlier use the separate PerfectRelationNew controller.
     */
    const val PostAnniversaryDayInfo = "PerfectRelation/PostAnniversaryDayInfo"
    const val PostMyEvaluationReportAndArea = "PerfectRelation/PostMyEvaluationReportAndArea"
    const val PostAgainEvaluation = "PerfectRelation/PostAgainEvaluation"
    const val PostAnniversaryDayList = "PerfectRelation/PostAnniversaryDayList"
    const val PostAnniversaryDayRemindList = "PerfectRelation/PostAnniversaryDayRemindList"
    const val PostNewAnniversaryDayId = "PerfectRelation/PostNewAnniversaryDayId"
    const val PostSaveAnniversaryDay = "PerfectRelation/PostSaveAnniversaryDay"
    const val PostSubjectListByAreaId = "PerfectRelation/PostSubjectListByAreaId"
    const val PostDeleteAnniversaryDay = "PerfectRelation/PostDeleteAnniversaryDay"
    const val PostSaveAnniversaryDayRemindTime = "PerfectRelation/PostSaveAnniversaryDayRemindTime"
    const val PostDeleteAnniversaryDayRemindTime =
        "PerfectRelation/PostDeleteAnniversaryDayRemindTime"
    const val PostFirstBindMobile = "User/PostFirstBindMobile"
    const val postSaveEditMobile = "User/postSaveEditMobile"
    const val PostCalcAnniversaryDayDiff = "PerfectRelation/PostCalcAnniversaryDayDiff"
    const val PostMembershipInterestsList = "UserTools/PostMembershipInterestsList"
    const val PostMembershipInterestsListV1 = "UserTools/PostMembershipInterestsListV1"
    const val PostGetUpdateGiftCardStatus = "GoodsNew/PostGetUpdateGiftCardStatus"
    /**
     * This is PerfectRelation/PostPicture, a different path from SuccessPicture, which is
     * Success/PostPicture, although the Kotlin names don't show the pairing.
     */
    const val PostPicture = "PerfectRelation/PostPicture"

    /**
     * SummaryPast and ThanksbeforeBed mirror each other with list, save, delete, picture delete,
     * calendar and per-day detail actions; the save action for the second is PostThanksbeforeSave,
     * without Bed.
     */
    const val PostSubmitAllSubject = "PerfectRelation/PostSubmitAllSubject"
    const val PostSuitSth = "PerfectRelation/PostSuitSth"
    const val PostSummaryPastList = "PersonalAssistant/PostSummaryPastList"
    const val PostSummaryPastSave = "PersonalAssistant/PostSummaryPastSave"
    const val PostThanksbeforeBedList = "PersonalAssistant/PostThanksbeforeBedList"
    const val PostThanksbeforeBedDetailDay = "PersonalAssistant/PostThanksbeforeBedDetailDay"
    const val PostThanksbeforeBedCalendar = "PersonalAssistant/PostThanksbeforeBedCalendar"
    const val PostThanksbeforeSave = "PersonalAssistant/PostThanksbeforeSave"
    const val PostThanksbeforeBedDelete = "PersonalAssistant/PostThanksbeforeBedDelete"
    const val PostSummaryPastPicDelete = "PersonalAssistant/PostSummaryPastPicDelete"
    const val PostThanksbeforeBedPicDelete = "PersonalAssistant/PostThanksbeforeBedPicDelete"
    const val PostSummaryPastDelete = "PersonalAssistant/PostSummaryPastDelete"
    const val PostSummaryPastCalendar = "PersonalAssistant/PostSummaryPastCalendar"
    const val PostSummaryPastDetailDay = "PersonalAssistant/PostSummaryPastDetailDay"
    //#endregion

    //#region X分钟视频 ********************************************************************************************
    const val PostCollectWish = "MyFuture/PostCollectWish"
    /**
     * These join PostAddName from earlier as the UserExtraordinaryMomentName set: add, delete,
     * content and name list.
     */
    const val PostDeleteName = "UserExtraordinaryMomentName/PostDeleteName"
    const val PostContent = "UserExtraordinaryMomentName/PostContent"
    const val PostNameList = "UserExtraordinaryMomentName/PostNameList"
    //#endregion

    const val PostPersonalAssistantList = "PersonalAssistant/PostPersonalAssistantList"

    /**
     * Adds a single-habit read to the Success habit actions listed earlier.
     */
    const val PostMyHabitInfo = "Success/PostMyHabitInfo"



    // 我的物舞
    const val PostUpdatePassword = "User/PostUpdatePassword"
    const val PostCancelSpot = "Product/PostCancelSpot"

    const val PostUserMessageDetailList = "User/PostUserMessageDetailList"

    /**
     * The message actions, detail list, read and type, all sit under the User controller.
     */
    const val PostUserMessageRead = "User/PostUserMessageRead"
    const val PostUserMessageType = "User/PostUserMessageType"
    const val PostWechatOtherLogin = "User/PostWechatOtherLogin"

    const val PostHomepagePosterRemind = "UserTools/PostHomepagePosterRemind"

    const val PostConchTreasurePrice = "Goods/PostConchTreasurePrice"

    const val PostGetBook = "BookManager/PostGetBook"

    /**
     * Last entry; new paths can go anywhere in the object, since region markers and blank lines
     * only group constants for the reader.
     */
    const val PostTeacherDetail = "Teacher/PostTeacherDetail"
}
