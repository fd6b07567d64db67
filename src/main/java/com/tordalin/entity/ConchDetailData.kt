/*
 * Wraps the list of detail items in one Serializable holder, so the whole list can travel as a
 * single object.
 */
package com.tordalin.entity

import java.io.Serializable

data class ConchDetailData(
    val list: List<ConchDetailItem>
) : Serializable
