/*
 * Holds many surveillancePositionId integers at once, unlike the single nullable one in
 * HsWatchPositionParam.
 */
package com.hs.smart.bean.param

data class HsDeleteWatchPositionParam(
    val surveillancePositionId: List<Int>
)
