/*
 * Robolectric tests of the cloud service activity. Cameras, packages, orders and redeem codes are
 * set up through cloud.orders and cloud.devices before sign-in. Each test follows one purchase,
 * trial, redeem, set-up or subscription path through the fragments hosted in R.id.cloudHost. The
 * device route first stores the device in HsDeviceCaches and then starts the activity; the
 * my-services route starts it with another screen argument. Checks read row texts, toasts and the
 * cloud's order records. The recreate tests confirm that a dialog shown before the activity is
 * rebuilt is found again afterwards.
 */
package com.xc.sv360.vip

import com.hs.smart.base.BaseApplication
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import android.view.View
import android.widget.TextView
import com.hs.http.LongSeHttp
import com.hs.smart.dialog.HsProtocolDialog
import com.hs.smart.dialog.HsMenuListDialog
import android.widget.EditText
import com.hs.smart.view.EditFriendNameDialog
import com.xc.sv360.vip.version2.HsCloudOrderDetailFragment
import com.xc.sv360.vip.version2.HsCloudServicePayResultFragment
import com.xc.sv360.vip.version2.HsMineOrderFragment
import com.xc.sv360.vip.version2.HsMyCloudServiceFragment
import com.xc.sv360.vip.version2.HsSelectDeviceFragment
import com.xc.sv360.vip.version2.HsCloudPackageFragment
import com.xc.sv360.vip.version2.HsCloudServiceActivityV2
import com.xc.sv360.vip.version2.HsSelectDeviceDialog
import com.xc.sv360.vip.version2.HsDeviceServiceFragment
import com.xc.sv360.vip.version2.HsCloudConfigFragment
import com.xc.sv360.vip.version2.HsCloudSubscriptionManagerFragment
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.view.HsBottomMenuDialog
import com.hs.smart.view.HsCommonDialog
import com.fenlenia.lsapp.bitdogbro.common.R as CommonR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/**
 * The tests run with BaseApplication as the application.
 */
@Config(application = BaseApplication::class)
class CloudServiceTest : VipTestSupport() {

    /** The device's cloud service screen, opened as the home screen opens it for a device. */
    private fun openDeviceService(deviceId: String): HsCloudServiceActivityV2 = deviceService(deviceId).get()

