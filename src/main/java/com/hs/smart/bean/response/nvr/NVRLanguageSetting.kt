/*
 * Holds a non-null language Int alongside a non-null list of Int values.
 */
package com.hs.smart.bean.response.nvr

data class NVRLanguageSetting(
    val language: Int,
    val languageList: List<Int>
)
