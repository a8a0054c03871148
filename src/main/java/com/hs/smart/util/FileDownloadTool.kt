/*
 * Downloads one URL into dir/fileName within a suspend call. The finished file goes to
 * mDownloadCompleteListener, and a final failure goes to mDownloadErrorListener. downloadFile and
 * stop share mDownloading and mInterrupt: stop sets the interrupt flag, which ends the copy loop
 * and skips the completion listener.
 */
package com.hs.smart.util

import com.hs.smart.log.LogUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay

/**
 * 下载文件工具类
 */
class FileDownloadTool(
    /** 下载的目录  */
    val dir: String,
    /** 文件名称,包括文件后缀名  */
    val fileName: String
) {

    private var mDownloading = false
    private var mInterrupt = false

    var mDownloadCompleteListener: (File) -> Unit = {}
    var mDownloadErrorListener: () -> Unit = {}

    fun setDownloadCompleteListener(listener: (File) -> Unit) {
        this.mDownloadCompleteListener = listener;
    }

    fun setDownloadErrorListener(listener: () -> Unit) {
        this.mDownloadErrorListener = listener;
    }

    fun log(msg: String) {
        LogUtils.d(msg)
    }

    fun isDownloading(): Boolean {
        return mDownloading
    }

    fun stop() {
        mInterrupt = true
        mDownloading = false
    }

    /**
     * 下载文件
     *
     * @param fileUrl 文件地址
     * @param retryCount 下载失败后的重试次数
     */
    suspend fun downloadFile(
        fileUrl: String, retryCount: Int
    ) {
        mInterrupt = false
        mDownloading = true
        // The response is closed by use when the block ends. A null result from getData skips the
        // whole block.
        OkHttpUtils.getInstance().getData(fileUrl)?.use { response ->
            if (!response.isSuccessful) {
                // A non-success response waits one second, then retries with one fewer retry.
                // retryCount 2 allows up to three requests before the error listener runs.
                delay(1000)
                if (retryCount > 0) {
                    log("${fileName} 下载失败，重试")
                    downloadFile(fileUrl, retryCount - 1)
                } else {
                    log("${fileName} 下载失败，终止下载")
                    mDownloadErrorListener()
                    mInterrupt = true
                    mDownloading = false
                }
                return
            }

            response.body?.byteStream()?.let { inputStream ->
                val file = File(dir, fileName)
                log("开始下载：${fileName} url:$fileUrl path:${file.absolutePath}")
                FileOutputStream(file).use { fos ->
                    val buffer = ByteArray(1024)
                    var bytesRead = inputStream.read(buffer)
                    // Copies in 1 KB chunks and checks mInterrupt before each write, so stop takes
                    // effect between reads.
                    while (!mInterrupt && bytesRead != -1) {
                        fos.write(buffer, 0, bytesRead)
                        bytesRead = inputStream.read(buffer)
                    }
                    fos.flush()
                    // After an interruption, the bytes written so far stay in the file and neither
                    // listener is called.
                    if (!mInterrupt) {
                        log(" ${file.absolutePath} 下载完成,文件大小：${file.length()}")
                        mDownloadCompleteListener(file)
                    }
                }
            }
            // Reached after a completed or interrupted copy, and also when the response has no
            // body.
            mDownloading = false
        }
    }
}
