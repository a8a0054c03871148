/*
 * Robolectric tests of the 4G data card screens: a device card's current package and the packages
 * on sale, ordering through the pay dialog, recharging a card by its number, the web recharge
 * page, order history, and how the pay dialog formats periods and prices. Each test first puts
 * devices and SIM cards into `cloud`, then signs in through signInWithDevices so the device cache
 * is filled from them. It then opens a screen by its route and waits for its views before reading
 * them. The web tests reach their page through openRechargePage, which drives the number screen
 * and then builds the activity that the app started.
 */
package com.xc.sv360.vip

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.google.gson.JsonObject
import com.hs.smart.base.BaseApplication
import com.hs.smart.util.ActivityJumpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.fragment.app.FragmentActivity
import com.hs.smart.bean.response.cloudservice.CloudPackagePrice
import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.hs.smart.base.HsWebActivity
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.vip.version2.HsDataRechargeWebActivity
import org.robolectric.Shadows.shadowOf

/**
 * The application under Robolectric is BaseApplication, which the `app` getter of VipTestSupport
 * casts to.
 */
@Config(application = BaseApplication::class)
class DataRechargeTest : VipTestSupport() {

    /** A 4G camera whose card reports the given ICCID. */
    private fun camera4g(iccid: String) = camera("Car camera") {
        // The ICCID and network method go inside the nested device_info_extend object, not at the
        // top level of the device JSON.
        add("device_info_extend", JsonObject().apply {
            addProperty("iccid", iccid)
            addProperty("network_method", 4)
        })
    }

    /**
     * The type picks the screen: in these tests "3" with a device id opens HsDataRechargeFragment,
     * and "5" with an empty id opens HsNumberRechargeFragment.
     */
    private fun openDataRecharge(deviceId: String, type: String): HsCloudServiceActivity =
        openRoute(HsCloudServiceActivity::class.java) { ActivityJumpUtil.startVipServiceActivity(deviceId, type, -1) }

    @Test
    fun theDeviceCardShowsItsPackageAndThePackagesOnSale() {
        // The 4G platform knows this China Unicom card by its first 19 digits; the device reports 20.
        cloud.devices.add(user, "CAM4G", camera4g("89860112345678901234"))
        cloud.devices.addSim("8986011234567890123", 2).apply {
            // The remaining allowance is derived from this package's 10 and 3.456: 10 − 3.456 =
            // 6.544, which the screen shows as "6.54GB". The second argument, 0, is the state that
            // order history lists as effective.
            addPackage("Data 10GB", 0, "2026-01-01 00:00:00", "2099-12-31 23:59:59", 10, 3.456, 12, 1)
            sell(11, "Data 20GB", 19.9f, 29.9f, 1, 1)
        }
        signInWithDevices()
        val recharge = openDataRecharge("CAM4G", "3").screen<HsDataRechargeFragment>(R.id.nav_host_fragment)
        val binding = recharge.mViewBinding!!
        waitFor("the card's package") { binding.dataRechargeCurrent.text.toString() == "Data 10GB" }
        // The screen shows the device's 20 digits, not the 19 that the SIM is stored under, with a
        // space after every group of four, the last group included.
        assertEquals("8986 0112 3456 7890 1234 ", binding.iotCardNumber.text.toString())
        // Only the date part of the end time is shown.
        assertEquals("2099-12-31", binding.dataRechargeTerm.text.toString())
        assertEquals("6.54GB", binding.dataAllowance.text.toString())

        // The single package sold under id 11 gives exactly one row.
        val row = binding.dataRechargeList.rows(1).single()
        assertEquals("Data 20GB", row.text(R.id.tvServicePackageName))
        assertEquals("￥", row.text(R.id.tvPriceTag))
        // The first price, 19.9, is shown; the second, 29.9, is not.
        assertEquals("19.9", row.text(R.id.tvPrice))
        assertEquals(String.format(app.getString(R.string.hs_cloud_service_package_months_android), 1), row.text(R.id.tvServiceSubDes))
    }

