/*
 * Immutable VIP type detail: image, titles, item list and payment options.
 */
package com.tordalin.entity

data class VipTypeDetail(
    val image: String,
    val interestsTitle: String,
    val list: List<VipTypeDetailItem>,
    val pay: List<PayItem>,
    val title: String
)
