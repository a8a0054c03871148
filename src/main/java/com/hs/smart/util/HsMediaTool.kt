/*
 * Moves captured images and videos into the shared MediaStore gallery, and lists or deletes media
 * both in the gallery and in per-user, per-device folders in app storage. The album-saving methods
 * all funnel into doSaveToAlbumAction: it inserts a row through insertMediaImage or
 * insertMediaVideo, streams the bytes into the returned Uri, then finishPending makes the item
 * visible. On Android Q and later the row is placed by RELATIVE_PATH under Pictures or Movies plus
 * the app-name folder and held with IS_PENDING until written; before Q an absolute DATA path is
 * built and made unique by querying existing rows. Query helpers run on Dispatchers.IO and return
 * HsMediaResource lists, and deleteMediaResource may hand back an IntentSender for user consent.
 */
package com.hs.smart.util

import android.Manifest
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.ContextCompat

import com.fenlenia.lsapp.bitdogbro.common.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.entity.FileType
import com.hs.smart.entity.HsMediaResource
import com.hs.smart.log.LogUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Standard public folder names; on Q and later they become the RELATIVE_PATH root, before Q the
 * public directory that the absolute file path is built in.
 */
val PICTURE_DIR = Environment.DIRECTORY_PICTURES

val VIDEO_DIR = Environment.DIRECTORY_MOVIES

/**
 * Holds no state; every method works only from its arguments, the MediaStore and the file system.
 */
object HsMediaTool {

    /**
     * Returns the text between the first and second dot of the name, the middle part of names
     * built as prefix.deviceId.millis.jpg by saveImageToAlbum(File). For "ab12.DEV9.123.jpg" the
     * first dot is at 4, the remainder is "DEV9.123.jpg", and "DEV9" is returned. With no dot, a
     * dot in last place, or no second dot, the result is an empty string.
     */
    fun getDeviceIdFromFileName(fileName: String): String {
        var startIndex = -1
        var endIndex = -1
        // 查找第一个点
        val dotFirstIndex = fileName.indexOf(".")
        if (dotFirstIndex != -1 && dotFirstIndex < (fileName.length - 1)) {
            startIndex = dotFirstIndex + 1
            // 查找第二个点
            val substring = fileName.substring(startIndex)
            val dotIncludeUidIndex = substring.indexOf(".")
            if (dotIncludeUidIndex != -1) {
                endIndex = dotIncludeUidIndex
                return substring.substring(0, endIndex)
            }
        }
        return ""
    }

