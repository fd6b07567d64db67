// Stands in for StarrySky's utils md5 extension: lowercase MD5 hex of the string's UTF-8 bytes.
package com.lzx.starrysky.utils

import java.security.MessageDigest

fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
