/*
 * A menu item that pairs a displayed speed label with its numeric playback rate.
 */
package com.hs.smart.bean

import com.hs.smart.interfaces.IHsMenuItem

data class HsPlaybackSpeed(
     val speedDes :String,
     val speedValue :Float
):IHsMenuItem {

    override fun getDes(): String {
      return speedDes
    }
}