    private fun deviceService(deviceId: String): ActivityController<HsCloudServiceActivityV2> {
        // The device is taken from the cache filled at sign-in and stored where the service screen
        // reads it, so this must follow signInWithDevices.
        HsDeviceCaches.mToActivationCloudDevice = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, -1)
        // This returns a controller, so callers that need to recreate the activity keep it;
        // openDeviceService keeps only the activity.
        return routeController(HsCloudServiceActivityV2::class.java) { ActivityJumpUtil.startCloudServiceActivity(-1, null, "5") }
    }

    @Test
    fun deviceServiceOpensThePackagesOfTheDevice() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "45.00", 2)
        signInWithDevices()
        val activity = openDeviceService("CAM1")
        val service = activity.screen<HsDeviceServiceFragment>(R.id.cloudHost)
        // The service screen names the device chosen through HsDeviceCaches.
        assertEquals("Front door", service.mViewBinding!!.cloudDeviceName.text.toString())

        service.mViewBinding!!.mineServiceExpand.performClick()
        val packages = activity.screen<HsCloudPackageFragment>(R.id.cloudHost)
        // Exactly one package row is expected for the one package on sale.
        val row = packages.mViewBinding!!.recyclerViewPackage.rows(1).single()
        // The title is built from the 7 passed to sell, and the price is the "30.00" passed to
        // sell.
        assertEquals("7-day cloud recording", row.text(R.id.cloudDeviceSize))
        assertEquals("￥30.00", row.text(R.id.tvPrice))
        // The price of a day: 30.00 over one 30-day month.
        assertEquals("1.00" + String.format(app.getString(R.string.hs_cloud_service_served_day_android), "/"), row.text(R.id.tvAutoRenewal))
        assertEquals("Front door", packages.mViewBinding!!.cloudDeviceName.text.toString())
        // With one package, the pay bar's price equals that package's price.
        assertEquals("￥30.00", packages.mViewBinding!!.payDiscountPrice.text.toString())
    }

    /** The packages screen of the device, opened from its service screen, with its pay method known. */
    private fun openPackages(activity: HsCloudServiceActivityV2): HsCloudPackageFragment {
        activity.screen<HsDeviceServiceFragment>(R.id.cloudHost).mViewBinding!!.mineServiceExpand.performClick()
        val packages = activity.screen<HsCloudPackageFragment>(R.id.cloudHost)
        // Buy actions are tried only once the view model knows its pay method.
        waitFor("the pay method") { packages.mViewModel.mThisPayMethod != null }
        return packages
    }

    @Test
    fun buyingWithoutWechatShowsTheCodesMessageAndMakesNoOrder() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "45.00", 2)
        signInWithDevices()
        val packages = openPackages(openDeviceService("CAM1"))

        // Pressing buy before ticking the agreement gives a toast joining two strings: the request
        // to agree, then the agreement's name.
        packages.mViewBinding!!.payBuyNow.performClick()
        waitFor("the agreement message") {
            lastToast() == app.getString(R.string.hs_protocol_please_read_and_agree) + app.getString(R.string.hs_cloudStorageAgreement)
        }
        packages.mViewBinding!!.payProtocol.isChecked = true
        packages.mViewBinding!!.payBuyNow.performClick()
        // With the agreement ticked, buying stops at the install message, and the cloud records no
        // order for the user.
        waitFor("the WeChat message") { lastToast() == app.getString(R.string.hs_install_wechat) }
        assertEquals(emptyList<String>(), cloud.orders.ordersOfUser(user))
    }

    @Test
    fun theDeviceChoiceOfThePackagesComesBackAfterTheScreenTurns() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "45.00", 2)
        signInWithDevices()
        val screen = deviceService("CAM1")
        val packages = openPackages(screen.get())
        // The change-device icon opens the device selection dialog.
        packages.mViewBinding!!.cloudDeviceChangeIv.performClick()
        packages.dialog<HsSelectDeviceDialog>()

        // The system makes the showing dialog again from its class, without arguments.
        screen.recreate()
        // The fragment is looked up in the recreated activity, and its rebuilt dialog must be
        // found there.
        screen.get().screen<HsCloudPackageFragment>(R.id.cloudHost).dialog<HsSelectDeviceDialog>()
    }

    @Test
    fun anUnpaidOrderIsPaidFromItsScreenAndTheDeviceShowsItOncePaid() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        val pkg = cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "45.00", 2)
        signInWithDevices()
        // The order is placed but not paid, so buying leads to that order's detail screen instead
        // of creating a new order.
        val csoId = cloud.orders.order(user, pkg, "CAM1")
        val activity = openDeviceService("CAM1")
        val packages = openPackages(activity)
        packages.mViewBinding!!.payProtocol.isChecked = true
        packages.mViewBinding!!.payBuyNow.performClick()

        // The order that waits for payment is paid instead of a new one.
        val order = activity.screen<HsCloudOrderDetailFragment>(R.id.cloudHost)
        // The order number is "NO" followed by the order id.
        waitFor("the order") { order.mViewBinding!!.orderNumberTv.text.toString() == "NO$csoId" }
        assertEquals("30.00", order.mViewBinding!!.payPrice.text.toString())
        assertEquals(View.VISIBLE, order.mViewBinding!!.mineServiceExpand.visibility)
        order.mViewBinding!!.mineServiceExpand.performClick()
        waitFor("the WeChat message") { lastToast() == app.getString(R.string.hs_install_wechat) }
        // Each order record reads as order id, package id, device and state; the order is still
        // unpaid and no second order was made.
        assertEquals(listOf("$csoId ${pkg.cspId} CAM1 unpaid"), cloud.orders.ordersOfUser(user))

        cloud.orders.pay(csoId)
        // After payment, refreshing the devices and reopening the service screen lets it show the
        // paid package.
        refreshDevices()
        val service = openDeviceService("CAM1").screen<HsDeviceServiceFragment>(R.id.cloudHost)
        val row = service.mViewBinding!!.deviceServiceList.rows(1).single()
        // The title joins the package's recording length and its name with two spaces.
        assertEquals("7-day cloud recording  Basic", row.text(R.id.orderTitle))
        assertEquals(app.getString(R.string.hs_cloud_activated), row.text(R.id.deviceOrderInUse))
    }

    @Test
    fun theFreeTrialIsClaimedOncePerDevice() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val service = openDeviceService("CAM1").screen<HsDeviceServiceFragment>(R.id.cloudHost)
        // The free trial block shows only after the screen has checked the device, so it is polled
        // for.
        waitFor("the free trial") { service.mViewBinding!!.deviceFreeCloud.visibility == View.VISIBLE }
        service.mViewBinding!!.textView4.performClick()
        // The agreement's right button accepts it and claims the trial.
        service.dialog<HsProtocolDialog>().requireView().findViewById<View>(R.id.tvRight).performClick()

        waitFor("the trial") { lastToast() == app.getString(R.string.hs_cloud_receive_success) }
        val row = service.mViewBinding!!.deviceServiceList.rows(1).single()
        assertEquals(app.getString(R.string.hs_free_trial_package), row.text(R.id.orderTitle))
        // After the claim the trial block is hidden. A second request for the same device, sent
        // straight through the HTTP API, is answered with the used-up message.
        assertEquals(View.GONE, service.mViewBinding!!.deviceFreeCloud.visibility)
        val again = runBlocking { LongSeHttp.getFreeServiceDevice("CAM1", null).await() }
        assertEquals("The free service of this device has been used", again.msg)
    }

    /** My cloud services, as the mine tab opens them. */
    private fun openMyServices(): HsMyCloudServiceFragment =
        openRoute(HsCloudServiceActivityV2::class.java) { ActivityJumpUtil.startCloudServiceActivity(-1, null, "2") }
            .screen(R.id.cloudHost)

    @Test
    fun myOrdersListTheOrdersAndTheirTabsFilterThem() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        val pkg = cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "45.00", 2)
        signInWithDevices()
        cloud.orders.pay(cloud.orders.order(user, pkg, "CAM1"))
        cloud.orders.order(user, pkg, "CAM1")
        val mine = openMyServices()
        // The title's right image opens a menu, and entry 0 leads to the orders screen.
        mine.mViewBinding!!.cloudMineServiceTitle.findViewById<View>(R.id.titleRightImg).performClick()
        clickMenuItem(0)

        val orders = mine.requireActivity().screen<HsMineOrderFragment>(R.id.cloudHost)
        // Two orders are expected: the unpaid one first, its label opening with the pending text
        // and a bracket, and the paid one second, showing its amount.
        val rows = orders.mViewBinding!!.myOrderRv.rows(2)
        assertTrue(rows[0].text(R.id.orderStateTv).startsWith(app.getString(R.string.hs_pendingPayment) + "("))
        assertEquals(app.getString(R.string.hs_cloud_order_status_complete), rows[1].text(R.id.orderStateTv))
        assertEquals(app.getString(R.string.hs_amount) + "：￥30.00", rows[1].text(R.id.orderMoney))

        // The payment tab filters the list down to the one unpaid order.
        orders.mViewBinding!!.myOrderPayment.performClick()
        val waiting = orders.mViewBinding!!.myOrderRv.rows(1).single()
        assertTrue(waiting.text(R.id.orderStateTv).startsWith(app.getString(R.string.hs_pendingPayment) + "("))
    }

    @Test
    fun aRedeemCodeGivesItsPackageToTheChosenDeviceOnce() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        val pkg = cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "45.00", 2)
        // The code is bound to this package.
        cloud.orders.addRedeemCode("GIFT2024GIFT2024", pkg)
        signInWithDevices()
        val mine = openMyServices()
        mine.mViewBinding!!.cloudMineServiceTitle.findViewById<View>(R.id.titleRightImg).performClick()
        // Menu entry 1 opens the code input dialog.
        clickMenuItem(1)
        val input = mine.dialog<EditFriendNameDialog>().requireView()
        // A redeem code has 16 characters; a shorter one is not sent.
        input.findViewById<EditText>(R.id.tv_edit).setText("GIFT2024GIFT202")
        input.findViewById<View>(R.id.tv_confirm).performClick()
        // The too-short code makes the tip visible and is not sent.
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.tipText).visibility)
        input.findViewById<EditText>(R.id.tv_edit).setText("GIFT2024GIFT2024")
        input.findViewById<View>(R.id.tv_confirm).performClick()

        val select = mine.requireActivity().screen<HsSelectDeviceFragment>(R.id.cloudHost)
        // The only device row is chosen, and the exchange button redeems the code for it.
        select.mViewBinding!!.selectDeviceDeviceList.rows(1).single().performClick()
        select.mViewBinding!!.selectDeviceExchange.performClick()
        val result = mine.requireActivity().screen<HsCloudServicePayResultFragment>(R.id.cloudHost)
        assertEquals(app.getString(R.string.hs_cloud_redeem_success), result.mViewBinding!!.payResultTv.text.toString())
        // Redeeming makes exactly one order, already paid, for this package and device.
        assertTrue(cloud.orders.ordersOfUser(user).single().endsWith(" ${pkg.cspId} CAM1 paid"))
        val again = runBlocking { LongSeHttp.checkRedeemCode("GIFT2024GIFT2024").await() }
        // A second check of the same code, sent straight through the HTTP API, returns the
        // invalid-or-used message.
        assertEquals("The redeem code is invalid or used", again.msg)
    }

    @Test
    fun aFamilyPlansTwoDevicesAreSetUpAndTheServiceShowsOnBoth() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        cloud.devices.add(user, "CAM2", camera("Garden"))
        cloud.devices.add(user, "CAM3", camera("Garage"))
        // channelNum 2 limits the plan to two devices. The order has no device, so the plan starts
        // with none set up.
        val pkg = cloud.orders.sell(2, "Family", "Yearly", 30, 12, "300.00", "300.00", 2).apply { channelNum = 2 }
        signInWithDevices()
        cloud.orders.pay(cloud.orders.order(user, pkg, null))
        val mine = openMyServices()
        val setUp = mine.mViewBinding!!.mineServiceList.rows(1).single().findViewById<TextView>(R.id.serviceSetting)
        // The set-up button shows the count as "(0/2)": no devices of the two allowed.
        assertEquals(app.getString(R.string.hs_common_setting) + "(0/2)", setUp.text.toString())
        setUp.performClick()

        val config = mine.requireActivity().screen<HsCloudConfigFragment>(R.id.cloudHost)
        // Four rows are awaited. Device rows are found by name, and rows without a name view are
        // skipped through the null-safe lookup.
        val rows = config.mViewBinding!!.cloudConfigList.rows(4)
        for (name in listOf("Front door", "Garden", "Garage")) {
            rows.single { it.findViewById<TextView>(R.id.cloudDeviceName)?.text == name }.findViewById<CheckBox>(R.id.checkboxDev).performClick()
        }
        // The plan serves two devices: the third is refused.
        waitFor("the limit message") { lastToast() == String.format(app.getString(R.string.hs_cloud_maximum_support_android), "2") }
        config.mViewBinding!!.cloudConfigSave.performClick()
        // Saving keeps only the two accepted devices.
        waitFor("the saved set-up") { lastToast() == app.getString(R.string.hs_common_setting_successful) }

        refreshDevices()
        // A plan over several devices shows the unlimited storage text, two spaces, and the
        // package name.
        val title = app.getString(R.string.hs_cloud_storage_infinite) + "  Family"
        for (id in listOf("CAM1", "CAM2")) {
            val service = openDeviceService(id).screen<HsDeviceServiceFragment>(R.id.cloudHost)
            assertEquals(title, service.mViewBinding!!.deviceServiceList.rows(1).single().text(R.id.orderTitle))
        }
        // cloud_replay is 1 for the two set-up devices and 0 for the refused one.
        assertEquals(listOf(1, 1, 0), listOf("CAM1", "CAM2", "CAM3").map { HsDeviceCaches.getDeviceByIotIdChannel(it, -1)!!.cloud_replay })
    }

    @Test
    fun aSubscriptionIsListedAndItsRenewalCancelled() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        // autoRenewal makes the paid order appear as a subscription.
        val pkg = cloud.orders.sell(1, "Basic", "Monthly", 7, 1, "30.00", "30.00", 2).apply { autoRenewal = true }
        signInWithDevices()
        cloud.orders.pay(cloud.orders.order(user, pkg, "CAM1"))
        val mine = openMyServices()
        mine.mViewBinding!!.cloudMineServiceTitle.findViewById<View>(R.id.titleRightImg).performClick()
        // Menu entry 2 leads to the subscription screen.
        clickMenuItem(2)

        val subscriptions = mine.requireActivity().screen<HsCloudSubscriptionManagerFragment>(R.id.cloudHost)
        val row = subscriptions.mViewBinding!!.subscriptionList.rows(1).single()
        // The subscription starts with auto renewal on and names its device by ID.
        assertEquals(app.getString(R.string.hs_auto_on), row.text(R.id.subscriptionState))
        assertEquals("CAM1", row.text(R.id.subscriptionDevice))
        row.findViewById<View>(R.id.subscriptionManager).performClick()
        val activity = mine.requireActivity()
        var menu: HsBottomMenuDialog? = null
        // The menu is polled until its view exists, and the assignment inside the lambda keeps it
        // for the next line.
        waitFor("the menu") { menu = activity.supportFragmentManager.fragments.filterIsInstance<HsBottomMenuDialog>().firstOrNull(); menu?.view != null }
        // The menu holds two entries, and the first is clicked.
        menu!!.requireView().findViewById<RecyclerView>(CommonR.id.recyclerView).rows(2)[0].performClick()
        var confirm: HsCommonDialog? = null
        waitFor("the confirmation") { confirm = activity.supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().firstOrNull(); confirm?.view != null }
        // The confirmation's right button confirms the cancellation.
        confirm!!.requireView().findViewById<View>(CommonR.id.tvRight).performClick()

        waitFor("the cancelled renewal") {
            subscriptions.mViewBinding!!.subscriptionList.rows(1).single().text(R.id.subscriptionState) == app.getString(R.string.hs_auto_off)
        }
        // Once renewal is off, the row no longer offers its manage button.
        assertEquals(View.GONE, subscriptions.mViewBinding!!.subscriptionList.rows(1).single().findViewById<View>(R.id.subscriptionManager).visibility)
    }

    @Test
    fun theDayChoiceOfAPlansSetUpComesBackAfterTheScreenTurns() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        val pkg = cloud.orders.sell(2, "Family", "Yearly", 30, 12, "300.00", "300.00", 2).apply { channelNum = 2 }
        signInWithDevices()
        cloud.orders.pay(cloud.orders.order(user, pkg, null))
        // A controller is kept here so that the activity can be recreated.
        val screen = routeController(HsCloudServiceActivityV2::class.java) { ActivityJumpUtil.startCloudServiceActivity(-1, null, "2") }
        screen.get().screen<HsMyCloudServiceFragment>(R.id.cloudHost).mViewBinding!!.mineServiceList.rows(1).single()
            .findViewById<View>(R.id.serviceSetting).performClick()
        val config = screen.get().screen<HsCloudConfigFragment>(R.id.cloudHost)
        val row = config.mViewBinding!!.cloudConfigList.rows(2).single { it.findViewById<TextView>(R.id.cloudDeviceName)?.text == "Front door" }
        // The device row is checked first, and then its days choice opens the menu list dialog.
        row.findViewById<CheckBox>(R.id.checkboxDev).performClick()
        row.findViewById<View>(R.id.cloudConfigDays).performClick()
        config.dialog<HsMenuListDialog>()

        // The system makes the showing dialog again from its class, without arguments.
        screen.recreate()
        // After recreation the rebuilt config fragment must still have the days dialog.
        screen.get().screen<HsCloudConfigFragment>(R.id.cloudHost).dialog<HsMenuListDialog>()
    }

    @Test
    fun theFreeTrialsAgreementComesBackAfterTheScreenTurnsAndClaimsNothingThen() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val screen = deviceService("CAM1")
        val service = screen.get().screen<HsDeviceServiceFragment>(R.id.cloudHost)
        waitFor("the free trial") { service.mViewBinding!!.deviceFreeCloud.visibility == View.VISIBLE }
        service.mViewBinding!!.textView4.performClick()
        // The agreement dialog is shown before the activity is rebuilt.
        service.dialog<HsProtocolDialog>()

        screen.recreate()
        val agreement = screen.get().screen<HsDeviceServiceFragment>(R.id.cloudHost).dialog<HsProtocolDialog>()
        // Made again, it has lost its caller's listener: agreeing only closes it.
        agreement.requireView().findViewById<View>(R.id.tvRight).performClick()
        idle()
        // Agreeing closes the rebuilt dialog, and no order or trial is recorded for the user.
        assertFalse(agreement.isAdded)
        assertEquals(emptyList<String>(), cloud.orders.ordersOfUser(user))
    }
}
