/*
 * Robolectric tests of the album screen. Each test signs a cloud user in, caches one camera, and
 * writes snapshots or recordings through HsMediaTool with chosen modification times. It then opens
 * the album by route, waits for the grid to settle, drives clicks, and checks rows, files on disk,
 * toasts, MediaStore rows or shadow state. signIn has to run before any file is written, because
 * each file path carries userId. The written counter orders the times of all files made in one
 * test.
 */
package com.hs.main.album

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.main.MediaScreenTestBase
import com.hs.main.R
import com.hs.main.adapter.HsAlbumAdapter
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.entity.FileType
import com.hs.smart.util.FileUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import java.io.File
import java.time.ZonedDateTime
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The local album, opened by its route, over files written where and as HsMediaTool writes them:
 * snapshots and recordings of the signed-in user, per device, named "user.device.time.ext".
 */
class HsAlbumTest : MediaScreenTestBase() {
    /**
     * Set in signIn and passed to every file writer, so files only match the signed-in user.
     */
    private lateinit var userId: String
    private val camera = "CAM0000001"

    @Before
    fun signIn() {
        userId = cloud.accounts.create("album@example.com", "Secret123").userId
        LoginHandler.setMyUserInfo(HsUserInfo().apply { userId = this@HsAlbumTest.userId })
        // This single cached device supplies the "Front door" title that the album shows when
        // opened with camera.
        HsDeviceCaches.updateDeviceList(listOf(HsDevice().apply { setDeviceId(camera); name = "Front door"; is_master = 1 }))
    }

    @After
    fun clearDevices() {
        // Empties the static device cache so the device does not carry into the next test.
        HsDeviceCaches.updateDeviceList(emptyList())
    }

    /**
     * Shared by every at() call in a test. Each call adds one more minute, so same-day files still
     * get distinct, ordered times. For example, snapshot(1), snapshot(0) and recording(0) get
     * offsets of 0, 1 and 2 minutes.
     */
    private var written = 0L

    /** Noon [daysAgo] days back, a minute later for each file written. */
    private fun at(daysAgo: Long) = ZonedDateTime.now().withHour(12).minusDays(daysAgo).plusMinutes(written++).toInstant().toEpochMilli()

