/*
 * Wraps an ApnInfo in d alongside nullable v and m, compared by value.
 */
package com.hs.smart.bean.common

data class HsApnInfo(
    val v: Int?,
    val m: String?,
    val d: ApnInfo?,
)
