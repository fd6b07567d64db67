// Store catalogue for the billing stand-in: the products the store sells, with title and price (prices are US$, in micros).
package com.tjhello.easy.billing.java

internal class Price(val title: String, val micros: Long, val introMicros: Long = 0L)

internal val PRICE_LIST = mapOf(
    "com.moodmaster.wugemember" to Price("VIP, one year", 29_990_000),
    "com.moodmaster.wugemenu" to Price("Lifetime super VIP", 99_990_000),
    "com.guangyaozhisheng.vip.yearly" to Price("VIP, yearly subscription", 24_990_000, 9_990_000),
    "vip.month" to Price("VIP, one month", 4_990_000),
    "supervip.conch" to Price("Super VIP with the Conch Treasury", 119_990_000),
    "course.morning" to Price("Morning Meditation", 9_990_000),
    "course.sleep" to Price("Sleep Stories", 12_990_000),
    "course.conch" to Price("Conch Treasury", 49_990_000),
    "gift.vip.month" to Price("VIP gift card, one month", 4_990_000),
    "gift.vip.year" to Price("VIP gift card, one year", 29_990_000),
    "gift.super" to Price("Super VIP gift card", 99_990_000),
)

internal fun priceText(micros: Long) = if (micros == 0L) "" else "US$" + "%.2f".format(java.util.Locale.US, micros / 1e6)
