package com.hs.smart.iotplayers

import android.graphics.Bitmap
import com.fenlenia.lsplat.btv.player.bean.ImageInfo

/**
 * A snapshot request to the renderer's snapshot handler: the area to capture and who gets the
 * picture.
 */
class HsSnapshotInfo(val info: ImageInfo, val callback: (Bitmap) -> Unit)
