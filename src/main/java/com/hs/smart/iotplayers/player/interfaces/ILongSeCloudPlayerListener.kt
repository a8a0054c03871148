/*
 * Callbacks a cloud player uses to report its first rendered frame, errors, state changes and
 * video width and height.
 */
package com.hs.smart.iotplayers.player.interfaces

import com.hs.smart.iotplayers.enums.LongSePlayState

interface ILongSeCloudPlayerListener {
    fun onRenderedFirstFrame(duration: Int)

    fun onError(exception: Exception?)

    fun onPlayerStateChange(state: LongSePlayState)

    fun onWidthHeight(width: Int, height: Int)
}
