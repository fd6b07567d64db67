/*
 * Row model whose type field doubles as the adapter's item view type.
 */
package com.tordalin.ui.pay

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PayType(var type:Int = 0,var goodsId:String = ""):MultiItemEntity{
    override val itemType: Int get() = type
}
