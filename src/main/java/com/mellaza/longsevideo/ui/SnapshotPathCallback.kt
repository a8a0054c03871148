/*
 * Receives a snapshot file path from the player. For lens-0 players it reads a lens number from
 * the path and, if the file exists, notifies the fragment on the main thread.
 */
package com.mellaza.longsevideo.ui

import androidx.lifecycle.lifecycleScope
import com.hs.smart.iotplayers.player.HsLivePlayer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 截屏路径的回调。
 */
internal class SnapshotPathCallback(
    private val player: HsLivePlayer,
    private val fragment: HsBaseDeviceMediaFragment<*, *>,
): (String) -> Unit {
    override fun invoke(filePath: String) {
        // Players at any other lens index ignore the callback.
        if (player.getLensIndex() == 0) {
            val snapShotCount = fragment.extractNumberAfterUnderscoreRegex(filePath)
            val file = File(filePath)
            if (file.exists()) {
                // notifySnapshotSaved is a suspend function, so it runs in a coroutine bound to
                // the fragment's lifecycle.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.notifySnapshotSaved(snapShotCount, file)
                }
            }
        }
    }
}
