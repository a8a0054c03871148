package com.hs.smart.iotplayers.player.interfaces

import android.graphics.Bitmap
import java.io.File

/**
 * Description     : 拍照操作
 */
interface ISnapShotCallback {

    /**
     * 截屏回调方法
     */
    fun onSuccess(bitmap: Bitmap?, file: File?)
}
