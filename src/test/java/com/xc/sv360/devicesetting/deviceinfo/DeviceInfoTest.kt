/*
 * Robolectric tests that create an account and a camera in the base class's cloud, sign in, and
 * open screens the way the app does, through ActivityJumpUtil. They then check either the views or
 * the parameters the camera received. The Wi-Fi tests share one setup: cameraSeeingTheGarage
 * creates a camera whose DEVICE_GET_AP answer lists two networks. pickGarage then picks the second
 * row, and confirmPassword fills the dialog that this click opens. Order matters, because
 * confirmPassword finds exactly one dialog only after pickGarage has idled. The lifecycle tests
 * use the controller from openWifiScreen to stop, recreate or destroy the screen before or after
 * the camera answers.
 */
package com.xc.sv360.devicesetting.deviceinfo

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.device.api.HsDeviceAction
import com.hs.main.home.MainActivity
import com.hs.smart.dialog.HsOneButtonTipDialog
import com.xc.sv360.devicesetting.camerasetting.WifiSettingActivity
import com.xc.sv360.devicesetting.dialog.WiFiConfigOptDialog
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import com.xc.sv360.devicesetting.databinding.FragmentShareQrCodeBinding
import com.xc.sv360.devicesetting.share.HsDeviceShareActivity
import com.xc.sv360.devicesetting.share.HsShareQrCodeFragment
import com.xc.p2pVideo.SimDeviceLink
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.cloud.DeviceApi
import com.fenlenia.lsapp.bitdogbro.common.R as CommonR

/** The device information screen, from a camera's settings, with the network data the cloud reports. */
class DeviceInfoTest : DeviceSettingTestBase() {
    /**
     * Every test creates this account in the cloud before signIn, and the camera is added under
     * it.
     */
    private val owner = "owner@mail.example"

