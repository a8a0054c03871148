/*
 * Waits 200 ms, then hides the float layout's draggable view, passing true in single-player mode
 * and false when multiple players are showing.
 */
package com.hs.cloud.cloudvideo

import com.hs.cloud.databinding.FragmentHsCloudVideoPlayBinding
import kotlinx.coroutines.delay

private suspend fun hideDraggableAfterDelay(
    fragment: HsCloudVideoPlayFragment,
    binding: FragmentHsCloudVideoPlayBinding
) {
    delay(200)
    if (!fragment.isMultiplePlayer()) {
        binding.floatLayout.hideDraggableView(true)
    } else {
        binding.floatLayout.hideDraggableView(false)
    }
}
