/*
 * Drives the pairing and scan screens under Robolectric against the `cloud` of AppTestBase and its
 * simulated LAN, hotspot and Bluetooth devices. startApp sets up the app's singletons and signs in
 * before each test. Each test seeds `cloud` with accounts and devices and starts a route through
 * ActivityJumpUtil or ARouter. It takes the started activity with opened and steps through
 * navigation destinations with click and waitFor. It then asserts destination ids, scan result
 * codes and what the cloud recorded: owners, device names, hub passwords and channels.
 */
package com.hs.devicepair.ui

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.google.gson.JsonObject
import com.hs.devicepair.R
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseCore
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.device.ShareDeviceInfo
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.bean.param.ShareTokenParam
import com.hs.smart.db.HsDBUtil
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.SPUtils
import com.hs.smart.util.SharePreferenceManager
import com.hs.smart.util.bluetooth.HsBluetoothManager
import com.hs.smart.view.EditFriendNameDialog
import com.xc.sv360.AppTestBase
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import com.fenlenia.lsapp.bitdogbro.common.R as CommonR

/**
 * Adding devices from the pairing routes against the stand-in cloud and its simulated devices.
 */
@Config(application = BaseApplication::class)
class HsDevicePairingTest : AppTestBase() {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    /**
     * The signed-in account of every test unless signIn switches accounts.
     */
    private val user = "ann@mail.example"
    /**
     * The 13-digit serial used for most devices; hotspot names (SV-) and the Bluetooth name (SV_)
     * are built from it.
     */
    private val camera = "5801064821241"

    @Before
    fun startApp() {
        // The core, caches, language, routing, http client and database are set up in turn, before
        // the first request in signIn.
        BaseCore.getInstance().init(app)
        HsStringCache.getInstance().init(app)
        SharePreferenceManager.getInstance().init(app)
        MultiLanguageUtil.init(app)
        ARouter.init(app)
        StringCache.getInstance().init(app)
        LongSeHttp.init(app, HttpApi.getBaseApi())
        HsDBUtil.init(app)
        // scanResultCode is static and would otherwise carry a previous test's result into the
        // next one.
        HsDeviceCaches.scanResultCode = null
        cloud.accounts.create(user, "Secret123")
        // Location and Wi-Fi state permissions are granted before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
        signIn(user)
    }

