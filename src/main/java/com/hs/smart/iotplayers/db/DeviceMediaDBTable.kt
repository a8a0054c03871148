/*
 * Defines the device_media table and writes rows into DBHelper's database. DeviceMedia holds one
 * row's values, its factory fills them from a recorded file, and insert maps them onto the columns
 * named in CREATE_TABLE_SQL. DBHelper.init must have run before insert, or getDatabase throws.
 */
package com.hs.smart.iotplayers.db

import android.content.ContentValues
import com.hs.smart.db.DBHelper
import java.io.File

/**
 * Table of the media files a user recorded from a device (in DBHelper's database).
 */
object DeviceMediaDBTable {

    const val TABLE_NAME = "device_media"
    const val MEDIA_TYPE_LIVE_RECORD_VIDEO = 1

    const val CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, device_id TEXT, media_type INTEGER, " +
            "file_path TEXT, file_name TEXT, file_size INTEGER, create_time INTEGER)"

    class DeviceMedia(
        val userId: String,
        val deviceId: String?,
        val mediaType: Int,
        val filePath: String,
        val fileName: String,
        val fileSize: Long,
        val createTime: Long
    ) {
        companion object {
            /**
             * A video recorded while watching a device live.
             */
            fun livePlayRecordVideoFile(userId: String, deviceId: String?, file: File): DeviceMedia {
                // lastModified returns 0 when the file is missing or unreadable, and the current
                // time is used in that case; length likewise reads 0 for a missing file.
                return DeviceMedia(
                    userId, deviceId, MEDIA_TYPE_LIVE_RECORD_VIDEO, file.absolutePath, file.name,
                    file.length(), file.lastModified().takeIf { it > 0 } ?: System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * @return the row id, or -1 when the row could not be written
     */
    fun insert(media: DeviceMedia): Long {
        // The keys must match the column names in CREATE_TABLE_SQL; _id is left out so that SQLite
        // assigns it.
        val values = ContentValues().apply {
            put("user_id", media.userId)
            put("device_id", media.deviceId)
            put("media_type", media.mediaType)
            put("file_path", media.filePath)
            put("file_name", media.fileName)
            put("file_size", media.fileSize)
            put("create_time", media.createTime)
        }
        return DBHelper.getInstance().database.insert(TABLE_NAME, null, values)
    }
}
