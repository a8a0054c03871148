/*
 * Carries integer dp ids as a plain class with no generated equals.
 */
package com.hs.smart.bean.param

class DeleteWatchPositionParam(
    val dp_ids: List<Int>
)
