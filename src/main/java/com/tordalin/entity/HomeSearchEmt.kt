/*
 * Wraps a read-only list of HomeSearchEmtItem entries under the JSON-style key list.
 */
package com.tordalin.entity

data class HomeSearchEmt(
    val list: List<HomeSearchEmtItem>
)
