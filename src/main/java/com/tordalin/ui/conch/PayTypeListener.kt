/*
 * Callback from the pay dialog; only the super VIP choice exists.
 */
package com.tordalin.ui.conch

/** The pay way chosen in [ConchPayDialog]. */
interface PayTypeListener {
    fun googlePaySuperVip()
}
