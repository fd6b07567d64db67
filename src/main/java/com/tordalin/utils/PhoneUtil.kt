package com.tordalin.utils

object PhoneUtil {

    /**
     * Keeps the first and last three characters: 13812345678 becomes 138*****678. Null or fewer
     * than three characters gives an empty string.
     */
    fun hidePhone(phone: String?): String {
        return if (phone != null && phone.length >= 3) {
            var s = phone.substring(0, 3)
            for (i in 4..phone.length - 3) {
                s += "*"
            }
            s += phone.substring(phone.length - 3, phone.length)
            s
        } else {
            ""
        }
    }

    /**
     * +86 numbers must be exactly 11 characters; other area codes only need to be non-empty.
     */
    fun regexPhoneWithArea(phone: String, areaCode: String): Boolean {
        return if (areaCode.contains("+86")) {
            phone.length == 11
        } else
            phone.isNotEmpty()
    }
}