    private fun signIn(name: String) {
        // A user is kept before the request, so the cookie lookup doesn't start reloading one.
        LoginHandler.setMyUserInfo(HsUserInfo())
        val result = runBlocking {
            LongSeHttp.longSeLogin(LongSeLoginParam(name, MD5Util.getMD5Encoding("Secret123"), "test")).await()
        }.data!!
        // The new user info replaces the previous one, so a test can switch accounts, as the share
        // test does with owner and user.
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            userId = result.user_id
            userName = result.user_name
            sessionId = result.session_id
            sessionName = result.session_name
        })
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The limit is 30 seconds of wall time, not looper time.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each round moves the looper clock 250 ms so screen timers fire, then sleeps 5 ms so
            // background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(5)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun info(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        // Numbers stay JSON numbers and anything else becomes a string, e.g. info("device_model"
        // to "IPC_1") gives {"device_model":"IPC_1"}.
        pairs.forEach { (key, value) -> if (value is Number) addProperty(key, value) else addProperty(key, value.toString()) }
    }

    /** The activity the last route opened, started from the intent ARouter handed on. */
    private inline fun <reified A : android.app.Activity> opened(): ActivityController<A> {
        // Runs whatever the route posted to the main looper before the started intent is read.
        idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        // The controller is returned so tests can pause, resume or recreate the activity.
        return Robolectric.buildActivity(A::class.java, intent).setup()
    }

    private fun HsDevicePairingActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    private fun HsDevicePairingActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    private fun HsDevicePairingActivity.click(id: Int) {
        // Idles before the click so pending work lands first, and after so the click's effects are
        // applied.
        idle()
        findViewById<View>(id).performClick()
        idle()
    }

    private fun setWifi(ssid: String) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID is set in quotes, the form Android reports for named Wi-Fi networks.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("\"$ssid\"") })
    }

    /** Reset screen → AP pairing → Wi-Fi name and password → the device's hotspot → pairing. */
    private fun pairThroughHotspot(controller: ActivityController<HsDevicePairingActivity>, ssid: String, password: String, hotspotId: String) {
        val activity = controller.get()
        assertEquals(R.id.hsDevicePairResetDeviceFragment, activity.destination())
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        activity.click(R.id.btnPairedByAP)
        assertEquals(R.id.hsDevicePairConfigureWiFiFragment, activity.destination())
        activity.findViewById<EditText>(R.id.etWifiName).setText(ssid)
        activity.findViewById<EditText>(R.id.etWifiPassword).setText(password)
        activity.click(R.id.btnStartPairing)
        // The Wi-Fi name and password typed are the ones the device is given.
        assertEquals(R.id.hsDevicePairConnectDeviceApFragment, activity.destination())
        // The user joins the device's hotspot in the system settings and comes back.
        activity.click(R.id.btnStartPairing)
        // The joined network is SV- plus the device id. Pausing and resuming stands for the user
        // returning from settings, when the screen checks it.
        setWifi("SV-$hotspotId")
        controller.pause().resume()
        waitFor("the pairing screen") { activity.destination() == R.id.hsDevicePairApPairingFragment }
    }

    /**
     * Names of the account's devices on the server's first page of 20.
     */
    private fun deviceNames() = runBlocking { LongSeHttp.getDeviceListV2(1, 20).await() }.data!!.map { it.getDeviceName() }

    @Test
    fun lanCameraGivenTheWifiThroughItsHotspotIsBoundAndNamedInTheAccount() {
        // A camera on the LAN; the router name and password set below decide which credentials let
        // it join.
        val device = cloud.devices.addOnLan(camera, "IPC", 1, "192.168.1.20", 8000, info("device_model" to "IPC_1"))
        device.routerSsid = "Home"
        device.routerPassword = "pass1234"
        // The phone is on Home, the network given to the camera.
        setWifi("Home")
        // "Add device" on the home screen.
        ActivityJumpUtil.startPairDeviceActivity("", "", -1, -1, 0, null, "0")
        val controller = opened<HsDevicePairingActivity>()
        val activity = controller.get()
        assertEquals(R.id.hsDevicePairTypeFragment, activity.destination())
        val types = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Five device types; child 0 leads to camera setup.
        waitFor("the device types") { types.childCount == 5 }
        types.getChildAt(0).performClick()
        idle()
        assertEquals(R.id.hsConfigurationBluetoothFragment, activity.destination())
        activity.click(R.id.btnHubIpcNetworkConfig)

        pairThroughHotspot(controller, "Home", "pass1234", camera)

        waitFor("the pairing result") { activity.destination() == R.id.hsPairConfirmFragment }
        // Binding sets the device's owner to the signed-in user.
        assertEquals(cloud.accounts.find(user).userId, device.ownerId)
        // The Wi-Fi that worked is offered again for its name.
        assertEquals("pass1234", SPUtils.getInstance(app).getString("Home"))
        activity.click(R.id.deviceConfirmKnow)
        assertEquals(R.id.hsDevicePairDeviceNameConfigureFragment, activity.destination())
        activity.findViewById<EditText>(R.id.etDeviceName).setText("Front door")
        activity.click(R.id.setComplete)
        // Saving the name finishes the activity.
        waitFor("the name to be saved") { activity.isFinishing }
        // The account now lists one device under the name typed.
        assertEquals(listOf("Front door"), deviceNames())
    }

    @Test
    fun cameraGivenTheWrongWifiPasswordNeverJoinsAndPairingTimesOut() {
        val device = cloud.devices.addOnLan(camera, "IPC", 1, "192.168.1.20", 8000, info("device_model" to "IPC_1"))
        device.routerSsid = "Home"
        device.routerPassword = "pass1234"
        // A camera scanned earlier goes straight to its reset screen.
        ARouter.getInstance().build("/HsDevicePair/pair/entrance").withInt("DEVICE_TYPE", 1)
            .withString("device_id", camera).withInt("DEVICE_PAIR_MODE", 4).navigation()
        val controller = opened<HsDevicePairingActivity>()
        val activity = controller.get()

        pairThroughHotspot(controller, "Home", "wrong-pass", camera)

        waitFor("the pairing timeout") { activity.destination() == R.id.hsDevicePairFailureFragment }
        // The camera was never bound: it has no owner and the account lists no devices.
        assertNull(device.ownerId)
        assertTrue(deviceNames().isEmpty())
        // Retry goes back to the screen before the pairing run.
        activity.click(R.id.btnRetry)
        assertEquals(R.id.hsDevicePairConnectDeviceApFragment, activity.destination())
    }

    /**
     * A Bluetooth camera in reach: it advertises the pairing service, answers the info request with
     * its serial number and keeps every packet written to it.
     */
    private fun bluetoothCamera(name: String, serial: String): List<ByteArray> {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // A remote device at a fixed address with the given advertised name.
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName(name)
        val advert = byteArrayOf(2, 1, 6, 3, 2, 0xC0.toByte(), 0xFF.toByte())
        // One scan result built from the advert bytes, at a signal strength of -50.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advert), -50, 0))
        // 16-bit ids expanded with the Bluetooth base UUID.
        fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
        val service = BluetoothGattService(uuid("ffc0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val write = BluetoothGattCharacteristic(uuid("ffc1"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        val notify = BluetoothGattCharacteristic(uuid("ffc2"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        val written = mutableListOf<ByteArray>()
        // On each GATT connection the app's callback is wrapped: every call is forwarded and every
        // write is recorded.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val link = shadowOf(gatt)
            val app = link.gattCallback
            link.addDiscoverableService(service)
            link.allowCharacteristicNotification(notify)
            link.setGattCallback(object : BluetoothGattCallback() {
                override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = app.onConnectionStateChange(g, status, state)
                override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
                override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
                override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                    // The value is copied because the characteristic's array can be replaced by
                    // the next write.
                    written += c.value.clone()
                    app.onCharacteristicWrite(g, c, status)
                    // A write whose first byte is 0xD0 is answered with a notification on the
                    // notify characteristic.
                    if (c.value[0] == 0xD0.toByte()) {
                        // type 0, length, MTU 247 with its status bit, then the serial number
                        val sn = serial.toByteArray()
                        // For a 13-character serial the length byte is 3 + 13 = 16 and the size
                        // byte is 13, followed by the serial's bytes.
                        app.onCharacteristicChanged(g, notify, byteArrayOf(0, 0, (3 + sn.size).toByte(), 0x80.toByte(), 0xF7.toByte(), sn.size.toByte()) + sn)
                    }
                }
            })
            // Reports the link connected, which starts the app's callbacks.
            link.notifyConnection(device.address)
        }
        // The list fills as the app writes, so callers read it later.
        return written
    }

    @Test
    fun bluetoothCameraReceivesTheWifiInOneFrame() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        // The Bluetooth SDK is started only after the Bluetooth permissions are granted.
        HsBluetoothManager.getInstance().initSdk(app, 5)
        // The advertised name is SV_ plus the serial.
        val packets = bluetoothCamera("SV_$camera", camera)
        ActivityJumpUtil.startPairDeviceActivity("", "", -1, -1, 0, null, "0")
        val activity = opened<HsDevicePairingActivity>().get()
        val types = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the device types") { types.childCount == 5 }
        types.getChildAt(0).performClick()
        // Finding the camera over Bluetooth skips straight to Wi-Fi entry.
        waitFor("the camera found over Bluetooth") { activity.destination() == R.id.hsDevicePairConfigureWiFiFragment }
        activity.findViewById<EditText>(R.id.etWifiName).setText("Home")
        activity.findViewById<EditText>(R.id.etWifiPassword).setText("pass1234")
        activity.click(R.id.btnStartPairing)
        // Waits for a written packet whose first byte is 0xD2.
        waitFor("the Wi-Fi frame") { packets.any { it[0] == 0xD2.toByte() } }
        idle()
        // single asserts the Wi-Fi went over in exactly one frame.
        val frame = packets.filter { it[0] == 0xD2.toByte() }.single()
        // After its first three bytes the frame is JSON: s, p and b hold the network name,
        // password and serial.
        val wifi = JSONObject(String(frame, 3, frame.size - 3))
        assertEquals(listOf("Home", "pass1234", camera), listOf(wifi.getString("s"), wifi.getString("p"), wifi.getString("b")))
    }

    /** Starts hotspot pairing of the known camera and joins the hotspot of another device. */
    private fun joinAnotherDevicesHotspot(): ActivityController<HsDevicePairingActivity> {
        cloud.devices.addOnLan(camera, "IPC", 1, "192.168.1.20", 8000, info("device_model" to "IPC_1"))
        ARouter.getInstance().build("/HsDevicePair/pair/entrance").withInt("DEVICE_TYPE", 1)
            .withString("device_id", camera).withInt("DEVICE_PAIR_MODE", 4).navigation()
        val controller = opened<HsDevicePairingActivity>()
        val activity = controller.get()
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        activity.click(R.id.btnPairedByAP)
        activity.findViewById<EditText>(R.id.etWifiName).setText("Home")
        // The first tap leaves the Wi-Fi screen, the second the hotspot instructions; no password
        // is typed.
        activity.click(R.id.btnStartPairing)
        activity.click(R.id.btnStartPairing)
        // The joined hotspot names a different serial than the camera being paired.
        setWifi("SV-5801064829999")
        controller.pause().resume()
        return controller
    }

    @Test
    fun hotspotOfAnotherDeviceIsRefusedWhenTheDeviceIsKnown() {
        val controller = joinAnotherDevicesHotspot()
        val activity = controller.get()
        // Two seconds of looper time let the hotspot check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(R.id.hsDevicePairConnectDeviceApFragment, activity.destination())
        val refusal = activity.getString(R.string.hs_device_wifi_limit_android, "5801064829999")
        // The refusal dialog is tagged with its own text, which names the other serial.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(refusal) != null)
    }

    @Test
    fun hotspotIsCheckedAgainWhenTheUserComesBackAfterARefusal() {
        val controller = joinAnotherDevicesHotspot()
        val activity = controller.get()
        // Lets the refusal show before the user switches networks.
        idle()

        // Refused, the user joins the hotspot of the right camera and comes back.
        setWifi("SV-$camera")
        controller.pause().resume()
        waitFor("the pairing screen") { activity.destination() == R.id.hsDevicePairApPairingFragment }
    }

    @Test
    fun scannedDeviceCodeOpensPairingForTheDevicesType() {
        cloud.devices.add(null, camera, info("device_model" to "IPC_1", "device_module_type" to "wifi"))
        // Unowned, offline and with a wifi module.
        cloud.devices.get(camera).online = false
        ActivityJumpUtil.startScan("1")
        val scan = opened<HsScanActivity>().get()

        // The code is handled as if read by the camera.
        scan.solveResult(camera)

        waitFor("the pairing route") { scan.isFinishing }
        val pairing = opened<HsDevicePairingActivity>().get()
        assertEquals(1, pairing.mDeviceType)
        assertEquals(camera, pairing.mDeviceId)
        // The scan hands on error code 1200, and pairing starts at the Bluetooth configuration
        // screen.
        assertEquals("1200", pairing.mErrorCode)
        assertEquals(R.id.hsConfigurationBluetoothFragment, pairing.destination())
    }

    @Test
    fun scannedCodesAreSortedByOwnerAndModel() {
        val other = "friend@mail.example"
        cloud.accounts.create(other, "Secret123")
        cloud.devices.add(user, "5801064820001", info("device_module_type" to "wifi"))
        cloud.devices.add(other, "5801064820002", info("device_module_type" to "wifi"))
        cloud.devices.add(null, "5801064820003", info("device_model" to "IPC_1"))
        cloud.devices.add(null, "5801064820004", info("device_module_type" to "4G"))

        // Each scan opens a fresh scan screen in mode 2, clears the last result and waits for the
        // screen to finish.
        fun scanInAddMode(code: String) = Robolectric.buildActivity(HsScanActivity::class.java,
            Intent(app, HsScanActivity::class.java).putExtra("scan_scan_mode", "2")).setup().get().also {
            HsDeviceCaches.scanResultCode = null
            it.solveResult(code)
            waitFor("the scan result of $code") { it.isFinishing }
        }

        scanInAddMode("5801064820001")
        // The user's own device gives 400, another account's device 900.
        assertEquals(400, HsDeviceCaches.scanResultCode!!.code)
        scanInAddMode("5801064820002")
        assertEquals(900, HsDeviceCaches.scanResultCode!!.code)
        // No module type: a device the app doesn't know how to pair.
        scanInAddMode("5801064820003")
        assertEquals(1400, HsDeviceCaches.scanResultCode!!.code)
        scanInAddMode("5801064820004")
        HsDeviceCaches.scanResultCode!!.let {
            assertEquals(1200, it.code)
            // The 4G device maps to device type 2 and reports online as "1".
            assertEquals(2, it.scanResult!!.deviceType)
            assertEquals("1", it.scanResult!!.online)
        }
        // Only 13-digit numbers are device codes.
        scanInAddMode("580106482000")
        assertEquals(800, HsDeviceCaches.scanResultCode!!.code)
        scanInAddMode("58010648200AB")
        assertEquals(800, HsDeviceCaches.scanResultCode!!.code)
        // A well-formed code the cloud doesn't know.
        scanInAddMode("5801064829999")
        assertEquals(700, HsDeviceCaches.scanResultCode!!.code)
    }

    @Test
    fun onlineFourGDeviceIsBoundByItsCode() {
        cloud.devices.add(null, camera, info("device_module_type" to "4G"))
        // Opens pairing straight from a 4G device's id, with code 1200 and online "1".
        ActivityJumpUtil.startPairDeviceActivity(null, camera, -1, 2, 0, "1200", "1")
        val activity = opened<HsDevicePairingActivity>().get()

        waitFor("the pairing result") { activity.destination() == R.id.hsPairConfirmFragment }
        assertEquals(cloud.accounts.find(user).userId, cloud.devices.get(camera).ownerId)
        activity.click(R.id.deviceConfirmKnow)
        activity.findViewById<EditText>(R.id.etDeviceName).setText("Car park")
        activity.click(R.id.setComplete)
        waitFor("the name to be saved") { activity.isFinishing }
        assertEquals(listOf("Car park"), deviceNames())
    }

    @Test
    fun offlineFourGDeviceIsBoundOnceItComesOnline() {
        cloud.devices.add(null, camera, info("device_module_type" to "4G")).online = false
        ActivityJumpUtil.startPairDeviceActivity(null, camera, -1, 2, 0, "1200", "0")
        val activity = opened<HsDevicePairingActivity>().get()
        // Offline, pairing starts at the screen about starting the device.
        assertEquals(R.id.hsDevicePairStartupDeviceFragment, activity.destination())
        activity.click(R.id.btnDeviceConnectedSuccess)
        assertEquals(R.id.hsDevicePairApPairingFragment, activity.destination())
        // Twenty seconds of looper time while offline leave the device unbound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertNull(cloud.devices.get(camera).ownerId)

        // Once online, the pairing still running binds it.
        cloud.devices.get(camera).online = true

        waitFor("the pairing result") { activity.destination() == R.id.hsPairConfirmFragment }
        assertEquals(cloud.accounts.find(user).userId, cloud.devices.get(camera).ownerId)
    }

    @Test
    fun fourGDeviceOfAnotherAccountIsReported() {
        val other = "friend@mail.example"
        cloud.accounts.create(other, "Secret123")
        cloud.devices.add(other, camera, info("device_module_type" to "4G"))
        ActivityJumpUtil.startPairDeviceActivity(null, camera, -1, 2, 0, "1200", "1")
        val activity = opened<HsDevicePairingActivity>().get()

        waitFor("the pairing result") { activity.destination() == R.id.hsPairConfirmFragment }
        // Confirm code 300, and the device stays with the other account.
        assertEquals(300, activity.mViewModel.mDeviceConfirmCode)
        assertEquals(cloud.accounts.find(other).userId, cloud.devices.get(camera).ownerId)
        activity.click(R.id.deviceConfirmKnow)
        // Acknowledging the result finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharedDeviceIsAddedFromTheScannedShareCode() {
        val owner = "owner@mail.example"
        cloud.accounts.create(owner, "Secret123")
        cloud.devices.add(owner, camera, info("name" to "Garden"))
        // The share token needs the owner's session, so signIn switches to the owner and then
        // back.
        signIn(owner)
        val token = runBlocking {
            LongSeHttp.getShareQrCodeToken(ShareTokenParam(listOf(ShareDeviceInfo(null, camera, -1, arrayOf())))).await()
        }.data!!.token
        signIn(user)
        ActivityJumpUtil.startScan("4")
        val scan = opened<HsScanActivity>().get()
        // Scan mode 4 hides manual number input.
        assertEquals(View.GONE, scan.findViewById<View>(R.id.tvInputManual).visibility)

        scan.solveResult(token)

        waitFor("the share to be added") { scan.isFinishing }
        assertEquals(100, HsDeviceCaches.scanResultCode!!.code)
        assertEquals(listOf("Garden"), deviceNames())

        // A share code is used once.
        HsDeviceCaches.scanResultCode = null
        val again = Robolectric.buildActivity(HsScanActivity::class.java,
            Intent(app, HsScanActivity::class.java).putExtra("scan_scan_mode", "4")).setup().get()
        again.solveResult(token)
        waitFor("the second scan") { again.isFinishing }
        // A second use of the same token gives 3003.
        assertEquals(3003, HsDeviceCaches.scanResultCode!!.code)
    }

    /** "Add device" → Smart hub in the type picker: the scan screen of hub pairing. */
    private fun openHubPairing(): HsDevicePairingActivity {
        ActivityJumpUtil.startPairDeviceActivity("", "", -1, -1, 0, null, "0")
        val activity = opened<HsDevicePairingActivity>().get()
        val types = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the device types") { types.childCount == 5 }
        // Child 3 of the type list.
        types.getChildAt(3).performClick()
        idle()
        // Hub pairing starts on the QR scan screen.
        assertEquals(R.id.hsDevicePairScanQrCodeFragment, activity.destination())
        return activity
    }

    /** The device number typed on the scan screen. */
    private fun HsDevicePairingActivity.typeNumber(number: String) {
        click(R.id.tvInputManual)
        // The number input is a dialog among the screen's child fragments.
        val input = screen().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        input.findViewById<EditText>(R.id.tv_edit).setText(number)
        input.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
    }

    private fun HsDevicePairingActivity.list() = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun hubPasswordMustMixTwoKindsOfCharactersBeforeTheHubIsBound() {
        val hub = "5801064825555"
        // An unowned hub of model SmartHub.
        cloud.devices.add(null, hub, info("device_model" to "SmartHub"))
        val activity = openHubPairing()
        activity.typeNumber(hub)
        waitFor("the connect-type screen") { activity.destination() == R.id.hsDevicePairSmartHubConnectTypeFragment }
        activity.click(R.id.btnWiredConnect)
        activity.click(R.id.btnNext)
        waitFor("the password screen") { activity.destination() == R.id.hsDevicePairSmartHubInitPasswordFragment }
        val password = activity.findViewById<EditText>(R.id.etPassword)
        val next = activity.findViewById<View>(R.id.btnNext)

        // Each typed password is paired with whether Next should enable. One kind of character is
        // refused, e.g. abcdefgh or 12345678; two kinds such as abcd1234, Abcdefgh or abcd!@#$
        // pass.
        for ((typed, allowed) in listOf("abcdefgh" to false, "12345678" to false, "abcd1234" to true,
                "ABCDEFGH" to false, "Abcdefgh" to true, "abcd!@#$" to true)) {
            password.setText(typed)
            idle()
            // The typed password is the assertion message, so a failure names it.
            assertEquals(typed, allowed, next.isEnabled)
        }
        password.setText("Hub12345")
        activity.click(R.id.btnNext)

        waitFor("the naming screen") { activity.destination() == R.id.hsDevicePairDeviceNameConfigureFragment }
        assertEquals(cloud.accounts.find(user).userId, cloud.devices.get(hub).ownerId)
        // The hub's default name is SV Home Hub with its serial in brackets.
        assertEquals("SV Home Hub($hub)", deviceNames().single())
        // The password typed is stored on the cloud device as local_pwd.
        assertEquals("Hub12345", cloud.devices.get(hub).info.get("local_pwd").asString)
        // The naming screen is open, so the activity has not finished.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun hubFoundOnTheLanIsBoundWithThePasswordCreatedForIt() {
        val hub = "5801064825556"
        cloud.devices.addOnLan(hub, "HUB", 4, "192.168.1.30", 9000, info("device_model" to "HUB_4"))
        val activity = openHubPairing()
        activity.click(R.id.tvIntranetDevice)
        assertEquals(R.id.hsSearchLanDeviceFragment, activity.destination())
        // The LAN search lists the hub as one row.
        waitFor("the hub on the LAN") { activity.list().childCount == 1 }
        activity.list().getChildAt(0).performClick()
        waitFor("the password screen") { activity.destination() == R.id.hsDevicePairSmartHubInitPasswordFragment }
        activity.findViewById<EditText>(R.id.etPassword).setText("Lan12345")
        activity.click(R.id.btnNext)

        waitFor("the naming screen") { activity.destination() == R.id.hsDevicePairDeviceNameConfigureFragment }
        assertEquals(cloud.accounts.find(user).userId, cloud.devices.get(hub).ownerId)
        assertEquals("Lan12345", cloud.devices.get(hub).info.get("local_pwd").asString)
    }

    @Test
    fun hubWithAPasswordIsBoundOnlyWithThatPassword() {
        val hub = "5801064825557"
        // A hub whose local_pwd is already set.
        cloud.devices.add(null, hub, info("device_model" to "HUB_4", "local_pwd" to "Abc12345"))
        ActivityJumpUtil.startPairDeviceActivity(null, hub, -1, 4, 0, "1200", "1")
        val activity = opened<HsDevicePairingActivity>().get()
        activity.click(R.id.btnWiredConnect)
        activity.click(R.id.btnNext)
        waitFor("the password screen") { activity.destination() == R.id.hsDevicePairSmartHubInitPasswordFragment }
        val password = activity.findViewById<EditText>(R.id.etPassword)

        password.setText("Wrong1234")
        activity.click(R.id.btnNext)
        // A wrong password sets the confirm code to 700, leaves the password screen open and the
        // hub unbound.
        waitFor("the refusal") { activity.mViewModel.mDeviceConfirmCode == 700 }
        assertEquals(R.id.hsDevicePairSmartHubInitPasswordFragment, activity.destination())
        assertNull(cloud.devices.get(hub).ownerId)

        password.setText("Abc12345")
        activity.click(R.id.btnNext)
        waitFor("the naming screen") { activity.destination() == R.id.hsDevicePairDeviceNameConfigureFragment }
        assertEquals(cloud.accounts.find(user).userId, cloud.devices.get(hub).ownerId)
    }

    /** The channel screen's default free channel → reset screen → the hub binds the camera. */
    private fun HsDevicePairingActivity.bindOnFreeChannel() {
        waitFor("the channel screen") { destination() == R.id.hsSelectChannelFragment }
        val next = findViewById<View>(R.id.setComplete)
        // Next enables once the screen has picked a free channel.
        waitFor("a free channel") { next.isEnabled }
        click(R.id.setComplete)
        assertEquals(R.id.hsDevicePairResetDeviceFragment, destination())
        findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // The hub's network configuration is started from the reset screen.
        click(R.id.btnHubIpcNetworkConfig)
        waitFor("the pairing result") { destination() == R.id.hsPairConfirmFragment }
    }

    @Test
    fun camerasTakeTheHubsFreeChannelsAndAnOnvifCameraItsOwnCredentials() {
        // A hub of the user whose channel 0 is taken by a camera.
        val hub = cloud.devices.add(user, "5801064827000", info("device_model" to "HUB_4"))
        cloud.devices.addChannel(hub, 0, "5801064827001", info("device_model" to "IPC_1"))
        // A LAN camera behind the hub with account admin and a password, the one listed among the
        // hub's nearby cameras.
        cloud.devices.addLanCamera(hub, "5801064827002", "192.168.1.40", 80, 2, "admin", "cam12345")
        // An unowned camera, added below by typing its number.
        cloud.devices.add(null, "5801064827003", info("device_model" to "IPC_1"))

        // "Add" in the hub manager, then the hub's nearby cameras.
        ActivityJumpUtil.startPairDeviceActivity(hub.deviceId, "", -1, 5, 0, null, "0")
        val onvif = opened<HsDevicePairingActivity>().get()
        onvif.click(R.id.tvIntranetDevice)
        waitFor("the hub's nearby cameras") { onvif.list().childCount == 1 }
        // This local signIn shadows the class's signIn: it taps the listed camera and fills its
        // credential dialog.
        fun signIn(account: String, password: String) {
            onvif.list().getChildAt(0).performClick()
            idle()
            val dialog = onvif.screen().childFragmentManager.fragments.filterIsInstance<HsPasswordDialog>().single().requireView()
            dialog.findViewById<EditText>(R.id.tvAccount).setText(account)
            dialog.findViewById<EditText>(R.id.tvPassword).setText(password)
            dialog.findViewById<View>(R.id.tvRight).performClick()
            idle()
        }
        signIn("admin", "wrong")
        waitFor("the refusal") { toast() == onvif.getString(R.string.hs_incorrect_account_password) }
        // A refused sign-in stays on the nearby camera list.
        assertEquals(R.id.hsSmartHubBindableIpcListFragment, onvif.destination())
        signIn("admin", "cam12345")
        onvif.bindOnFreeChannel()

        // A camera typed by its number.
        ActivityJumpUtil.startPairDeviceActivity(hub.deviceId, "", -1, 5, 0, null, "0")
        val typed = opened<HsDevicePairingActivity>().get()
        typed.typeNumber("5801064827003")
        typed.bindOnFreeChannel()

        // Channel 0 is kept, the ONVIF camera took channel 1 and the typed camera channel 2.
        assertEquals(mapOf(0 to "5801064827001", 1 to "5801064827002", 2 to "5801064827003"), hub.channels.mapValues { it.value.deviceId })
    }

    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(CommonR.id.tvContent)?.text?.toString()

    @Test
    fun theOnvifSignInDialogComesBackAfterTheScreenTurns() {
        val hub = cloud.devices.add(user, "5801064827000", info("device_model" to "HUB_4"))
        cloud.devices.addLanCamera(hub, "5801064827002", "192.168.1.40", 80, 2, "admin", "cam12345")
        ActivityJumpUtil.startPairDeviceActivity(hub.deviceId, "", -1, 5, 0, null, "0")
        val pairing = opened<HsDevicePairingActivity>()
        pairing.get().click(R.id.tvIntranetDevice)
        waitFor("the hub's nearby cameras") { pairing.get().list().childCount == 1 }
        pairing.get().list().getChildAt(0).performClick()
        idle()
        // single asserts the password dialog is showing before the activity is recreated.
        pairing.get().screen().childFragmentManager.fragments.filterIsInstance<HsPasswordDialog>().single()

        // The system makes the showing dialog again from its class, without arguments.
        pairing.recreate()
        // After recreate the dialog must be found again in the new activity's screen.
        pairing.get().screen().childFragmentManager.fragments.filterIsInstance<HsPasswordDialog>().single()
    }

    @Test
    fun theNumberInputOfTheScanScreenComesBackAfterTheScreenTurns() {
        ActivityJumpUtil.startScan("1")
        val scan = opened<HsScanActivity>()
        scan.get().findViewById<View>(R.id.tvInputManual).performClick()
        idle()
        // single asserts the number input dialog is showing before the activity is recreated.
        scan.get().supportFragmentManager.fragments.filterIsInstance<EditFriendNameDialog>().single()

        // The system makes the showing dialog again from its class, without arguments.
        scan.recreate()
        scan.get().supportFragmentManager.fragments.filterIsInstance<EditFriendNameDialog>().single()
    }
}
