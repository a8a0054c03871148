/*
 * Writes the bitmap as a full-quality JPEG into the app's inner cache directory, named after the
 * current millisecond timestamp. It then hands the file to the view model's saveHeadset.
 */
package com.hs.main.setting

import android.content.Context
import android.graphics.Bitmap
import com.hs.smart.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * 保存头像
 * @param context Context
 * @param model HsUserInfoViewModel
 * @param bitmap Bitmap
 */
private fun CoroutineScope.saveHeadsetWrite(
    context: Context,
    model: HsUserInfoViewModel,
    bitmap: Bitmap
) {
    // 写入 app 私有的内部缓存目录
    val file =
        File(FileUtils.getInnerCacheDir(context), System.currentTimeMillis().toString() + ".jpg")
    val fileOutputStream = FileOutputStream(file)
    // use closes the stream after compress, and also when compress throws, so saveHeadset always
    // gets a file whose stream is already closed.
    fileOutputStream.use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
    model.saveHeadset(file,context)
}
