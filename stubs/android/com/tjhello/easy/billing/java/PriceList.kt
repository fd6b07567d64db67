// Store catalogue for the billing stand-in: the products the store sells, with title and price (prices are US$, in micros).
package com.tjhello.easy.billing.java

internal class Price(val title: String, val micros: Long, val introMicros: Long = 0L)

internal val PRICE_LIST = mapOf(
    "com.moodmaster.wugemember" to Price("VIP, one year", 29_990_000),
    "com.moodmaster.wugemenu" to Price("Lifetime super VIP", 99_990_000),
    "com.guangyaozhisheng.vip.yearly" to Price("VIP, yearly subscription", 24_990_000, 9_990_000),
)

internal fun priceText(micros: Long) = if (micros == 0L) "" else "US$" + "%.2f".format(java.util.Locale.US, micros / 1e6)
