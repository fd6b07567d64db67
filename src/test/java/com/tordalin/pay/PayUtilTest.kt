/*
 * Traces PayUtil.transPayModel over ProductInfo, VideoItem and ProductDetail inputs, checking
 * which product type string and which goods fields it fills. superProduct builds a super product
 * that is VIP-limited and carries both a course and a super-VIP pay id, so only superProductType
 * changes between cases.
 */
package com.tordalin.pay

import com.tordalin.constant.Constant
import com.tordalin.entity.ProductDetail
import com.tordalin.entity.ProductInfo
import com.tordalin.entity.VideoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How locked content becomes a PayModel. */
class PayUtilTest {
    private fun superProduct(type: Int) = ProductInfo(id = "p", isSuperProduct = true, superProductType = type,
        googlePayMoneyId = "course.conch", superGooglePayMoneyId = "supervip.conch", isVipLimit = true)

    @Test
    fun superProductTypes() {
        // Types 1 and 2 both give "10", with goods taken from Constant.GOOGLE_PAY_ID_SUPER_VIP
        // rather than the product's superGooglePayMoneyId.
        listOf(1, 2).forEach {
            val model = PayUtil.transPayModel(superProduct(it))
            assertEquals("10", model.productType)
            assertEquals(Constant.GOOGLE_PAY_ID_SUPER_VIP, model.goodsSuperVip!!.goodsId)
        }
        // Type 3 gives "11" and a combined goods entry holding the product's super-VIP id, the
        // Constant super-VIP id and the course id.
        val total = PayUtil.transPayModel(superProduct(3))
        assertEquals("11", total.productType)
        assertEquals("supervip.conch", total.goodsSuperVipTotal!!.goodsId)
        assertEquals(Constant.GOOGLE_PAY_ID_SUPER_VIP, total.goodsSuperVipTotal!!.superVipGoodsId)
        assertEquals("course.conch", total.goodsSuperVipTotal!!.courseGoodsId)
        // Type 4 is treated as a plain course: "1", the course pay id, and no VIP goods, even
        // though isVipLimit is true.
        val course = PayUtil.transPayModel(superProduct(4))
        assertEquals("1", course.productType)
        assertEquals("course.conch", course.goodsCourse!!.goodsId)
        assertNull(course.goodsVip)
    }

    @Test
    fun vipLimitedContentOpensTheVipPage() {
        // A VIP-limited item with no pay id becomes type "2", pointing at the VIP contract product
        // with vipType "4", and is marked to jump to the VIP page.
        val model = PayUtil.transPayModel(VideoItem(productId = "p", isVipLimit = true))
        assertEquals("2", model.productType)
        assertEquals(Constant.GOOGLE_PAY_ID_VIP_CONTRACT, model.goodsVip!!.goodsId)
        assertEquals("4", model.goodsVip!!.vipType)
        assertTrue(model.isJumpVip)
    }

    @Test
    fun payMoneyIdOverridesTheProductType() {
        // Adding googlePayMoneyId makes it a course ("1"); VIP contract goods are still filled in,
        // but isJumpVip is false.
        val model = PayUtil.transPayModel(ProductDetail(productId = "p", isVipLimit = true, googlePayMoneyId = "course.morning"))
        assertEquals("1", model.productType)
        assertEquals("course.morning", model.goodsCourse!!.goodsId)
        assertEquals(Constant.GOOGLE_PAY_ID_VIP_CONTRACT, model.goodsVip!!.goodsId)
        assertTrue(!model.isJumpVip)
    }
}
