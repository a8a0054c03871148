/*
 * A menu entry that exposes only a description string.
 */
package com.hs.smart.view

interface IHsSideMenuItem {
    val des: String
}
