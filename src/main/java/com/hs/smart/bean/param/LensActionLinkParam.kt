/*
 * Carries x and y as strings rather than numbers, compared by value.
 */
package com.hs.smart.bean.param

data class LensActionLinkParam(
    val x:String,
    val y:String
) {
    override fun toString(): String {
        return "LensActionLinkParam(x=$x, y=$y)"
    }
}
