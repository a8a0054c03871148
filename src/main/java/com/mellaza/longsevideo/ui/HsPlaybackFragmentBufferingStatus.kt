/*
 * Puts the fragment's main play view into the buffering state, and does nothing when that view is
 * null.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.iotplayers.enums.LongSePlayState

/**
 * 设置缓冲中状态到界面
 */
internal fun HsPlaybackFragment.setBufferingStatus() {
    mainPlayView?.setStatus( LongSePlayState.BUFFERING)
}
