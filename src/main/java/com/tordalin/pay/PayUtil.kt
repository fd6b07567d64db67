/*
 * Turns catalog items into PayModel requests and starts super VIP purchases. The three
 * transPayModel overloads pick which goods fields to fill and set a productType code: "1" for a
 * course, "2" for a VIP-linked item, "10" for super VIP, "11" for a super VIP bundle. buyProduct
 * builds a super VIP model and hands it, with the listener set through setPayListener, to the
 * activity's startPay.
 */
package com.tordalin.pay

import android.app.Activity
import com.tordalin.base.BaseActivity
import com.tordalin.constant.Constant
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.entity.ProductDetail
import com.tordalin.entity.ProductInfo
import com.tordalin.entity.VideoItem
import com.tordalin.http.bean.PayModel
import com.tordalin.http.bean.PayModelItem
import com.tordalin.http.bean.PayModelSuperTotalItem
import com.tordalin.http.bean.PayModelVipItem

class PayUtil {

    companion object{

        const val Tag ="==PayUtil==:"

        /**
         * One shared instance, so a listener set through getInstance stays until it is replaced.
         */
        private val INSTANCE = PayUtil()
        fun getInstance() = INSTANCE

        /**
         * Example: isVipLimit true and payMoneyId "x" fill both goodsVip and goodsCourse, and
         * productType ends as "1". With neither, only productId is set and productType keeps
         * PayModel's default.
         */
        fun transPayModel(item: VideoItem): PayModel {
            val payModel = PayModel()

            payModel.productId = item.productId
            // 商品关联vip
            if (item.isVipLimit) {
                payModel.goodsVip = PayModelVipItem(
                    Constant.GOOGLE_PAY_ID_VIP_CONTRACT,
                    null, 0f, "4"
                )
                payModel.productType = "2"
            }
            // 商品类型：1=单单课程/章节，2=VIP
            if (item.payMoneyId.isNotEmpty()) {
                payModel.goodsCourse = PayModelItem(item.payMoneyId)

                // 最终支付类型取决于上一个判断条件
                payModel.productType = "1"
            }
            return payModel
        }

        /**
         * Super products are decided by superProductType alone, and their VIP and course flags are
         * ignored. Types 1 and 2 give super VIP ("10"), 3 gives the bundle ("11"), 4 gives a
         * course ("1"), and any other type leaves productType unset beyond PayModel's default.
         * Non-super products follow the same VIP-then-course rule as the VideoItem overload.
         */
        fun transPayModel(item: ProductInfo): PayModel {
            val payModel = PayModel()

            payModel.productId = item.id

            // 商品是否为超级会员商品
            if(item.isSuperProduct) {
                when (item.superProductType) {
                    1, 2 -> {
                        payModel.goodsSuperVip = PayModelItem(Constant.GOOGLE_PAY_ID_SUPER_VIP)
                        payModel.productType = "10"
                    }
                    3 -> {
                        // The bundle carries three store ids in this order: the item's super id,
                        // the fixed super VIP id and the item's own id, each followed by null and
                        // 0f.
                        payModel.goodsSuperVipTotal = PayModelSuperTotalItem(
                            item.superGooglePayMoneyId, null, 0f, Constant.GOOGLE_PAY_ID_SUPER_VIP, null, 0f,
                            item.googlePayMoneyId, null, 0f
                        )
                        payModel.productType = "11"
                    }
                    4 ->{
                        payModel.goodsCourse = PayModelItem(item.payMoneyId)

                        // 最终支付类型取决于上一个判断条件
                        payModel.productType = "1"
                    }
                    else -> {
                        // none
                    }
                }
            } else {
                // 商品关联vip
                if (item.isVipLimit) {
                    payModel.goodsVip = PayModelVipItem(
                        Constant.GOOGLE_PAY_ID_VIP_CONTRACT,
                        null, 0f, "4"
                    )
                    payModel.productType = "2"
                }
                // 商品类型：1=单单课程/章节，2=VIP
                if (item.payMoneyId.isNotEmpty()) {
                    payModel.goodsCourse = PayModelItem(item.payMoneyId)

                    // 最终支付类型取决于上一个判断条件
                    payModel.productType = "1"
                }
            }
            return payModel
        }

        /**
         * Same mapping as the ProductInfo overload. Here isVipLimit is compared with true, so a
         * null flag counts as not VIP-linked.
         */
        fun transPayModel(item: ProductDetail): PayModel {
            val payModel = PayModel()

            payModel.productId = item.productId

            // 商品是否为超级会员商品
            if(item.isSuperProduct) {
                when (item.superProductType) {
                    1, 2 -> {
                        payModel.goodsSuperVip = PayModelItem(Constant.GOOGLE_PAY_ID_SUPER_VIP)
                        payModel.productType = "10"
                    }
                    3 -> {
                        payModel.goodsSuperVipTotal = PayModelSuperTotalItem(
                            item.superGooglePayMoneyId, null, 0f, Constant.GOOGLE_PAY_ID_SUPER_VIP, null, 0f,
                            item.googlePayMoneyId, null, 0f
                        )
                        payModel.productType = "11"
                    }
                    4 ->{
                        payModel.goodsCourse = PayModelItem(item.payMoneyId)

                        // 最终支付类型取决于上一个判断条件
                        payModel.productType = "1"
                    }
                    else -> {
                        // none
                    }
                }
            } else {
                // 商品关联vip
                if (item.isVipLimit == true) {
                    payModel.goodsVip = PayModelVipItem(
                        Constant.GOOGLE_PAY_ID_VIP_CONTRACT,
                        null, 0f, "4"
                    )
                    payModel.productType = "2"
                }
                // 商品类型：1=单单课程/章节，2=VIP
                if (item.payMoneyId.isNotEmpty()) {
                    payModel.goodsCourse = PayModelItem(item.payMoneyId)

                    // 最终支付类型取决于上一个判断条件
                    payModel.productType = "1"
                }
            }
            return payModel
        }
    }

    /**
     * Holds at most one listener, so a later setPayListener replaces the earlier one. It returns this
     * for chaining.
     */
    private var mListener: PayListener? = null
    fun setPayListener(listener: PayListener): PayUtil {
        mListener = listener
        return this
    }

    /** Buys the store product [goodsId] as super VIP through the activity's pay path. */
    fun buyProduct(activity: Activity, goodsId: String) {
        // The activity must be a BaseActivity, or the cast throws. The listener passed is the one
        // set at this moment and may be null.
        val payModel = PayModel(productType = "10", goodsSuperVip = PayModelItem(goodsId))
        (activity as BaseActivity<*>).startPay(payModel, mListener)
    }

    interface PayListener {
        fun onPayFail(result: PayResultFailData)
        fun onPaySuccess(result: PayResultSuccessData)
        fun onPayStart()
    }
}
