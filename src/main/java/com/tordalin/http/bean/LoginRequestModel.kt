/*
 * Request body of scopes and a note; generate() fills it with fixed values.
 */
package com.tordalin.http.bean

data class LoginRequestModel(val scopes: List<String>, val note: String) {
    companion object {
        fun generate() = LoginRequestModel(
            listOf("user", "repo", "gist", "notifications"),
            "com.masterwuge.wuge"
        )
    }
}
