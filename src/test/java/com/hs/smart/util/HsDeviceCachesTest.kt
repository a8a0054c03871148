/*
 * Exercises the shared device cache, which is a singleton. Each test installs its own list with
 * updateDeviceList, and the After hook empties it again so no devices carry into the next test.
 * Lookups are checked by id and channel, by id against the list the home page stored in
 * preferences, and for whether any bound device exists.
 */
package com.hs.smart.util

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.hs.smart.bean.device.HsDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The device lookups that screens and requests make by device id and channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HsDeviceCachesTest {

    /**
     * Builds a device with only the fields the cache reads. own maps to is_master 1 or 0, and
     * channel stays null unless given.
     */
    private fun device(id: String, model: String, channel: Int? = null, own: Boolean = true) = HsDevice().apply {
        setDeviceId(id)
        device_model = model
        this.channel = channel
        is_master = if (own) 1 else 0
    }

    /**
     * The two channels share the hub's id and differ only by channel, 0 and 1.
     */
    private val hub = device("HUB1", "SmartHub").apply {
        setIPCList(mutableListOf(device("HUB1", "IPC", 0), device("HUB1", "IPC", 1)))
    }
    private val camera = device("CAM1", "IPC")

    @After
    fun clear() {
        HsDeviceCaches.updateDeviceList(emptyList())
    }

    @Test
    fun hubChannelsAreFoundByChannel() {
        HsDeviceCaches.updateDeviceList(listOf(hub, camera))
        assertSame(hub.getIPCList()[1], HsDeviceCaches.getDeviceByIotIdChannel("HUB1", 1))
        // A channel of -1 or null means the hub itself, and a channel the hub lacks (5) gives
        // null. A plain camera is returned whatever channel is asked for.
        assertSame(hub, HsDeviceCaches.getDeviceByIotIdChannel("HUB1", -1))
        assertSame(hub, HsDeviceCaches.getDeviceByIotIdChannel("HUB1", null))
        assertNull(HsDeviceCaches.getDeviceByIotIdChannel("HUB1", 5))
        assertSame(camera, HsDeviceCaches.getDeviceByIotIdChannel("CAM1", 3))
        assertSame(hub, HsDeviceCaches.getHubDevice("HUB1"))
        assertNull(HsDeviceCaches.getHubDevice("CAM1"))
    }

    @Test
    fun deviceListStoredByTheHomePageIsTheFallback() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // OLD1 exists only in this stored JSON under the home page's key, not in the in-memory
        // list set next.
        SPUtils.getInstance(context).put("key_device_list_caches", """[{"device":{"device_id":"OLD1","name":"Porch"}}]""")
        HsDeviceCaches.updateDeviceList(listOf(camera))

        assertSame(camera, HsDeviceCaches.getDeviceByIotId("CAM1", context))
        assertEquals("Porch", HsDeviceCaches.getDeviceByIotId("OLD1", context)?.name)
        // Without a context the stored list cannot be read, so even a known stored id yields null.
        assertNull(HsDeviceCaches.getDeviceByIotId("OLD1", null))
        assertNull(HsDeviceCaches.getDeviceByIotId("NONE", context))
    }

    @Test
    fun ownCameraOrHubWithChannelCountsAsBoundDevice() {
        // Relies on the cache being empty, which the After hook ensures between tests.
        assertFalse(HsDeviceCaches.hasBindShelfDevice())
        // Neither counts: the camera is not owned (is_master 0), and the hub has no channels.
        HsDeviceCaches.updateDeviceList(listOf(device("S1", "IPC", own = false), device("HUB2", "SmartHub")))
        assertFalse(HsDeviceCaches.hasBindShelfDevice())
        HsDeviceCaches.updateDeviceList(listOf(hub))
        // An owned hub with channels counts.
        assertTrue(HsDeviceCaches.hasBindShelfDevice())
        HsDeviceCaches.updateDeviceList(listOf(camera))
        assertTrue(HsDeviceCaches.hasBindShelfDevice())
    }
}
