/*
 * Declares a contract for items that expose one read-only string.
 */
package com.hs.smart.interfaces

interface IHsBottomMenuItem {
    val des: String
}
