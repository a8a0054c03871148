/*
 * Callbacks a live player uses to report play state, intercom start and close, voice status, and
 * paired play and control error codes.
 */
package com.hs.smart.iotplayers.player.interfaces

import com.hs.smart.iotplayers.enums.LongSePlayState

interface ILongSeLiveCallback {
    fun onPlayStateChange(playState: LongSePlayState)
    fun onIntercomStart()
    fun onIntercomClose()
    fun onVoiceStatusChange(enable: Boolean)
    fun onError(playError: Int, ctrlError: Int)
}