    @Test
    fun orderingForTheCardWithoutWechatMakesNoOrder() {
        // Unlike the first test, the SIM is stored under all 20 digits of the device's ICCID.
        cloud.devices.add(user, "CAM4G", camera4g("89860012345678901234"))
        val sim = cloud.devices.addSim("89860012345678901234", 2).apply {
            sell(11, "Data 20GB", 19.9f, 29.9f, 1, 1)
        }
        signInWithDevices()
        val recharge = openDataRecharge("CAM4G", "3").screen<HsDataRechargeFragment>(R.id.nav_host_fragment)
        val binding = recharge.mViewBinding!!
        // Waiting for the package row makes sure the list is filled before pay is tapped.
        binding.dataRechargeList.rows(1)
        // While the protocol box is unticked, tapping pay only shows a toast asking the user to
        // agree to the data service agreement.
        binding.btnPayNow.performClick()
        assertEquals(String.format(app.getString(R.string.hs_common_read_and_agree_protocol_holder_android),
            app.getString(R.string.hs_data_service_agreement)), lastToastAfterIdle())

        binding.cb4gProtocol.performClick()
        binding.btnPayNow.performClick()
        var dialog: HsPayOrderDialog? = null
        waitFor("the pay dialog") {
            // The pay dialog is attached to the recharge screen's parent fragment manager, not to
            // the screen's own child manager.
            dialog = recharge.parentFragmentManager.fragments.filterIsInstance<HsPayOrderDialog>().firstOrNull()
            dialog?.view != null
        }
        val pay = dialog!!.requireView()
        assertEquals("Data 20GB", pay.text(R.id.tvPackageDes))
        assertEquals(String.format(app.getString(R.string.hs_cloud_service_package_months_android), "1"), pay.text(R.id.tvExpirationDateDes))
        assertEquals("￥19.9", pay.text(R.id.tvPriceDes))
        pay.findViewById<View>(R.id.btnPayNow).performClick()
        idle()
        // Tapping pay in the dialog leaves the SIM with no recorded order.
        assertTrue(sim.orders.isEmpty())
    }

    @Test
    fun aCardIsRechargedByItsNumber() {
        cloud.devices.addSim("89860012345678901234", 2).apply {
            addPackage("Data 10GB", 0, "2026-01-01 00:00:00", "2099-12-31 23:59:59", -1, 0.0, 2000, 2)
        }
        signInWithDevices()
        val activity = openDataRecharge("", "5")
        val number = activity.screen<HsNumberRechargeFragment>(R.id.nav_host_fragment)
        val binding = number.mViewBinding!!
        // Pay stays disabled until a card number has been entered.
        assertTrue(!binding.numberRechargePlay.isEnabled)
        binding.numberRechargeNumber1.setText("89860012345678901234")
        idle()
        // The field shows the number in groups of four; the request carries the digits alone.
        assertEquals("8986 0012 3456 7890 1234", binding.numberRechargeNumber1.text.toString())
        assertTrue(binding.numberRechargePlay.isEnabled)
        // With a SIM added with mode 2, tapping pay moves within this activity to
        // HsDataRechargeFragment; with mode 1, openRechargePage shows that a new activity starts
        // instead.
        binding.numberRechargePlay.performClick()

        val recharge = activity.screen<HsDataRechargeFragment>(R.id.nav_host_fragment)
        waitFor("the card's package") { recharge.mViewBinding!!.dataRechargeCurrent.text.toString() == "Data 10GB" }
        // A package of 2000 days never ends.
        assertEquals(app.getString(R.string.hs_permanent), recharge.mViewBinding!!.dataRechargeTerm.text.toString())
    }

    /** Signs in, recharges the card by its number and opens the recharge page the app is sent to. */
    private fun openRechargePage(card: String): HsDataRechargeWebActivity {
        signInWithDevices()
        val number = openDataRecharge("", "5").screen<HsNumberRechargeFragment>(R.id.nav_host_fragment).mViewBinding!!
        number.numberRechargeNumber1.setText(card)
        idle()
        number.numberRechargePlay.performClick()
        // Polls until the tap has started another activity, because the start follows a network
        // lookup.
        waitFor("the recharge page") { shadowOf(app).peekNextStartedActivity() != null }
        // The navigate block is empty because the intent is already queued; openRoute takes it and
        // checks that it is for HsDataRechargeWebActivity.
        return openRoute(HsDataRechargeWebActivity::class.java) {}
    }

