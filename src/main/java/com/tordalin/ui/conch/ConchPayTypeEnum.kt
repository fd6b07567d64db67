/*
 * Lists the offers a conch pay dialog can present; there is one.
 */
package com.tordalin.ui.conch

/** What the pay dialog offers: VIP_ONLY = the course is sold only with super VIP. */
enum class ConchPayTypeEnum {
    VIP_ONLY
}
