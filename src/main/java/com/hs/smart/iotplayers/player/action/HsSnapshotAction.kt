/*
 * Answers the player's snapshot requests: takePhoto makes a bitmap of the requested size and posts
 * it to the requester's callback on the main thread.
 */
package com.hs.smart.iotplayers.player.action

import android.graphics.Bitmap
import com.hs.smart.iotplayers.HsSnapshotInfo
import com.hs.smart.util.MainHandler

/**
 * The snapshot handler each renderer of the player SDK creates by class name
 * (AppContext.BV_TAKE_PHOTO_CLASS). It hands the requester a picture of the requested size on the
 * main thread; the SDK stand-in's renderer draws no frames, so the picture is blank.
 */
class HsSnapshotAction {

    fun takePhoto(snapshot: HsSnapshotInfo) {
        // createBitmap rejects sizes below 1, so a zero or negative width or height is raised to
        // 1.
        val bitmap = Bitmap.createBitmap(
            snapshot.info.width.coerceAtLeast(1), snapshot.info.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        MainHandler.getInstance().post { snapshot.callback(bitmap) }
    }
}
