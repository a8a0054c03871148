/*
 * A menu entry whose description is the fixed string given at construction.
 */
package com.hs.smart.view

class HsSideMenuItem(val desStr: String): IHsSideMenuItem {
    override val des: String
        get() = desStr

}
