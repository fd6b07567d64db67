/*
 * Base URLs for the API and web pages, plus a default tag string.
 */
package com.tordalin.di

@JvmField
var BASE_URL="https://api.example/api/"

var BASE_WX_URL="https://h5.example/"

/**
 * 默认SP标签
 */
const val DEFAULT_SP_TAG = "PrefsDefault"
