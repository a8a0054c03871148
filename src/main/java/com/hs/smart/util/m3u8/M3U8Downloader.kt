/*
 * Downloads a queue of HLS playlists one after another and turns each into an MP4 by fetching its
 * segments into the app's inner cache and joining the segment files byte by byte.
 * startDownloadM3u8 sets the queue. Each playlist is fetched on the lifecycle owner's IO scope,
 * its segment lines are resolved with segmentUrl, and the segments are downloaded in order and
 * merged. Then the head of the queue is dropped and the next playlist starts. A shared cancel
 * flag, set by cancelDownload, by failures or by the owner's destruction, stops the copy loops
 * between reads. The listener gets 200 with the last merged path when the queue empties, or 400
 * with an empty path on failure.
 */
package com.hs.smart.util.m3u8

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.hs.smart.base.BaseApplication
import com.hs.smart.log.LogUtils
import com.hs.smart.util.FileUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.OkHttpUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The segment address a playlist line names, a relative path resolved against the playlist's
 * address; "" for a tag line, an empty line or an address that can't be resolved.
 */
fun segmentUrl(m3u8Address: String, line: String?): String =
    line?.trim()?.takeIf { it.isNotEmpty() && !it.startsWith("#") }
        ?.let { runCatching { URL(URL(m3u8Address), it).toString() }.getOrNull() } ?: ""

/**
 * deviceId and the logged-in user id pick the MP4's directory and file name; the owner supplies
 * the coroutine scope for every fetch and cleanup.
 */
class M3U8Downloader(val deviceId: String, lifecycleOwner: LifecycleOwner) {

    // 取消下载(停止下载,删除已下载文件)
    internal var mIsCancelDownload = false

    // 等待下载的M3U8List
    private var mDownloadM3u8Url = mutableListOf<String>()

    // 所有已下载完成的ts文件
    private var mDownloadCompleteTsList = mutableListOf<String>()

    // 当前已下载的ts文件
    private var mCurrentCompleteTsList = mutableListOf<String>()

    // 所有已下载完成的Mp4文件（最终要的产品）
    private var mDownloadCompleteMp4List = mutableListOf<String>()

    // 当前正在下载的ts列表
    internal var mDownloadingTsUrls = mutableListOf<String>()

    // 下载成功后成品路径
    private var successPath = ""

    // 下载结果回调
    private var mDownloadListener: (M3U8DownloadResult) -> Unit = {
    }

    /**
     * Nulled on destroy and after cancel cleanup; every launch goes through ?., so with no owner
     * nothing further is started and a new instance is needed.
     */
    private var mLifecycleOwner: LifecycleOwner? = lifecycleOwner

