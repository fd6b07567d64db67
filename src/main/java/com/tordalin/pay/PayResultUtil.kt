/*
 * Passes an activity result on unchanged to BillingEasy so the billing library receives it.
 */
package com.tordalin.pay

import android.content.Intent

import com.tjhello.easy.billing.java.BillingEasy

object PayResultUtil {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        BillingEasy.onActivityResult(requestCode, resultCode, data)
    }
}
