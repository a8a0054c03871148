/*
 * A menu item whose getDes returns the string it was built with.
 */
package com.hs.smart.bean

import com.hs.smart.interfaces.IHsMenuItem

data class HsMenuItem(
    val desStr : String
):IHsMenuItem {

    override fun getDes(): String {
        return desStr
    }
}