    init {
        // 如果在 Activity 中使用的时候执行销毁
        mLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Running loops see the flag at their next check and stop.
                mIsCancelDownload = true
                mLifecycleOwner = null
            }
        })
    }

    internal fun downloadLog(text: String) {
        LogUtils.w(TAG, text)
    }

    fun setDownloadListener(listener: (result: M3U8DownloadResult) -> Unit) {
        mDownloadListener = listener
    }

    fun startDownloadM3u8(m3u8List: List<String>) {
        // A copy, so removing the head in startDownloadNext leaves the caller's list untouched.
        mDownloadM3u8Url = m3u8List.toMutableList()
        startDownloadFirst()
    }

    fun cancelDownload() {
        downloadLog("取消当前下载并删除缓存文件")
        mIsCancelDownload = true
        mLifecycleOwner?.lifecycleScope?.launch {
            // Deletion waits 200 ms, leaving loops that are mid-read time to see the flag first.
            delay(200)
            deleteTsInCache()
            deleteCompleteMp4()
            mLifecycleOwner = null
        }
    }

    private fun startDownloadFirst() {
        if (mDownloadM3u8Url.size == 0) {
            downloadFailed("没有检测到m3u8列表哦~")
            return
        }
        // The head stays in the queue until its MP4 is merged; startDownloadNext removes it.
        getTsListAndDownload(mDownloadM3u8Url[0])
    }

    private fun startDownloadNext() {
        if (mDownloadM3u8Url.size > 0) {
            // With queue [A, B], merging A removes A and starts B; after B merges the queue is
            // empty and downloadComplete runs.
            mDownloadM3u8Url.removeAt(0)
            if (mDownloadM3u8Url.size > 0) {
                startDownloadFirst()
            } else {
                downloadComplete()
            }
        } else {
            downloadComplete()
        }
    }

    private fun downloadComplete() {
        // Only segments are deleted; merged MP4s are kept as the result.
        deleteTsInCache()
        LogUtils.d(TAG,"所有m3u8下载完成")
        // successPath is overwritten on each merge, so only the last playlist's MP4 path is
        // reported.
        mDownloadListener.invoke(M3U8DownloadResult(200, successPath))
    }

    internal fun downloadFailed(text: String) {
        downloadLog("视频下载失败:$text")
        // Going through cancelDownload means every MP4 merged so far, including earlier successful
        // ones, is deleted along with the cached segments.
        cancelDownload()
        mDownloadListener.invoke(M3U8DownloadResult(400, ""))
    }

    private fun getTsListAndDownload(m3u8Address: String) {
        // Reset per playlist so an earlier playlist's segments are not downloaded again.
        mDownloadingTsUrls = ArrayList()
        mLifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            OkHttpUtils.getInstance().getData(m3u8Address)?.use { res ->
                if (mIsCancelDownload) {
                    downloadLog("请求到了TS列表,但用户已主动取消下载")
                    return@launch
                }
                if (res.isSuccessful) {
                    res.body?.string()?.split("\n")?.forEach { line ->
                        val tsUrl = segmentUrl(m3u8Address, line)
                        if (tsUrl.startsWith("http")) {
                            mDownloadingTsUrls.add(tsUrl)
                        }
                    }
                    // 开始下载这一个m3u8
                    downloadTsList()
                } else {
                    downloadFailed("TS列表请求失败")
                }
            } ?: downloadFailed("TS列表响应为空")
        }
    }

    // 下载当前m3u8的所有TS文件
    internal fun downloadTsList() {
        downloadLog("请求到TS列表开始下载一个m3u8")
        // 先清空当前的TS文件列表
        mCurrentCompleteTsList = ArrayList()

        // 逐个下载ts文件,下载完成后合成为mp4文件
        for (tsUrl in mDownloadingTsUrls) {
            if (mIsCancelDownload)
                return
            val tsFileTag: String = FileUtils.getFileNameFromUrl(tsUrl)
            val cacheFile: String = FileUtils.getInnerCacheDir(BaseApplication.getInstance())
            // A null response reports a failure.
            OkHttpUtils.getInstance().getData(tsUrl)?.use use2@{ res ->
                if (!res.isSuccessful) {
                    downloadFailed("请求TS数据失败")
                    return@use2
                }
                // A missing body skips this segment without failing, and the merge goes ahead
                // without it.
                val body = res.body ?: return@use2

                val content = body.byteStream() ?: return@use2
                // The URL's hash prefix keeps segments with the same file name from different
                // paths apart in the cache.
                val outputFile = File(cacheFile + File.separator + tsUrl.hashCode() + tsFileTag)
                try {
                    FileOutputStream(outputFile).use { os ->
                        val buff = ByteArray(1024)
                        var length = content.read(buff)
                        // Paths are recorded before copying, so a partly written segment is still
                        // deleted later.
                        mDownloadCompleteTsList.add(outputFile.absolutePath)
                        mCurrentCompleteTsList.add(outputFile.absolutePath)
                        // The flag is checked per 1024-byte chunk, so a cancel leaves a truncated
                        // file.
                        while (!mIsCancelDownload) {
                            if (length != -1) {
                                os.write(buff, 0, length)
                                length = content.read(buff)
                            } else {
                                // 下载完成
                                break
                            }
                        }
                        os.flush()
                    }
                } catch (e: IOException) {
                    // Setting the flag first also ends the outer loop at its next pass and blocks
                    // the merge.
                    mIsCancelDownload = true
                    downloadFailed("发生IO异常")
                }
            } ?: downloadFailed("TS数据响应为空")
        }
        // Every failure above sets the flag through cancelDownload, so no merge follows one.
        if (mIsCancelDownload)
            return
        // 开始将TS合成为MP4
        startMergeTsFile()
    }

    // 开始合并ts文件为mp4
    private fun startMergeTsFile() {
        LogUtils.d(TAG,"TS文件下载完毕，开始合并")
        val buff = ByteArray(1024)
        // 当前的TS文件合成为MP4并存储到本地
        val mp4File = File(FileUtils.getDeviceInnerVideoDir(LoginHandler.getUserId(), deviceId),
            FileUtils.getLongSeVideoFileName(LoginHandler.getUserId(), deviceId))
        // Recorded before writing, so a cancel also deletes a partly written MP4.
        mDownloadCompleteMp4List.add(mp4File.absolutePath)
        try {
            FileOutputStream(mp4File).use { fos ->
                for (tsItem in mCurrentCompleteTsList) {
                    FileInputStream(tsItem).use { fis ->
                        var length = fis.read(buff)
                        while (!mIsCancelDownload) {
                            if (length != -1) {
                                fos.write(buff, 0, length)
                                length = fis.read(buff)
                            } else {
                                // 读取完成
                                break
                            }
                        }
                    }
                    fos.flush()
                }
            }
            LogUtils.d(TAG,"TS文件合并完成，下载下一个m3u8")
            successPath = mp4File.absolutePath
            startDownloadNext()
        } catch (e: Exception) {
            downloadFailed("TS合并异常")
        }
    }

    // 删除缓存的TS文件
    private fun deleteTsInCache() {
        for (downloadCompleteTs in mDownloadCompleteTsList) {
            val file = File(downloadCompleteTs)
            if (file.exists()) {
                val delete = file.delete()
                LogUtils.d(TAG,"删除缓存的TS文件：${file.absolutePath} $delete")
            } else {
                downloadLog("删除${file.absolutePath}不存在！！！")
            }
        }
    }

    // 删除下载完成的视频文件（该函数只应在取消下载时调用）
    private fun deleteCompleteMp4() {
        for (downloadCompleteMp4 in mDownloadCompleteMp4List) {
            val file = File(downloadCompleteMp4)
            if (file.exists()) {
                val delete = file.delete()
                LogUtils.d(TAG,"删除下载完成的MP4文件：${file.absolutePath} $delete")
            } else {
                downloadLog("删除${file.absolutePath}不存在！！！")
            }
        }
    }

}