    @Test
    fun showsTheDeviceAndItsNetworkAndItsDeviceCode() {
        cloud.accounts.create(owner, password)
        // The IP and MAC in device_info_extend are the only network values given, so every other
        // network row is expected to stay hidden.
        cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1,
            "device_info_extend":{"ip_addr":"192.168.1.20","mac":"AA:BB:CC:DD:EE:01"}}"""))
        signIn(owner)
        // The settings route is started first, with no extra argument and channel -1, before its
        // activity is opened.
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val settings = open(DeviceSettingsActivity::class.java)
        // The home fragment must be on screen before its binding is read, or the click below has
        // no target.
        settings.waitForScreen<DeviceSettingsHomeFragment>()
        settings.binding<FragmentDeviceSettingsHomeBinding>().deviceInfoRel.performClick()
        val info = open(DeviceInfoActivity::class.java)
        // Name and ID come with the route and are checked at once, while the network rows are
        // filled later and are polled for.
        assertEquals("Garden", info.findViewById<TextView>(R.id.deviceNameTv).text.toString())
        assertEquals("CAM0001", info.findViewById<TextView>(R.id.deviceIdTv).text.toString())
        waitFor("the network data") { info.findViewById<TextView>(R.id.ipAdressTv).text.toString() == "192.168.1.20" }
        // The IP row becomes visible once its text is set; the MAC row is checked right after,
        // without a wait.
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.ipAdressRel).visibility)
        assertEquals("AA:BB:CC:DD:EE:01", info.findViewById<TextView>(R.id.deviceMACTv).text.toString())
        // a plain Wi-Fi camera: no battery, 4G card or other network data to show
        for (row in listOf(R.id.devicePowerModeCar, R.id.deviceImeiRel, R.id.deviceWiFiMACRel, R.id.deviceIccidRel,
                R.id.deviceOperatorRel, R.id.subNetMaskRl, R.id.gatewayRl, R.id.preferredDnsRl, R.id.alternativeDnsRl)) {
            // The row's resource entry name is the failure message, so a failing assertion names
            // the row that should have stayed hidden.
            assertEquals(info.resources.getResourceEntryName(row), View.GONE, info.findViewById<View>(row).visibility)
        }

        // The device code row leads to the share activity, which hosts the QR code fragment.
        info.findViewById<View>(R.id.deviceQrCodeRl).performClick()
        val code = open(HsDeviceShareActivity::class.java)
        code.waitForScreen<HsShareQrCodeFragment>()
        val qr = code.binding<FragmentShareQrCodeBinding>()
        // The ID line is the localized label joined to the ID by a colon, with no space.
        assertEquals(code.getString(R.string.hs_deviceID) + ":CAM0001", qr.shareDeviceIdTv.text.toString())
        // Only the code is shown here, so the share button of the QR screen stays hidden.
        assertEquals(View.GONE, qr.shareQrCodeShare.visibility)
    }

    @Test
    fun movesTheCameraToAnotherWifi() {
        val camera = cameraSeeingTheGarage()
        ActivityJumpUtil.startDeviceInfo("CAM0001", -1)
        val info = open(DeviceInfoActivity::class.java)
        // The row reads "Home" from the ssid of the device_info_extend that cameraSeeingTheGarage
        // sets.
        waitFor("the Wi-Fi row") { info.findViewById<TextView>(R.id.deviceWifiTv).text.toString() == "Home" }
        info.findViewById<View>(R.id.deviceWifiRl).performClick()
        val wifi = open(WifiSettingActivity::class.java)
        wifi.pickGarage()
        wifi.confirmPassword("garage-pass")
        // The check polls until the camera's SWITCH_NETWORK parameters hold an ssid, which happens
        // only after the confirm click has gone through.
        waitFor("the camera to switch") { camera.param(0, HsDeviceAction.SWITCH_NETWORK).has("ssid") }
        val switched = camera.param(0, HsDeviceAction.SWITCH_NETWORK)
        assertEquals("Garage", switched.get("ssid").asString)
        assertEquals("garage-pass", switched.get("pwd").asString)
        // The signal is not typed by the user; it is the -70 of the Garage entry in the list the
        // camera reported.
        assertEquals("-70", switched.get("signal").asString)
    }

    /** A camera of the signed-in owner, on the Wi-Fi "Home", that sees "Garage" too. */
    private fun cameraSeeingTheGarage(): DeviceApi.Device {
        cloud.accounts.create(owner, password)
        // network_method 1 together with ssid "Home" gives the device info screen its Wi-Fi row
        // text.
        val camera = cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1,
            "device_info_extend":{"network_method":1,"ssid":"Home","wifi_signal":-40}}"""))
        // The JSON wraps the array in "l" only so that getAsJsonArray can pull it out. Its two
        // entries are why pickGarage waits for two rows and clicks index 1.
        camera.param(0, HsDeviceAction.DEVICE_GET_AP).add("wifiList", json("""{"l":[{"ssid":"Home","encrypt":"3","signal":"-40"},
            {"ssid":"Garage","encrypt":"3","signal":"-70"}]}""").getAsJsonArray("l"))
        signIn(owner)
        return camera
    }

    /**
     * This opens the Wi-Fi screen directly and returns the controller rather than the activity, so
     * callers can drive pause, stop, recreate and destroy.
     */
    private fun openWifiScreen(): ActivityController<WifiSettingActivity> {
        ActivityJumpUtil.startWifiSettingActivity("CAM0001", -1)
        return openController(WifiSettingActivity::class.java)
    }

    private fun WifiSettingActivity.pickGarage() {
        val list = findViewById<RecyclerView>(R.id.wifiSettingList)
        // The list fills from the camera's answer, so the click must wait until both networks are
        // there.
        waitFor("the networks the camera sees") { list.adapter?.itemCount == 2 }
        // The list is measured and laid out by hand so that its rows exist as children; 2000
        // pixels of height leave room for both.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(1).performClick()
        // Idling lets the click's posted work run, so the password dialog is added before
        // confirmPassword looks for it.
        idle()
    }

    private fun WifiSettingActivity.confirmPassword(typed: String) {
        // single() fails when there is no dialog or more than one, so a dialog doubled by
        // recreation also fails the test.
        val dialog = supportFragmentManager.fragments.filterIsInstance<WiFiConfigOptDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.dialogWifiPasswordInput).setText(typed)
        dialog.findViewById<View>(R.id.dialogWifiConfirm).performClick()
    }

    @Test
    fun theWifiSwitchAnsweredAfterTheUserLeftWaitsForTheReturnOrIsDropped() {
        val camera = cameraSeeingTheGarage()
        // Home: the screen is stopped with its state saved when the camera answers.
        val home = openWifiScreen()
        home.get().pickGarage()
        home.get().confirmPassword("garage-pass")
        // The screen is paused, has its state saved, and is stopped, in the order the system uses
        // for an app going to the background. The answer therefore arrives after state was saved.
        home.pause().saveInstanceState(Bundle()).stop()
        // The answer dialog is added to the fragment manager while the screen is still stopped.
        waitFor("the answer") { home.get().supportFragmentManager.fragments.any { it is HsOneButtonTipDialog } }
        home.restart().resume()
        // After restart and resume, exactly one answer dialog exists and is showing.
        assertTrue(home.get().supportFragmentManager.fragments.filterIsInstance<HsOneButtonTipDialog>().single().dialog!!.isShowing)
        // Turned, its button still leads back to the device list.
        home.recreate()
        // The lookup runs on the recreated activity, so it reaches the dialog the system rebuilt.
        home.get().supportFragmentManager.fragments.filterIsInstance<HsOneButtonTipDialog>().single().requireView()
            .findViewById<View>(CommonR.id.dialogOneButtonClick).performClick()
        // The button starts MainActivity and finishes the Wi-Fi screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(home.get().isFinishing)

        // Back: the screen is gone when the camera answers; nothing is shown, no failure either.
        val back = openWifiScreen()
        back.get().pickGarage()
        back.get().confirmPassword("second-pass")
        // The screen is destroyed before the camera answers, so its answer has no screen to reach.
        back.pause().stop().destroy()
        // A new password tells this switch apart from the one the first half of the test made.
        waitFor("the camera to switch") { camera.param(0, HsDeviceAction.SWITCH_NETWORK).get("pwd").asString == "second-pass" }
        val answered = CountDownLatch(1)
        // The test goes on only after the block handed to SimDeviceLink.run has counted the latch
        // down.
        SimDeviceLink.run { answered.countDown() }
        answered.await()
        idle()
        // No toast means the answer to the destroyed screen showed nothing.
        assertEquals(null, toast())
    }

    @Test
    fun theWifiPasswordReachesTheCameraAfterTheDialogIsMadeAgain() {
        val camera = cameraSeeingTheGarage()
        val wifi = openWifiScreen()
        wifi.get().pickGarage()
        // The system makes the showing dialog again, e.g. when the phone turns.
        wifi.recreate()
        // confirmPassword looks the dialog up again in the recreated activity, so the typed
        // password goes into the rebuilt dialog.
        wifi.get().confirmPassword("garage-pass")
        waitFor("the camera to switch") { camera.param(0, HsDeviceAction.SWITCH_NETWORK).has("pwd") }
        assertEquals("garage-pass", camera.param(0, HsDeviceAction.SWITCH_NETWORK).get("pwd").asString)
    }
}
