@file:JvmName("BindNewPhoneFragmentKt")

package com.tordalin.ui.phone

/**
 * Argument keys for the phone, area code and area id passed to the code page.
 */
const val PHONE_NUM: String = "phone_num"

const val AREA_CODE: String = "area_code"

const val AREA_ID: String = "area_id"
