/*
 * Builds signed verification-code requests for a phone or an email: each call draws a new random
 * number, hashes the inputs, a fixed salt and that number with md5, and returns them together.
 */
package com.tordalin.http.bean

import com.tordalin.utils.RandomUntil
import com.lzx.starrysky.utils.md5

/**
 * 生成带签名的验证码请求参数
 */
object SendCodeModelUtil {

    fun encryptSendCode(
        phone: String?,
        areaCode: String?,
        areaId: String?,
    ): SendCodeModel {
        val saltCode: String = RandomUntil.getNum(10000000, 99999999).toString()//随机的8位数
        // Null inputs become empty strings both here and in the model, so the sign is computed
        // over exactly the values that are sent.
        val sign = (phone.orEmpty() + areaCode.orEmpty() + "SIGN_SALT_PLACEHOLDER" + saltCode).md5()
        return SendCodeModel(
            phone ?: "",
            areaCode ?: "",
            areaId ?: "",
            saltCode,
            sign
        )
    }

    fun encryptSendCode(email: String?): SendCodeEmailModel {
        val saltCode: String = RandomUntil.getNum(10000000, 99999999).toString()//随机的8位数
        val sign = (email.orEmpty() + "SIGN_SALT_PLACEHOLDER" + saltCode).md5()
        return SendCodeEmailModel(email ?: "",saltCode,sign)
    }
}
