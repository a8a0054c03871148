/*
 * Stores a video recorded from live view as a device_media row, then reads the row back with SQL.
 * The test checks that the user, media type, path and file size are kept. DBHelper is initialised
 * with the test application before the table is used.
 */
package com.hs.smart.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.hs.smart.iotplayers.db.DeviceMediaDBTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DBHelperTest {

    @Test
    fun videoRecordedFromLiveViewIsStored() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DBHelper.getInstance().init(app)
        // A 10-byte file, so the stored size can be checked exactly.
        val video = File(app.filesDir, "u1.CAM1.20260101.mp4").apply { writeBytes(ByteArray(10)) }

        // insert returns the new row id, which must be positive.
        val id = DeviceMediaDBTable.insert(DeviceMediaDBTable.DeviceMedia.livePlayRecordVideoFile("u1", "CAM1", video))

        assertTrue(id > 0)
        // Reads the raw row by device id, so the check covers the columns that were actually
        // written.
        DBHelper.getInstance().database.rawQuery(
            "SELECT user_id, media_type, file_path, file_size FROM device_media WHERE device_id = ?", arrayOf("CAM1")
        ).use {
            assertTrue(it.moveToFirst())
            assertEquals("u1", it.getString(0))
            assertEquals(DeviceMediaDBTable.MEDIA_TYPE_LIVE_RECORD_VIDEO, it.getInt(1))
            assertEquals(video.absolutePath, it.getString(2))
            assertEquals(10L, it.getLong(3))
        }
    }
}
