/*
 * Downloads the segments listed in an M3U8 playlist in parallel and joins them into one video
 * file. start fetches the playlist on the IO dispatcher, keeps each line whose segmentUrl result
 * starts with http, and launches one coroutine per segment in the owner's lifecycleScope. Each
 * finished segment is stored at its playlist index in a shared array under a lock on this tool.
 * When no slot is null, the segments are appended in order to the output file, the cached segments
 * are deleted and the complete listener receives the file. A volatile interrupt flag, set by stop,
 * by lifecycle destruction or by a failed segment, ends the copy loops and suppresses completion.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class M3U8DownloadTool constructor(val m3u8Address: String, val hsDeviceId: String, lifecycleOwner: LifecycleOwner) {

    /**
     * Nullable so destroy and stop can drop the owner; once it is null, start and stop launch
     * nothing.
     */
    private var mLifecycleOwner: LifecycleOwner? = lifecycleOwner

    var mDownloadCompleteListener: ((file: File) -> Unit) = {}
    fun setDownloadCompleteListener(listener: (file: File) -> Unit){
        mDownloadCompleteListener = listener
    }
    var mDownloadErrorListener: (() -> Unit) = {}
    fun setDownloadErrorListener(listener: () -> Unit){
        mDownloadErrorListener = listener
    }

    private val mTsUrls = mutableListOf<String>()
    /**
     * Written from segment coroutines and lifecycle callbacks and read inside copy loops on IO
     * threads, so it must be volatile.
     */
    @Volatile
    private var mInterrupt = false

    fun log(msg: String) {
        LogUtils.d(msg)
    }

    init {
        // The owner's lifecycleScope is also cancelled at destroy, so coroutines still suspended
        // in delay stop there as well.
        mLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                mInterrupt = true
                mLifecycleOwner = null
            }
        })
    }

    /**
     * The flag is set first so running copy loops break; deletion of cached segments waits 100 ms
     * after that.
     */
    fun stop() {
        mInterrupt = true
        mLifecycleOwner?.lifecycleScope?.launch {
            delay(100)
            deleteCache()
            mLifecycleOwner = null
        }
    }

    /**
     * Only files already recorded in the array are deleted; null slots and files that no longer
     * exist are skipped.
     */
    fun deleteCache() {
        mDownloadCompleteTsList?.forEach {
            it?.let {
                if (it.exists()) {
                    val result = it.delete()
                    LogUtils.d("删除文件：${it.absolutePath} $result")
                }
            }

        }
    }

    fun start() {
        log("开始下载：${m3u8Address}")
        mLifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            parseM3U8 { tsList ->
                LogUtils.d("TS文件数量：${tsList.size}")
                // A null slot means that segment is not done yet. With zero segments, no download
                // runs and the merge is never reached.
                mDownloadCompleteTsList = arrayOfNulls(tsList.size)
                tsList.forEachIndexed { index, url ->

                    mLifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                        // A retry count of 3 allows up to four attempts per segment.
                        downloadTs(index, url, 3)
                    }
                }
            }
        }

    }

    private var mDownloadCompleteTsList: Array<File?>? = null

    /**
     * This runs under the lock after each slot is filled, so the merge starts in the coroutine
     * that fills the last slot.
     */
    private fun checkTsDownloadComplete() {

        var allDownloadComplete = true
        mDownloadCompleteTsList?.let {
            for (item in it) {
                if (item == null) {
                    allDownloadComplete = false
                }
            }
        }

        if (allDownloadComplete) {
            startMergeTs()
        }
    }

    /**
     * The merge runs inside the caller's synchronized block, in array order, which is playlist
     * order, using a 1 KB buffer.
     */
    private fun startMergeTs() {
        LogUtils.d("TS文件下载完毕，开始合并")
        val bytes = ByteArray(1024)
        val videoDir = FileUtils.getDeviceInnerVideoDir(LoginHandler.getUserId(), hsDeviceId)
        val videoFile = File(videoDir, FileUtils.getLongSeVideoFileName(LoginHandler.getUserId(), hsDeviceId))
        FileOutputStream(videoFile).use { outputStream ->
            mDownloadCompleteTsList?.forEach { file ->
                file?.let {
                    FileInputStream(it).use { inputStream ->
                        var index = inputStream.read(bytes)
                        while (!mInterrupt && index != -1) {
                            outputStream.write(bytes, 0, index)
                            index = inputStream.read(bytes)
                        }
                    }
                    outputStream.flush()
                }
            }
        }

        // If interrupted mid-merge, the output file is left partial, the cache is kept and the
        // listener is not called.
        if (mInterrupt) return
        log("合并完毕，文件：${videoFile}")
        deleteCache()
        mDownloadCompleteListener.invoke(videoFile)
    }

    /**
     * Each retry recurses with retryCount minus one: 3, 2, 1, 0, and after the call with 0 fails,
     * the error listener fires.
     */
    private suspend fun downloadTs(index: Int, url: String, retryCount: Int) {
        val fileName = FileUtils.getFileNameFromUrl(url)

        val dir = FileUtils.getInnerCacheDir(BaseApplication.getInstance())


        // A null response waits 1 s before retrying.
        val response = OkHttpUtils.getInstance().getData(url) ?: run {
            if (retryCount > 0) {
                delay(1000)
                downloadTs(index, url, retryCount - 1)
            } else {
                mDownloadErrorListener.invoke()
                mInterrupt = true
            }
            return
        }
        response.use {
            if (response.isSuccessful) {
                response.body?.byteStream()?.let { inputStream ->
                    val file = File(dir + File.separator + url.hashCode() + fileName)

                    log("开始下载：${fileName} url:${url}")
                    try {
                        FileOutputStream(file).use { fos ->
                            val bytes = ByteArray(1024)
                            var len = inputStream.read(bytes)
                            while (!mInterrupt && len != -1) {
                                fos.write(bytes, 0, len)
                                len = inputStream.read(bytes)
                            }

                            fos.flush()
                            // This return leaves downloadTs entirely, so an interrupted segment is
                            // never recorded.
                            if (mInterrupt) return
                            // The set and the completeness check share the lock, so only the
                            // setter of the last empty slot sees the array full.
                            synchronized(this@M3U8DownloadTool) {
                                mDownloadCompleteTsList?.set(index, file)
                                log(" ${fileName} 下载完成,文件大小：${file.length()}")
                                checkTsDownloadComplete()
                            }
                        }
                    } catch (e: IOException) {
                        log("${fileName} 下载失败，终止下载")
                        mDownloadErrorListener.invoke()
                        mInterrupt = true
                    }
                }
            } else {
                delay(1000)
                if (retryCount > 0) {

                    log("${fileName} 下载失败，重试")
                    downloadTs(index, url, retryCount - 1)
                } else {
                    log("${fileName} 下载失败，终止下载")
                    mDownloadErrorListener.invoke()
                    mInterrupt = true //下载失败，终止下载
                }

            }
        }


    }


    /**
     * The blocking network call runs on the caller's thread; start calls it on the IO dispatcher.
     */
    private fun parseM3U8(onParseM3U8Complete: ((tsList: MutableList<String>) -> Unit)) {
        val response = OkHttpUtils.getInstance().getData(m3u8Address)
        if (response == null) {
            mDownloadErrorListener.invoke()
            return
        }

        response.use {
            if (response.isSuccessful) {
                val content = response.body?.string()
                content?.split("\n")?.forEach { line ->
                    val tsUrl = segmentUrl(m3u8Address, line)
                    if (tsUrl.startsWith("http")) {
                        mTsUrls.add(tsUrl)
                    }
                }

                // The callback gets mTsUrls itself, and calling start again adds to the same list.
                onParseM3U8Complete.invoke(mTsUrls)

            }else{
                mDownloadErrorListener.invoke()
                return
            }
        }


    }
}