    /**
     * Reads the legacy DATA column of the first row for the Uri, a file-system path string that
     * doSaveToAlbumAction only writes to the log.
     */
    fun getPathFromUri(context: Context, contentUri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE)
        return context.contentResolver.query(contentUri, projection, null, null, null)!!.use { cursor ->
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(columnIndex)
        }
    }

    /**
     * Delegates to the File overload with the path FileUtils.getImageInternalFullPath builds for
     * this user and device, passing 0 as its third argument.
     */
    fun saveBitmapToFile(bitmap: Bitmap,userId:String,deviceId:String): File? {
        val filePath = FileUtils.getImageInternalFullPath(userId,deviceId,0)
        return saveBitmapToFile(
            bitmap,
            File(filePath)
        )
    }

    /**
     * Encodes as JPEG at quality 100 and returns the file on success; any exception is logged and
     * turns into null, and use closes the stream in both cases.
     */
    fun saveBitmapToFile(bitmap: Bitmap, file: File): File? {
        try {
            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            LogUtils.d("截图：${file.absolutePath}")
            return file
        } catch (e: Exception) {
            LogUtils.e(e.message,e)
            return null
        }
    }


    /**
     * Copies an existing image file into the gallery; the file length is passed on as the size
     * that insertMediaImage writes before Q.
     */
    fun saveImageToAlbum(context: Context, bitmap: File ,userId:String,deviceId:String): Uri? {
        // The display name is the last ten characters of userId (all of it if shorter), a dot,
        // deviceId, a dot, the current millis and ".jpg"; for userId "u123456789012" (13 chars)
        // substring(3, 13) gives "3456789012".
        val 闭包体: (InputStream, File) -> Uri? = { inputStream, file ->
            doSaveToAlbumAction(
                inputStream,
                context,
                //显示截图截取userid后几位:便于区分
                userId.substring(if(userId.length -10 <0) 0 else userId.length -10,userId.length) +"."+deviceId+"."+System.currentTimeMillis()+".jpg",
                false,
                file.length()
            )
        }
        val fileInputStream = bitmap.inputStream()
        // The outer use closes the stream after the save, which matters when the insert returns
        // null because doSaveToAlbumAction then returns before reaching its own use block.
        return fileInputStream.use { 闭包体(it, bitmap) }
    }

    /**
     * Encodes the bitmap to JPEG in memory and saves those bytes under the name from
     * FileUtils.getLongSeImageFileName. The size passed on is bitmap.byteCount, the in-memory
     * pixel count in bytes, not the JPEG length; a 1920x1080 ARGB_8888 bitmap reports 1920*1080*4
     * = 8,294,400.
     */
    fun saveImageToAlbum(context: Context, bitmap: Bitmap, userId:String, deviceId:String): Uri? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val 闭包体: (ByteArrayInputStream, Bitmap) -> Uri? = { inputStream, bitmap ->
            doSaveToAlbumAction(
                inputStream,
                context,
                FileUtils.getLongSeImageFileName(userId, deviceId),
                false,
                bitmap.byteCount.toLong()
            )
        }
        // The full JPEG is held in memory twice: once in the output buffer and once in the array
        // copy from toByteArray.
        return byteArrayOutputStream.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            val inputStream = ByteArrayInputStream(it.toByteArray())
            闭包体(inputStream, bitmap)
        }
    }

    /**
     * Same in-memory JPEG save as the Bitmap overload, but the caller chooses the name, to which
     * ".jpg" is appended, and result is invoked only when a non-null Uri comes back; on failure
     * the callback is simply not called.
     */
    fun saveImageToAlbum2(context: Context, bitmap: Bitmap, userId: String, fileName:String, result:(Uri) -> Unit){
        val byteArrayOutputStream = ByteArrayOutputStream()
        byteArrayOutputStream.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            val r= doSaveToAlbumAction(ByteArrayInputStream(it.toByteArray()),
                context,
                "$fileName.jpg",
                false,
                bitmap.byteCount.toLong())
            r?.let {
                result.invoke(it)
            }
        }
    }


    /**
     * 保存视频文件
     */
    fun saveVideoToAlbum(context: Context, filePath: String,userId: String,deviceId: String): Uri? {
        // The duration in milliseconds is read from the file's metadata before saving; if the
        // retriever throws or has no value it stays 0 and the save still goes ahead, and the
        // retriever is released either way.
        var videoDuration = 0L
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?:0L
        }catch (it:Exception){
            LogUtils.e(it.message,it)
        }finally {
            retriever.release()
        }

        // Saves under the name from FileUtils.getLongSeVideoFileName, passing the duration for the
        // DURATION column, and passes the Uri or null through after logging the outcome.
        val 闭包体: (InputStream, File) -> Uri? = { inputStream, file ->
            doSaveToAlbumAction(
                inputStream,
                context,
                FileUtils.getLongSeVideoFileName(userId,deviceId),
                true,
                videoDuration
            )?.also {
                LogUtils.d("转存成功")
            } ?: run {
                LogUtils.d("转存失败")
                null
            }
        }
        val fileInputStream = File(filePath).inputStream()
        // As with the image file overload, this use closes the stream even when the insert fails
        // early.
        return fileInputStream.use { 闭包体(it, File(filePath)) }
    }


    /**
     * @param inputStream 输入流
     */
    private fun doSaveToAlbumAction(
        inputStream: InputStream,
        context: Context,
        fileName: String,
        isVideo: Boolean,
        durationOrSize: Long
    ): Uri? {
        //插入图库
        // 应用名称
        val mAlbumName = context.getString(R.string.hs_app_name)

        // durationOrSize carries the video duration or the image byte length depending on isVideo,
        // and the app name from hs_app_name becomes the subfolder under Movies or Pictures.
        val contentResolver = context.contentResolver
        var externalUri =
            if(isVideo) insertMediaVideo(
            contentResolver,
            fileName,
            mAlbumName,
            durationOrSize
        ) else insertMediaImage(contentResolver, fileName, mAlbumName,durationOrSize)
        LogUtils.d("插入Uri:${externalUri}")
        // A null Uri comes from a failed insert or, before Q, from a directory that could not be
        // created; the input stream is then left for the caller to close.
        if (externalUri == null) {
            LogUtils.d("insert: error: uri == null")
            return null
        }
        // Logging only; this runs an extra query against the new row.
        LogUtils.d("转换后的File路径：${getPathFromUri(context,externalUri)}")


        // Copies every remaining input byte into the new row; if openOutputStream returns null
        // nothing is written, and if the copy throws the exception propagates and finishPending is
        // not reached.
        contentResolver.openOutputStream(externalUri)?.use { outputStream ->
            inputStream.use { inputStream ->
                inputStream.copyTo(outputStream)
                // Must follow the copy: clearing IS_PENDING earlier would expose a partly written
                // item to other apps.
                finishPending(externalUri, context, contentResolver)
            }
        }

        return externalUri
    }


    /**
     * Before API 29 there is no pending flag, so it issues an empty update and broadcasts a
     * media-scan intent for the Uri; from 29 on it sets IS_PENDING to 0, which publishes the item.
     * Exceptions from either branch are caught and not reported to the caller.
     */
    private fun finishPending(uri: Uri, context: Context, resolver: ContentResolver) {
        val values = ContentValues()
        try {
            if (Build.VERSION.SDK_INT < 29) {
                resolver.update(uri, values, null, null)
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri))
            } else {
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the ContentValues for a new video row and inserts it, returning the provider's Uri or
     * null. The Images.Media constants used for DISPLAY_NAME, RELATIVE_PATH, IS_PENDING and DATA
     * name the same MediaColumns as their Video counterparts.
     */
    private fun insertMediaVideo(
        contentResolver: ContentResolver,
        fileName: String,
        relativePath: String?,
        duration: Long
    ): Uri? {
        val values = ContentValues()

        // getMimeType only recognises image extensions, so a video name normally gets no MIME_TYPE
        // and the provider is left to infer it.
        val mimeType = getMimeType(fileName)
        if (mimeType != null) {
            values.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
        }

        // MediaStore stores DATE_ADDED and DATE_MODIFIED in seconds, hence the division by 1000.
        val time = System.currentTimeMillis() / 1000
        values.put(MediaStore.Video.Media.DATE_ADDED, time)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time)
        values.put(MediaStore.Video.Media.DURATION, duration)

        // From Q on, the provider itself places the file under RELATIVE_PATH, e.g. Movies/<app
        // name>, and IS_PENDING 1 hides the row until finishPending clears it; "external_primary"
        // names the primary shared volume.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val appendPath = if (relativePath == null) {
                VIDEO_DIR
            } else {
                VIDEO_DIR + File.separator + relativePath
            }
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, appendPath)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            MediaStore.Video.Media.getContentUri("external_primary")
        } else {
            // Before Q the absolute path is computed here under the public Movies directory, plus
            // the album folder when given, and that directory must exist or be created, otherwise
            // null is returned.
            val directory =
                Environment.getExternalStoragePublicDirectory(VIDEO_DIR).let {
                    if (relativePath == null) {
                        it
                    } else {
                        File(it, relativePath)
                    }
                }
            if (!directory.exists() && !directory.mkdirs()) {
                LogUtils.e("save: error: can't create Pictures directory")
                return null
            }
            var file = File(directory, fileName)
            var index = 1
            val baseExtraFileName = file.nameWithoutExtension
            val extraFileNameWithoutExtension = file.extension
            // Adds (1), (2) and so on before the extension until no video row has that DATA path:
            // if clip.mp4 is taken it tries clip(1).mp4, then clip(2).mp4. Only MediaStore rows
            // are checked, not files on disk.
            var exists = queryMediaVideo(contentResolver, file.absolutePath)
            while (exists != null) {
                file = File(directory, "$baseExtraFileName($index).$extraFileNameWithoutExtension")
                exists = queryMediaVideo(contentResolver, file.absolutePath)
                index++
            }

            val displayName = file.name
            val path = file.absolutePath
            LogUtils.d("save file: $path")
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.Media.DATA, path)

            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return contentResolver.insert(collection, values)
    }

    /**
     * Returns the content Uri, built from _ID, of a video row whose DATA equals the exact path, or
     * null when no row matches or the query yields no cursor.
     */
    private fun queryMediaVideo(contentResolver: ContentResolver, videoPath: String): Uri? {
        val projection = arrayOf(MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA)
        val selection = MediaStore.Video.VideoColumns.DATA + " == ?"
        val selectionArgs = arrayOf(videoPath)
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val exist: Boolean
        contentResolver.query(uri, projection, selection, selectionArgs, null)
            .use { cursor ->
                exist = cursor?.moveToNext() ?: false
                return if (exist) {
                    val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
                    val id = cursor.getLong(columnIndex)
                    val finalUri = ContentUris.withAppendedId(uri, id)
                    LogUtils.d("query: path: $videoPath exists uri: $finalUri")
                    finalUri
                } else {
                    null
                }
            }
    }

    /**
     * Same flow as insertMediaVideo but under Pictures, with name collisions checked through
     * queryMediaImage and no duration column.
     */
    private fun insertMediaImage(
        contentResolver: ContentResolver,
        fileName: String,
        relativePath: String?,
        length:Long
    ): Uri? {
        val values = ContentValues()

        val mimeType = getMimeType(fileName)
        if (mimeType != null) {
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        }

        val time = System.currentTimeMillis() / 1000
        values.put(MediaStore.Images.Media.DATE_ADDED, time)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time)

        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val appendPath = if (relativePath == null) {
                PICTURE_DIR
            } else {
                PICTURE_DIR + File.separator + relativePath
            }
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, appendPath)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            MediaStore.Images.Media.getContentUri("external_primary")
        } else {
            val directory =
                Environment.getExternalStoragePublicDirectory(PICTURE_DIR).let {
                    if (relativePath == null) {
                        it
                    } else {
                        File(it, relativePath)
                    }
                }
            if (!directory.exists() && !directory.mkdirs()) {
                LogUtils.e("save: error: can't create Pictures directory")
                return null
            }
            var file = File(directory, fileName)
            var index = 1
            val baseExtraFileName = file.nameWithoutExtension
            val extraFileNameWithoutExtension = file.extension
            var exists = queryMediaImage(contentResolver, file.absolutePath)
            while (exists != null) {
                file = File(directory, "$baseExtraFileName($index).$extraFileNameWithoutExtension")
                exists = queryMediaImage(contentResolver, file.absolutePath)
                index++
            }

            val displayName = file.name
            val path = file.absolutePath
            LogUtils.d("save file: $path")
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.Media.DATA, path)
            // Before Q the length is also written as SIZE; toInt keeps only the low 32 bits, so
            // values above Int.MAX_VALUE wrap.
            values.put(MediaStore.Images.ImageColumns.SIZE,length.toInt())

            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return contentResolver.insert(collection, values)
    }

    /**
     * Case-insensitive match on the extension only, e.g. "A.JPEG" gives "image/jpeg"; any other
     * extension, video ones included, yields null and callers then set no MIME_TYPE.
     */
    fun getMimeType(fileNameArg: String): String? {
        val fileName = fileNameArg.lowercase()
        return when {
            fileName.endsWith(".png") -> "image/png"
            fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") -> "image/jpeg"
            fileName.endsWith(".webp") -> "image/webp"
            fileName.endsWith(".gif") -> "image/gif"
            else -> null
        }
    }


    /**
     * Image counterpart of queryMediaVideo: the Uri of a row whose DATA equals the exact path, or
     * null.
     */
    fun queryMediaImage(contentResolver: ContentResolver, imagePath: String): Uri? {
        val projection = arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA)
        val selection = MediaStore.Images.ImageColumns.DATA + " == ?"
        val selectionArgs = arrayOf(imagePath)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val exist: Boolean
        contentResolver.query(uri, projection, selection, selectionArgs, null)
            .use { cursor ->
                exist = cursor?.moveToNext() ?: false
                return if (exist) {
                    val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                    val id = cursor.getLong(columnIndex)
                    val finalUri = ContentUris.withAppendedId(uri, id)
                    LogUtils.d("query: path: $imagePath exists uri: $finalUri")
                    finalUri
                } else {
                    null
                }
            }
    }


    /**
     * Checks only READ_EXTERNAL_STORAGE, with no per-version split.
     */
    fun canReadInMediaStore(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * From Q on an app can insert into the shared media collections without a storage permission,
     * so true is returned; earlier the answer depends on WRITE_EXTERNAL_STORAGE.
     */
    fun canWriteInMediaStore(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }
   
    
    //根据媒体文件 Uri，转成 ContentUri
    fun convertMediaUriToContentUri(uri: Uri): Uri? {
        val segmentIndex = uri.lastPathSegment ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.getVolumeName(uri), segmentIndex.toLong())
        } else {
            MediaStore.Files.getContentUri(uri.pathSegments[0], segmentIndex.toLong())
        }
    }
    
    
    
    /**
    * MediaScannerConnection Wrapper
    * @param path 需要扫描的文件路径
    * @param mimeType 需要扫描的文件类型 {"image/jpeg"}
    * @return 返回媒体库数据 ContentUri，失败抛出异常
    */
    suspend fun scanPath(context: Context, path: String, mimeType: String) = suspendCancellableCoroutine<Uri> { cont ->
        MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf(mimeType)) { _, uri ->
            if (uri == null) {
                // A null Uri from the scanner means the file was not indexed; the wait then ends
                // by cancelling the continuation with this exception instead of resuming with a
                // value.
                cont.cancel(Exception("File $path could not be scanned"))
            } else {
                cont.resume(uri)
            }
        }
    }
    
    /**
    * MediaScannerConnection Wrapper
    * @param uri 需要扫描的文件 ContentUri
    * @param mimeType 需要扫描的文件类型 {"image/jpeg"}
    * @return 返回媒体库数据 ContentUri，失败抛出异常
    */
    suspend fun scanUri(context: Context, uri: Uri, mimeType: String): Uri {
        // MediaScannerConnection scans file paths, so the Uri is first resolved to its legacy DATA
        // path and that path is then scanned just as scanPath does.
        var path: String? = null
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null).use {
            if (it != null) {
                if (!it.moveToFirst()) {
                    LogUtils.e("Uri $uri could not be found")
                }
                val index = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                path = it.getString(index)
            }
        }
        return suspendCancellableCoroutine { cont ->
            MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf(mimeType)) { _, uri ->
                if (uri == null) {
                    cont.cancel(Exception("File $path could not be scanned"))
                } else {
                    cont.resume(uri)
                }
            }
        }
    }
    
    /**
     * Finds image rows whose DISPLAY_NAME equals fileName exactly, on the IO dispatcher. Each
     * match becomes an IMAGE entry with its content Uri and DATA path, while size, MIME type and
     * date are left as 0 or empty; no matches give an empty list, and a null cursor raises an
     * exception.
     */
    suspend fun queryMediaResources(context: Context,fileName:String):MutableList<HsMediaResource>{
        return withContext(Dispatchers.IO) {
            val mediaResources = ArrayList<HsMediaResource>()
            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA
           )

            val contentResolver = context.contentResolver
            val query = contentResolver.query(
                contentUri,
                projection,
                "${MediaStore.Images.Media.DISPLAY_NAME}=?",
                arrayOf(fileName),
                null
            ) ?: throw Exception("Query could not be executed")
            query.use { cursor ->
                while (cursor.moveToNext()) {
                    val mediaIdCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val mediaDisplayNameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val id = cursor.getLong(mediaIdCol)
                    val uri = ContentUris.withAppendedId(contentUri, id)
                    val displayName = cursor.getString(mediaDisplayNameCol) ?: ""

                    val relativeDir = cursor.getString(pathCol) ?: ""

                    val resourceMedia = HsMediaResource(
                        id = id,
                        uri = uri,
                        filename = displayName,
                        sizeOrDuration = 0L,
                        type = FileType.IMAGE,
                        mimeType = "",
                        path = relativeDir,
                        dateAdded = 0L
                    )
                    mediaResources.add(resourceMedia)
                }
            }
            mediaResources
        }
    }

    /**
     * 查询本地媒体文件
     */
    fun queryLocalMediaIterationAction(file: File, mediaList:MutableList<HsMediaResource>){
        // Walks the tree depth-first, appending to mediaList in listFiles order; an empty
        // directory, or one listFiles cannot read and returns null for, contributes nothing.
        if (file.isDirectory){
            val files = file.listFiles()
            if (files == null || files.isEmpty()) return
            for (child in files){
                queryLocalMediaIterationAction(child, mediaList)
            }

        }else{
            val lastModified: Long = file.lastModified()
            var type:FileType
            var mimeType:String
            var length=0L
            val extension= file.extension
            // Extension matching is case-sensitive, so "JPG" or "MP4" files are skipped like any
            // other; jpg, jpeg and png all become IMAGE tagged image/jpeg with their byte length,
            // and mp4 becomes VIDEO with its duration in milliseconds.
            when(extension){
                "jpg","jpeg","png"->{
                    type = FileType.IMAGE
                    length = file.length()
                    mimeType = "image/jpeg"
                }
                "mp4"->{
                    type = FileType.VIDEO
                    mimeType = "video/mp4"
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(file.absolutePath)
                        length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?:0
                    }catch (it:Exception){
                        LogUtils.e(it.message,it)
                    }finally {
                        retriever.release()
                    }

                }
                else ->{
                    return
                }
            }
            // Entries with length 0 are dropped, which covers empty image files and videos whose
            // duration could not be read.
            if(length > 0){
                val mediaResource = HsMediaResource(id = 0L, uri = null, filename = file.name, sizeOrDuration = length, type = type, mimeType= mimeType, path = file.absolutePath,dateAdded = lastModified)
                mediaList.add(mediaResource)
            }
        }

    }

    /**
     * Collects images from the per-device picture folder first, then videos from the per-device
     * video folder, on the IO dispatcher; a missing folder is only logged, so the list may be
     * empty, and entries stay in walk order without sorting.
     */
    suspend fun queryLocalMedia(userId:String,deviceId:String):MutableList<HsMediaResource>{
        return withContext(Dispatchers.IO) {
            val mediaList = ArrayList<HsMediaResource>()
            //查询图片媒体
            val imageDir = File(FileUtils.getDeviceInnerPictureDir(userId,deviceId))
            LogUtils.d("查询app本地图片相册 ${imageDir.absolutePath}")
            if(imageDir.exists()){
                queryLocalMediaIterationAction(imageDir, mediaList)
            }else{
                LogUtils.d("目录不存在：${imageDir.absolutePath}")
            }
            //查询视频媒体
            val videoDir = File(FileUtils.getDeviceInnerVideoDir(userId,deviceId))
            LogUtils.d("查询app本地视频相册 ${videoDir.absolutePath}")
            if(videoDir.exists()){
                queryLocalMediaIterationAction(videoDir,mediaList)
            }else{
                LogUtils.d("目录不存在：${videoDir.absolutePath}")
            }
            mediaList
        }
       
    }
    
    /**
     * Lists up to limit (default 50) of the newest image and video rows from the Files collection,
     * on the IO dispatcher, and returns them ordered oldest first.
     */
    suspend fun queryMediaResources(
        context: Context,
        userId: String,
        limit:Int = 50
    ): MutableList<HsMediaResource> {  
        LogUtils.d("查询系统相册")
        return withContext(Dispatchers.IO) {  
            val mediaResources = ArrayList<HsMediaResource>()

            // The Files collection is limited to images and videos; FileType.getEnum maps
            // MEDIA_TYPE to the entity's type.
            val contentUri = MediaStore.Files.getContentUri("external") ?: throw Exception("External Storage not available")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Video.Media.DURATION
           )  
           
            val contentResolver = context.contentResolver
            // The filter compares MEDIA_TYPE with FileType.IMAGE.value and FileType.VIDEO.value,
            // so those values must equal MediaStore's codes for the wanted row types; the
            // DATE_ADDED DESC order makes the limit keep the most recent rows.
            val query = contentResolver.query(
               contentUri,
               projection,
               "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?,?)",
               arrayOf(FileType.IMAGE.value.toString(), FileType.VIDEO.value.toString()),
               "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
           ) ?: throw Exception("Query could not be executed")  
        
            query.use { cursor ->  
                while (cursor.moveToNext() && mediaResources.size < limit) {
                    val mediaIdCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val mediaDisplayNameCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val mediaSizeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    val mediaTypeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    val mediaMimeTypeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                    val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val addDateCol  = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                    var durationCol = 0L
                    // sizeOrDuration gets DURATION when it can be read and falls back to SIZE if
                    // that throws, so the field may hold milliseconds or bytes.
                    try {
                        durationCol = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    }catch (it:Exception){
                        LogUtils.d(it.message)
                        durationCol = cursor.getLong(mediaSizeCol)
                    }
                    
                    val id = cursor.getLong(mediaIdCol)
                    // The Uri is built on the Files collection, so it addresses the row by _ID
                    // whatever its media type.
                    val uri = ContentUris.withAppendedId(contentUri, id)
                    val addDate = cursor.getLong(addDateCol)
                    val displayName = cursor.getString(mediaDisplayNameCol) ?: ""
                    val size = durationCol
                    val mediaType = cursor.getInt(mediaTypeCol)
                    val mimeType = cursor.getString(mediaMimeTypeCol) ?: ""
                    val relativeDir = cursor.getString(pathCol) ?: ""

                    val fileType = FileType.getEnum(mediaType)
                    val duration = size
                
                    val resourceMedia = HsMediaResource(  
                        id = id,  
                        uri = uri,
                        filename = displayName,
                        sizeOrDuration = duration,
                        type = fileType,
                        mimeType  = mimeType,
                        path = relativeDir,
                        dateAdded = addDate
                   )
                    mediaResources.add(resourceMedia)  
               }  
           }  
        
            // Sorting ascending by DATE_ADDED reverses the query order: with 120 rows and limit
            // 50, the 50 newest are read newest first and returned oldest first.
            if(mediaResources.size>1){
                mediaResources.sortBy { it.dateAdded }
            }
           mediaResources  
       }  
    }

    /**
     *  删除媒体资源，如果非由当前程序创建，可能会弹出 [securityIntentSender]
     */
    suspend fun deleteMediaResource(mediaResource: HsMediaResource): IntentSender? {
        // Entries without a Uri, such as those built by queryLocalMediaIterationAction, are
        // deleted straight from the file system, and null is returned.
        if (mediaResource.uri == null) {
            mediaResource.path?.apply {
                val result = File(this)
                if (result.exists()) {
                    result.delete()
                }
            }
            return null
        }
        val deleteUri = mediaResource.uri ?: return null
        var securityIntentSender: IntentSender? = null
        withContext(Dispatchers.IO) {  
            try {  
               // Deletes by Uri with an _ID selection; if no row is removed, the file at path is
               // deleted directly instead.
               val deleteRows = BaseApplication.getInstance().contentResolver.delete(deleteUri,"${MediaStore.Files.FileColumns._ID} = ?",  
                   arrayOf(mediaResource.id.toString())
               )
                LogUtils.d("Delete Row:${deleteRows}")
               //如果删除数据库资源失败由判断文件路径删除文件
               if(deleteRows==0){
                   mediaResource.path?.apply {
                       val result = File(this)
                       if (result.exists()) {
                           val deleteResult = result.delete()
                           LogUtils.d("Delete result: $deleteResult")
                       }
                   }
               }
            } catch (e: Exception) {  
                LogUtils.e(e.message,e)
               // On Q and later a RecoverableSecurityException means the item belongs to another
               // app, and its IntentSender is returned so the caller can ask the user; any other
               // exception is rethrown. Before Q every exception is only logged and null is
               // returned.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                   val recoverableSecurityException = e as? RecoverableSecurityException
                       ?: throw e
                   // 当前程序没有权限处理另一程序上的文件，需要弹窗让用户决定是否删除文件  
                   securityIntentSender =
                       recoverableSecurityException.userAction.actionIntent.intentSender
               } else {
                   securityIntentSender = null
               }
           }  
       }
        return securityIntentSender
    }
}
