/*
 * Pairs a feedback type code with its name, which also serves as the menu description.
 */
package com.hs.smart.bean.response

import com.hs.smart.interfaces.IHsMenuItem

data class HsFeedbackType(
    val type: Int,
    val name: String
): IHsMenuItem {
    override fun getDes(): String = name
}