    private fun snapshot(daysAgo: Long): File {
        Thread.sleep(2) // the name carries the millisecond
        // The !! makes the test fail at once if saving returns null.
        return HsMediaTool.saveBitmapToFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), userId, camera)!!
            .apply { setLastModified(at(daysAgo)) }
    }

    /** A recording as the live view writes it; the device's media framework reads it as 5 s long. */
    private fun recording(daysAgo: Long): File {
        val file = File(FileUtils.getRecordVideoInternalFullPath(userId, camera))
        file.writeBytes(ByteArray(64))
        file.setLastModified(at(daysAgo))
        // Registers the 5000 ms duration under the file's absolute path for both the retriever
        // shadow and the player shadow. This way, whichever of the two reads the file finds it.
        // MediaInfo(5000, 0) means 5000 ms long with no preparation delay.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.absolutePath), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
        return file
    }

    private fun openAlbum(deviceId: String?): FragmentActivity {
        // A null device_id opens the album without a device, whose title is "My album".
        ARouter.getInstance().build("/Main/album/list").withString("device_id", deviceId).withInt("device_channel", -1).navigation()
        return started()
    }

    private fun FragmentActivity.grid(): RecyclerView = findViewById(R.id.recyclerView)

    /**
     * The list the adapter's differ has applied, subtitle rows included, rather than what is laid
     * out on screen.
     */
    private fun FragmentActivity.rows() = (grid().adapter as HsAlbumAdapter).differ.currentList

    /** Opens the item at [position] of the grid and gives the detail page shown. */
    private fun FragmentActivity.openDetail(position: Int): View {
        grid().row(position).performClick()
        idleUntil { screen() is HsAlbumDetailFragment }
        val pager = findViewById<ViewPager2>(R.id.viewPager2)
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, so the shown page is
        // that view's row at currentItem.
        return (pager.getChildAt(0) as RecyclerView).row(pager.currentItem)
    }

    @Test
    fun filesOfOneDeviceAreGroupedByDayNewestFirstInThreeColumns() {
        // Written oldest first, so today's video ends up newest: noon plus 2 minutes, then the
        // photo at noon plus 1 minute.
        val older = snapshot(1)
        val photo = snapshot(0)
        val video = recording(0)
        // The name lacks the user.device.time pattern, and the expected count of 5 (2 day headers
        // plus 3 files) shows it is left out.
        File(photo.parentFile, "notes.jpg").writeBytes(ByteArray(16))

        val album = openAlbum(camera)
        idleUntil { album.grid().adapter?.itemCount == 5 }

        assertEquals("Front door", album.findViewById<TextView>(R.id.titleText).text.toString())
        val rows = album.rows()
        // Traced: today's header, then the video and photo newest first, then yesterday's header
        // and the older snapshot.
        assertEquals(listOf(FileType.SUBTITLE, FileType.VIDEO, FileType.IMAGE, FileType.SUBTITLE, FileType.IMAGE), rows.map { it.type })
        assertEquals(listOf(video.absolutePath, photo.absolutePath, older.absolutePath), rows.filter { it.type != FileType.SUBTITLE }.map { it.path })
        val grid = album.grid().layoutManager as GridLayoutManager
        assertEquals(3, grid.spanCount)
        // Header rows span all 3 columns; file rows take one.
        assertEquals(3, grid.spanSizeLookup.getSpanSize(0))
        assertEquals(1, grid.spanSizeLookup.getSpanSize(1))
    }

    @Test
    fun anAlbumWithoutFilesShowsTheEmptyText() {
        val album = openAlbum(null)
        idleUntil { album.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals("My album", album.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(0, album.grid().adapter!!.itemCount)
    }

    @Test
    fun selectAllThenDeleteRemovesTheFiles() {
        val files = listOf(snapshot(0), snapshot(0), snapshot(2))
        val album = openAlbum(camera)
        // Three files over two days give 2 headers plus 3 files, which makes 5 rows.
        idleUntil { album.grid().adapter?.itemCount == 5 }

        // Long-clicking the first file row enters selection mode, which shows the select-all box
        // and the delete button.
        album.grid().row(1).performLongClick()
        val selectAll = album.findViewById<View>(R.id.cbSelectAll)
        // The click is made while the box reports pressed, as a touch would leave it.
        selectAll.isPressed = true
        selectAll.performClick()
        album.findViewById<View>(R.id.btnDelete).performClick()
        confirmDialog()

        idleUntil { album.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        files.forEach { assertFalse(it.exists()) }
        assertEquals("Deleted", latestToast())
    }

    @Test
    fun detailSharesSavesAndDeletesThePictureShown() {
        val kept = snapshot(0)
        val shown = snapshot(0)
        val album = openAlbum(camera)
        // One header plus two pictures. Row 1 is the newest, shown, because it was written a
        // minute after kept.
        idleUntil { album.grid().adapter?.itemCount == 3 }
        val page = album.openDetail(1)

        page.findViewById<View>(R.id.ivShare).performClick()
        // Sharing starts a chooser rather than a specific app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        page.findViewById<View>(R.id.ivDownload).performClick()
        // Saving runs asynchronously, so the test waits for the MediaStore row before checking the
        // toast and the copy.
        idleUntil { media.rows.isNotEmpty() }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hs_common_save_success), latestToast())
        // The single inserted row points at a copy that must match the shown picture byte for
        // byte.
        assertArrayEquals(shown.readBytes(), File(media.rows.values.single()[MediaStore.MediaColumns.DATA] as String).readBytes())

        page.findViewById<View>(R.id.ivDelete).performClick()
        confirmDialog()
        idleUntil { !shown.exists() }
        // Deleting from the detail removes only the picture on that page.
        assertTrue(kept.exists())
        assertEquals("Deleted", latestToast())
    }

    @Test
    fun aRecordingPlaysInTheDetail() {
        recording(0)
        val album = openAlbum(camera)
        // One header plus the recording.
        idleUntil { album.grid().adapter?.itemCount == 2 }
        val page = album.openDetail(1)

        // The play button hides once playback has started, and the texture then replaces the still
        // preview.
        idleUntil { page.findViewById<View>(R.id.btnPlay).visibility == View.GONE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.textureView).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ivPreview).visibility)
    }

    /** The device's retriever holds native resources from setDataSource until release(); [open] keeps those not released. */
    @Implements(MediaMetadataRetriever::class)
    class ReleaseTrackingRetriever : ShadowMediaMetadataRetriever() {
        @Implementation
        override fun setDataSource(path: String) {
            super.setDataSource(path)
            // Tracked from here until release() removes it.
            open += this
        }

        @Implementation
        protected fun release() {
            open -= this
        }

        companion object {
            /**
             * Static, so it outlives each test and is cleared at the start of the one using it. It
             * is synchronized because the code under test may set and release retrievers on
             * threads other than the test's.
             */
            val open: MutableSet<ReleaseTrackingRetriever> = Collections.synchronizedSet(HashSet())
        }
    }

    @Test
    @Config(shadows = [ReleaseTrackingRetriever::class])
    fun listingAndSavingARecordingReleaseTheirRetrievers() {
        ReleaseTrackingRetriever.open.clear()
        recording(0)
        val album = openAlbum(camera)
        idleUntil { album.grid().adapter?.itemCount == 2 }
        album.openDetail(1).findViewById<View>(R.id.ivDownload).performClick()
        idleUntil { media.rows.isNotEmpty() }

        // Both reading the duration for the grid and saving the recording must have released every
        // retriever they opened.
        assertEquals(emptySet<ReleaseTrackingRetriever>(), ReleaseTrackingRetriever.open)
    }
}
