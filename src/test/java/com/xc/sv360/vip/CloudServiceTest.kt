package com.xc.sv360.vip

import com.hs.smart.base.BaseApplication
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.vip.version2.HsCloudPackageFragment
import com.xc.sv360.vip.version2.HsCloudServiceActivityV2
import com.xc.sv360.vip.version2.HsDeviceServiceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(application = BaseApplication::class)
class CloudServiceTest : VipTestSupport() {

    /** The device's cloud service screen, opened as the home screen opens it for a device. */
    private fun openDeviceService(deviceId: String): HsCloudServiceActivityV2 {
        HsDeviceCaches.mToActivationCloudDevice = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, -1)
        return openRoute(HsCloudServiceActivityV2::class.java) { ActivityJumpUtil.startCloudServiceActivity(-1, null, "5") }
    }

    @Test
    fun deviceServiceOpensThePackagesOfTheDevice() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "45.00", 2)
        signInWithDevices()
        val activity = openDeviceService("CAM1")
        val service = activity.screen<HsDeviceServiceFragment>(R.id.cloudHost)
        assertEquals("Front door", service.mViewBinding!!.cloudDeviceName.text.toString())

        service.mViewBinding!!.mineServiceExpand.performClick()
        val packages = activity.screen<HsCloudPackageFragment>(R.id.cloudHost)
        val row = packages.mViewBinding!!.recyclerViewPackage.rows(1).single()
        assertEquals("7-day cloud recording", row.text(R.id.cloudDeviceSize))
        assertEquals("￥30.00", row.text(R.id.tvPrice))
        assertEquals("Front door", packages.mViewBinding!!.cloudDeviceName.text.toString())
        assertEquals("￥30.00", packages.mViewBinding!!.payDiscountPrice.text.toString())
    }
}