    @Test
    fun theRechargePageOfACardAsksTheAppToPay() {
        val sim = cloud.devices.addSim("89860012345678901234", 1).apply { sell(11, "Data 20GB", 19.9f, 29.9f, 1, 1) }
        val activity = openRechargePage("89860012345678901234")
        val web = activity.mViewBinding!!.webView

        // WebPage fetches the URL the WebView was last told to load and runs the page's scripts
        // against the app's JavaScript bridge.
        val home = WebPage(web)
        assertTrue(home.html.contains("Card 8986 0012 3456 7890 1234"))
        home.click("terms")
        // Reading nextStartedActivity also removes the terms activity from the queue, so later
        // checks do not see it.
        assertEquals(HsWebActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The element id "pay-11" comes from the package id 11 passed to sell.
        home.click("pay-11")
        // The page moved to the chosen package, whose order it hands to the app to pay.
        WebPage(web).click("back")
        assertEquals(2, HsDeviceCaches.mPayResultCode)
        // Exactly one order is recorded, and its value is false.
        assertEquals(listOf(false), sim.orders.values.toList())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun orderHistoryListsTheCardsPackagesByState() {
        cloud.devices.add(user, "CAM4G", camera4g("89860012345678901234"))
        cloud.devices.addSim("89860012345678901234", 2).apply {
            addPackage("Data 10GB", 0, "2026-01-01 00:00:00", "2099-12-31 23:59:59", 10, 1.0, 12, 1)
            addPackage("Data 5GB", 2, "2025-01-01 00:00:00", "2025-12-31 23:59:59", 5, 5.0, 12, 1)
        }
        signInWithDevices()
        val orders = openRoute(HsOrderActivity::class.java) { ActivityJumpUtil.startOrderActivity() }
        // The default tab lists only the state-0 package.
        val pending = orders.mViewBinding!!.recyclerView.rows(1).single()
        assertEquals("Data 10GB", pending.text(R.id.tvPackageName))
        assertEquals(app.getString(R.string.hs_cloud_effective), pending.text(R.id.tvOrderState))
        assertEquals("ICCID:89860012345678901234", pending.text(R.id.tvIccid))
        // The row shows the device id, CAM4G, not the camera name "Car camera".
        assertEquals("CAM4G", pending.text(R.id.tvDeviceName))

        // The complete tab switches the list to the state-2 package.
        orders.mViewBinding!!.tvCompleteOrder.performClick()
        val done = orders.mViewBinding!!.recyclerView.rows(1).single()
        assertEquals("Data 5GB", done.text(R.id.tvPackageName))
        assertEquals(app.getString(R.string.hs_cloud_order_status_complete), done.text(R.id.tvOrderState))
    }

    @Test
    fun thePayDialogShowsThePeriodInThePackagesUnitAndThePriceInItsCurrency() {
        // A bare FragmentActivity is enough, because the dialog is built straight from a package,
        // with no route and no sign-in.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.HsVipTheme)
        // Builds a package with the given cycle, settlement mode and currency, with prices 30 and
        // 19.9, shows it in a fresh dialog on the same activity, and returns the period and price
        // texts.
        fun shown(cycle: Int, settlementMode: Int, currency: Int): Pair<String, String> {
            val pkg = CloudServicePackageDetail(1, "", "", 0, cycle, "Data", false, "", CloudPackagePrice(currency, 30f, 19.9f, true), false, settlementMode)
            val dialog = HsPayOrderDialog.newInstance(true, pkg)
            dialog.show(activity.supportFragmentManager, null)
            idle()
            val view = dialog.requireView()
            return view.text(R.id.tvExpirationDateDes) to view.text(R.id.tvPriceDes)
        }
        val months = app.getString(R.string.hs_cloud_service_package_months_android)
        val days = app.getString(R.string.hs_cloud_service_served_day_android)
        // As the cases below trace: mode 1 gives months and modes 2 and 11 give days. Mode 21
        // gives the cycle followed by the minute label, and cycle 2000 in mode 2 gives the
        // permanent label. Currency 2 shows "￥" and currency 1 shows "$", each before 19.9.
        assertEquals(String.format(months, 3) to "￥19.9", shown(3, 1, 2))
        assertEquals(String.format(days, 30) to "$19.9", shown(30, 11, 1))
        assertEquals(String.format(days, 7) to "￥19.9", shown(7, 2, 2))
        assertEquals(app.getString(R.string.hs_permanent) to "￥19.9", shown(2000, 2, 2))
        assertEquals("45" + app.getString(R.string.hs_setting_minute) to "￥19.9", shown(45, 21, 2))
    }

    private fun lastToastAfterIdle(): String? {
        // The toast can come after asynchronous work, so this polls until one exists.
        waitFor("a message") { lastToast() != null }
        return lastToast()
    }

    @Test
    fun theRechargePageReadsNoFilesAndMovesWithinItsOwnHost() {
        cloud.devices.addSim("89860012345678901234", 1).apply { sell(11, "Data 20GB", 19.9f, 29.9f, 1, 1) }
        val web = openRechargePage("89860012345678901234").mViewBinding!!.webView
        assertFalse(web.settings.allowFileAccess)
        // Choosing a package moves the page to the same address with the package: the screen lets it.
        val choose = object : WebResourceRequest {
            // The address is the page's own last loaded URL plus a package_id parameter, so its
            // host and path match the page's.
            override fun getUrl() = Uri.parse(shadowOf(web).lastLoadedUrl + "&package_id=11")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning false lets the WebView load the address itself rather than the app taking it
        // over.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, choose))
    }
}
