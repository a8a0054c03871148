/*
 * Wraps one string as a bottom menu item, exposing desStr as des.
 */
package com.hs.smart.bean

import com.hs.smart.interfaces.IHsBottomMenuItem

data class HsBottomMenuItem(
    val desStr: String,
) : IHsBottomMenuItem {
    override val des: String
        get() = desStr

}
