/*
 * Holds a non-null Int code and String msg, plus one nullable field of type T.
 */
package com.hs.smart.bean.response.nvr

data class NVRSettingResponse<T>(
    val code: Int,
    val msg: String,
    val t: T?
)
