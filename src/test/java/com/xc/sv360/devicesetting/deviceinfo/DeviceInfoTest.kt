package com.xc.sv360.devicesetting.deviceinfo

import android.view.View
import android.widget.TextView
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import com.xc.sv360.devicesetting.databinding.FragmentShareQrCodeBinding
import com.xc.sv360.devicesetting.share.HsDeviceShareActivity
import com.xc.sv360.devicesetting.share.HsShareQrCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** The device information screen, from a camera's settings, with the network data the cloud reports. */
class DeviceInfoTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    @Test
    fun showsTheDeviceAndItsNetworkAndItsDeviceCode() {
        cloud.accounts.create(owner, password)
        cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1,
            "device_info_extend":{"ip_addr":"192.168.1.20","mac":"AA:BB:CC:DD:EE:01"}}"""))
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val settings = open(DeviceSettingsActivity::class.java)
        settings.waitForScreen<DeviceSettingsHomeFragment>()
        settings.binding<FragmentDeviceSettingsHomeBinding>().deviceInfoRel.performClick()
        val info = open(DeviceInfoActivity::class.java)
        assertEquals("Garden", info.findViewById<TextView>(R.id.deviceNameTv).text.toString())
        assertEquals("CAM0001", info.findViewById<TextView>(R.id.deviceIdTv).text.toString())
        waitFor("the network data") { info.findViewById<TextView>(R.id.ipAdressTv).text.toString() == "192.168.1.20" }
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.ipAdressRel).visibility)
        assertEquals("AA:BB:CC:DD:EE:01", info.findViewById<TextView>(R.id.deviceMACTv).text.toString())

        info.findViewById<View>(R.id.deviceQrCodeRl).performClick()
        val code = open(HsDeviceShareActivity::class.java)
        code.waitForScreen<HsShareQrCodeFragment>()
        val qr = code.binding<FragmentShareQrCodeBinding>()
        assertEquals(code.getString(R.string.hs_deviceID) + ":CAM0001", qr.shareDeviceIdTv.text.toString())
        assertEquals(View.GONE, qr.shareQrCodeShare.visibility)
    }
}
