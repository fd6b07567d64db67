/*
 * Holds the home entries in a mutable list, so callers can change the list in place after parsing.
 */
package com.tordalin.entity

data class ConchHome(
    val list: MutableList<ConchHomeItem>
)
