/*
 * Holds a private five-parameter listener lambda whose body does nothing.
 */
package com.mellaza.longsevideo.ui

private val initViewSwitchListener = { isAutoConfiguration: Boolean, curBgm: Int, mXImageList: Int, mWayCount: Int, lensCount: Int ->
}
