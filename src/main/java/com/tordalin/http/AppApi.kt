/*
 * Holds request paths; CHECK_CODE reuses the Constant path unchanged.
 */
package com.tordalin.http

import com.tordalin.constant.Constant

object AppApi {
    /** Checks the verification code sent to the user's current phone. */
    const val CHECK_CODE = Constant.PostCheckMobile
}
