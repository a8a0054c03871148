/*
 * Waits two seconds, then clears the fragment's isTalking flag.
 */
package com.mellaza.longsevideo.ui

import kotlinx.coroutines.delay

private suspend fun resetTalkingAfterDelay(fragment: HSLiveFragment) {
    delay(2000)
    fragment.isTalking = false
}
