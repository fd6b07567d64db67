/*
 * Names three login modes: phoneCode, phonePassword and email.
 */
package com.tordalin.ui.login

enum class LoginType {
    phoneCode,
    phonePassword,
    email
}
