/*
 * Runs the app's main screen under Robolectric against cloud fixtures, signing in through the
 * app's HTTP layer and opening screens from the intents the app starts. `agreed` resets app
 * statics, then injects `RouteRecorder` into ARouter's warehouse as the pretreatment service. From
 * then on every navigation is captured in a shared list, which `route()` searches newest first.
 * `signedOff` clears the statics and restores the uncaught-exception handler afterwards. Tests
 * seed devices, messages and orders in the cloud before `openMain`, then drive rows, dialogs and
 * tabs and check both the UI and the cloud state.
 */
package com.hs.main.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.google.gson.JsonObject
import com.hs.devicepair.R as PairR
import com.hs.devicepair.ui.HsDevicePairingActivity
import com.hs.http.LongSeHttp
import com.hs.http.LongSeNetClient
import okhttp3.Request
import com.hs.main.R
import com.hs.main.adapter.HomeDeviceListAdapter
import com.hs.main.databinding.ItemHomeOptDialogBinding
import com.hs.main.databinding.ItemSmartHubIpcBinding
import com.hs.main.dialog.HomeDeviceOptDialog2
import com.hs.main.home.smarthub.HsSmartHubIpcListAdapter
import com.hs.main.home.smarthub.HsSmartHubManagerActivity
import com.hs.main.home.smarthub.HsSmartHubManagerHomeFragment
import com.hs.main.message.HomeMessageFragment
import com.hs.main.message.HsDefaultPushMessageHandler
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.db.HsDBUtil
import com.hs.smart.dialog.HsDialogGuide1
import com.hs.smart.dialog.HsGetServiceFreeDialogV3
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.SPUtils
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.AppTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The main screen against the stand-in cloud: the device list and its options, the service badge,
 * the message and mine tabs, the screen's own rules and the smart-hub manager.
 */
class MainHomeTest : AppTestBase() {
    /**
     * A getter, so it returns the current test's Application on each use rather than one captured
     * earlier.
     */
    private val app get() = ApplicationProvider.getApplicationContext<HSApplication>()
    private val user = "ann@mail.example"

    /** Records every route the app requests, then lets ARouter go on. */
    class RouteRecorder : PretreatmentService {
        override fun init(context: Context?) {}

        /**
         * Returning true lets navigation continue; the recorded postcard keeps its path and extras
         * for tests to read.
         */
        override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
            requested += postcard
            return true
        }

        companion object {
            /**
             * Kept in a companion so tests reach it statically whatever instance ARouter builds;
             * `agreed` clears it before each test.
             */
            val requested = mutableListOf<Postcard>()
        }
    }

    /**
     * Captured when the test object is made, so `signedOff` can put it back if a test replaces the
     * default handler.
     */
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun agreed() {
        // The terms are agreed: the app sets itself up as agreeing does.
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        // Clears the HTTP layer's state before `app.init` sets the app up again.
        LongSeHttp.resetHttp()
        app.init()
        // SPUtils keeps the preferences of the first Application it saw; each test has its own.
        SPUtils::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        RouteRecorder.requested.clear()
        // Route metadata for the recorder class under a test-only path.
        val recorder = RouteMeta.build(RouteType.PROVIDER, RouteRecorder::class.java, "/test/recorder", "test", -1, Int.MIN_VALUE)
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        // Registered twice: under the `PretreatmentService` interface name, so ARouter finds it as
        // that service, and under its path, so a lookup by path resolves to the same metadata.
        for ((field, key) in listOf("providersIndex" to PretreatmentService::class.java.name, "routes" to "/test/recorder")) {
            @Suppress("UNCHECKED_CAST")
            (warehouse.getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>)[key] = recorder
        }
        // Every test signs in with this account and the password `Secret123`.
        cloud.accounts.create(user, "Secret123")
    }

    /** The app's statics outlive this test's Application: its database and user go with it. */
    @After
    fun signedOff() {
        // Closing and clearing the database lets the next test's app open its own.
        HsDBUtil.db?.close()
        HsDBUtil.db = null
        LoginHandler.setMyUserInfo(null)
        // Restores the handler captured when the test object was made.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /**
     * Runs everything queued on the main looper, so posted UI updates land before assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** Signs in through the app's HTTP layer and keeps the session as the sign-in screen does. */
    private fun signIn(name: String = user) {
        // Signed out, the app holds an empty user (else reading the cookie reloads the stored one).
        LoginHandler.setMyUserInfo(HsUserInfo())
        // The password is sent as its MD5 encoding, as the app sends it.
        val result = runBlocking {
            LongSeHttp.longSeLogin(LongSeLoginParam(name, MD5Util.getMD5Encoding("Secret123"), "test")).await()
        }.data!!
        // The password is stored MD5-encoded too; the session-refresh test relies on this stored
        // value being refused later.
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            userId = result.user_id
            userName = result.user_name
            nickName = result.nick_name
            sessionId = result.session_id
            sessionName = result.session_name
            account = name
            password = MD5Util.getMD5Encoding("Secret123")
        })
        // The login's server ip and port become the address for later requests.
        StringCache.getInstance().addCacheSync("http_req_server_ip", result.user_server_ip)
        StringCache.getInstance().addCacheSync("http_req_server_port", result.user_server_port)
    }

    private fun camera(name: String, vararg fields: Pair<String, Any>) = JsonObject().apply {
        addProperty("name", name)
        addProperty("device_model", "IPC_1")
        // Numbers stay JSON numbers and anything else becomes a string, e.g.
        // `can_use_cloud_storage` to 1 stays the number 1.
        for ((key, value) in fields) if (value is Number) addProperty(key, value) else addProperty(key, value.toString())
    }

    /** The screen the app started last, built from the intent it started it with. */
    private fun <A : Activity> open(type: Class<A>): A {
        // Takes the next intent the Application saw started and checks its target class. It then
        // builds that activity with the same intent, so the extras reach it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Signs in and opens the main screen by its route, as the sign-in screen does. */
    private fun openMain(): MainActivity {
        signIn()
        ActivityJumpUtil.startMainActivity()
        return open(MainActivity::class.java)
    }

    /**
     * Exactly one `HomeFragment` must be attached, else `single()` throws.
     */
    private fun MainActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The devices the list shows, as its adapter holds them. */
    private fun MainActivity.shownIds() =
        (home().mViewBinding!!.deviceRecyclerView.adapter as HomeDeviceListAdapter).getCurrentList().map { it.device.getDeviceId() }

    /**
     * Polls until the list holds exactly these ids in this order; with no ids it waits for an
     * empty list.
     */
    private fun MainActivity.waitForDevices(vararg ids: String) = waitFor("devices ${ids.toList()}") { shownIds() == ids.toList() }

    /** Lays the list out, so that its rows have views. */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        // A fixed 1080 by 4000 px layout gives the list room to bind rows for
        // `findViewHolderForAdapterPosition`; rows beyond that height stay null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Null when the row at `index` has no view holder after layout.
     */
    private fun RecyclerView.row(index: Int): View? = laidOut().findViewHolderForAdapterPosition(index)?.itemView

    private fun MainActivity.row(index: Int): View = home().mViewBinding!!.deviceRecyclerView.row(index)!!

    private fun MainActivity.optionsDialog(index: Int): HomeDeviceOptDialog2 {
        // The row's more button opens the options dialog; idling lets it attach before the single
        // lookup.
        row(index).findViewById<View>(R.id.ivMore).performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<HomeDeviceOptDialog2>().single()
    }

    private fun HomeDeviceOptDialog2.items(): List<ItemHomeOptDialogBinding> {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // One binding per option row, in adapter order.
        return (0 until list.adapter!!.itemCount).map { DataBindingUtil.getBinding<ItemHomeOptDialogBinding>(list.row(it)!!)!! }
    }

    private fun HomeDeviceOptDialog2.labels() = items().map { it.text.text.toString() }

    /**
     * The newest recorded navigation to this path, or null when none was requested.
     */
    private fun route(path: String) = RouteRecorder.requested.lastOrNull { it.path == path }

    private fun <T : Fragment> MainActivity.tab(index: Int, type: Class<T>): T {
        // Switching the pager page creates the tab's fragment; idling lets it attach before the
        // single lookup.
        mViewBinding!!.viewPager.currentItem = index
        idle()
        return supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    private fun FragmentActivity.commonDialog(): HsCommonDialog? =
        supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().lastOrNull()

    @Test
    fun deviceListShowsTheAccountsDevicesInPinOrder() {
        // Added DEV1 then DEV2; with nothing pinned the list must show them in that order.
        cloud.devices.add(user, "DEV1", camera("Front door"))
        cloud.devices.add(user, "DEV2", camera("Garden"))
        val activity = openMain()
        activity.waitForDevices("DEV1", "DEV2")
        // The header counts the devices shown.
        assertEquals("All cameras(2)", activity.home().mViewBinding!!.tvAllDevice.text.toString())
    }

    @Test
    fun pinningTheSecondDeviceMovesItToTheTop() {
        cloud.devices.add(user, "DEV1", camera("Front door"))
        cloud.devices.add(user, "DEV2", camera("Garden"))
        val activity = openMain()
        activity.waitForDevices("DEV1", "DEV2")
        // "Pin to top" on the second row must move DEV2 ahead of DEV1.
        activity.optionsDialog(1).items().single { it.text.text == "Pin to top" }.text.performClick()
        activity.waitForDevices("DEV2", "DEV1")
    }

    @Test
    fun pushSwitchRollsBackWhenTheCloudRefuses() {
        // The device is offline; the test expects the cloud to refuse the notification change.
        cloud.devices.add(user, "DEV1", camera("Front door")).online = false
        val activity = openMain()
        activity.waitForDevices("DEV1")
        val dialog = activity.optionsDialog(0)
        fun switch() = dialog.items().single { it.text.text == "Message notification" }.switchNotification
        assertTrue(switch().isChecked)
        switch().apply { isPressed = true }.performClick()
        // The switch flips at once, before the request answers.
        assertFalse(switch().isChecked)
        waitFor("the switch to roll back") { switch().isChecked }
        // The cloud's value is unchanged after the refused request.
        assertEquals(0, cloud.devices.get("DEV1").notificationType)
    }

    @Test
    fun optionItemsFollowSharePermissions() {
        cloud.accounts.create("bob@mail.example", "Secret123")
        cloud.devices.add("bob@mail.example", "BOB1", camera("Shop"))
        // The share call runs under the signed-in user's session, so Bob signs in first;
        // `openMain` signs Ann in again.
        signIn("bob@mail.example")
        runBlocking { LongSeHttp.shareDeviceToFriend("BOB1", 2, user).await() }
        cloud.devices.add(user, "DEV1", camera("Front door"))
        val activity = openMain()
        activity.waitForDevices("BOB1", "DEV1")
        // The device shared with Ann offers only Settings and Pin to top; her own device gets all
        // six options.
        assertEquals(listOf("Settings", "Pin to top"), activity.optionsDialog(0).labels())
        // Dismisses every dialog so the next options dialog is the only one, as `optionsDialog`'s
        // `single()` requires.
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
        assertEquals(listOf("Cloud playback", "Settings", "Alarm messages", "Share device", "Message notification", "Pin to top"),
            activity.optionsDialog(1).labels())
    }

    @Test
    fun optionLinksRequestTheirScreensWithTheDevice() {
        cloud.devices.add(user, "DEV1", camera("Front door"))
        val activity = openMain()
        activity.waitForDevices("DEV1")
        activity.optionsDialog(0).items().single { it.text.text == "Settings" }.text.performClick()
        idle()
        // The Settings option must request the settings route with the device id and channel -1.
        val settings = route("/hsDeviceSetting/device/setting")!!
        assertEquals("DEV1", settings.extras.getString("device_id"))
        assertEquals(-1, settings.extras.getInt("device_channel"))
    }

    @Test
    fun deviceWithoutServiceOffersTheFreeCloudTrial() {
        // With `can_use_cloud_storage` 1 and no service ordered, the service icon must offer the
        // free trial dialog in the home fragment's child manager.
        cloud.devices.add(user, "DEV1", camera("Front door", "can_use_cloud_storage" to 1))
        val activity = openMain()
        activity.waitForDevices("DEV1")
        activity.row(0).findViewById<View>(R.id.ivDeviceService).performClick()
        waitFor("the free cloud offer") {
            activity.home().childFragmentManager.fragments.any { it is HsGetServiceFreeDialogV3 }
        }
    }

    @Test
    fun messageTabShowsEachDevicesLatestAlarm() {
        cloud.devices.add(user, "DEV1", camera("Front door"))
        // The alarm's timestamp is now, in seconds since the epoch.
        cloud.messages.addAlarm("DEV1", null, 3, System.currentTimeMillis() / 1000)
        // A system message for the user drives the red dot on the tab.
        cloud.messages.addSystemMessage(user, "1", "DEV1")
        val activity = openMain()
        activity.waitForDevices("DEV1")
        val tab = activity.tab(1, HomeMessageFragment::class.java)
        val list = tab.mViewBinding!!.recyclerView
        waitFor("the latest alarm") { list.row(0)?.findViewById<TextView>(R.id.tvEventType)?.text == "Person detected" }
        waitFor("the system message dot") { tab.mViewBinding!!.ivRedDot.visibility == View.VISIBLE }
        // Tapping the row requests the device message route for DEV1.
        list.row(0)!!.performClick()
        assertEquals("DEV1", route("/hsCloud/device/message")!!.extras.getString("device_id"))
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val activity = openMain()
        // The first back press leaves the activity running; the second, with no clock advance
        // between them, finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mineTabShowsTheUserAndTheirCloudService() {
        // Set in the cloud before sign-in, so the login result carries it to the mine tab.
        cloud.accounts.find(user).nickName = "Ann"
        cloud.devices.add(user, "DEV1", camera("Front door"))
        // A paid order for DEV1 gives the account a cloud service, so the service card appears.
        cloud.orders.pay(cloud.orders.create(user, "DEV1", null, 30))
        val activity = openMain()
        val mine = activity.tab(2, HomeMineFragment::class.java).mViewBinding!!
        assertEquals("Ann", mine.tvUserName.text.toString())
        assertEquals("ID:" + cloud.accounts.find(user).userId, mine.tvUserId.text.toString())
        waitFor("the cloud service card") { mine.userCloudCar.visibility == View.VISIBLE }
        assertEquals("My cloud service", mine.mineCloudActivate.text.toString())
        mine.mineAboutUsCel.performClick()
        assertTrue(route("/Main/aboutus/activity") != null)
        mine.mineNormalQuestionCel.performClick()
        val faq = route("/common/web/activity")!!.extras.getString("url")!!
        // The FAQ address is fetched with the app's own HTTP client; the page must load and carry
        // its title.
        val page = LongSeNetClient.okHttpClient.newCall(Request.Builder().url(faq).build()).execute()
        assertEquals(200, page.code)
        assertTrue(page.body!!.string().contains("Frequently asked questions"))
    }

    @Test
    fun updatePromptOnlyForAHigherVersion() {
        // The first published version is expected to bring no prompt.
        cloud.common.publishVersion("2.13.11", 230, "https://example.com/app")
        val same = openMain()
        same.waitForDevices()
        idle()
        assertEquals(null, same.commonDialog())
        // A higher version makes the next main screen show the prompt, tagged with the version and
        // the question.
        cloud.common.publishVersion("2.14.0", 231, "https://example.com/app")
        ActivityJumpUtil.startMainActivity()
        val higher = open(MainActivity::class.java)
        waitFor("the update prompt") { higher.commonDialog() != null }
        assertEquals("2.14.0\nUpgrade now?", higher.commonDialog()!!.tag)
    }

    @Test
    fun firstRunGuideShowsOnce() {
        val first = openMain()
        assertTrue(first.home().childFragmentManager.fragments.any { it is HsDialogGuide1 })
        // While the guide shows, the add button is hidden.
        assertEquals(View.GONE, first.home().mViewBinding!!.addDeviceBtn.visibility)
        ActivityJumpUtil.startMainActivity()
        val second = open(MainActivity::class.java)
        // A second main screen skips the guide, so its shown state is kept between screens.
        assertFalse(second.home().childFragmentManager.fragments.any { it is HsDialogGuide1 })
    }

    @Test
    fun noNetworkBannerOpensTheNetErrorScreenUntilTheNetworkIsBack() {
        val activity = openMain()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A null active network plus a connectivity broadcast shows the banner; a connected Wi-Fi
        // network plus another broadcast hides it.
        connectivity.setActiveNetworkInfo(null)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        val banner = activity.mViewBinding!!.noNetTips
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        // The banner opens the net error screen with this title.
        assertEquals("The network is unavailable", open(HsNetErrorActivity::class.java).mViewBinding!!.hsTitleView.title)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun tappedPushOpensItsScreen() {
        openMain()
        // The push's JSON gives device DEV1, channel -1 and alarm id AM7; the handler must report
        // it handled.
        assertTrue(HsDefaultPushMessageHandler().processedMessageOnOpened(app, "alarm", "m1", "Alarm", "Person detected",
            """{"push_type":1,"device_id":"DEV1","channel":-1,"am_id":"AM7","push_expire_time":60}"""))
        open(MainActivity::class.java)
        val message = route("/hsCloud/device/message")!!
        assertEquals("DEV1", message.extras.getString("device_id"))
        assertEquals("AM7", message.extras.getString("alarm_id"))
        // No pending notification device is left once the push has been handled.
        assertEquals(null, HsDeviceCaches.notificationDeviceId)
    }

    @Test
    fun tappedCallPushSignsInToThePlatformThenRingsWithThePushsTimeAndChannel() {
        openMain()
        // Exiting the platform first means the handler must sign back in before ringing.
        PlatformManager.getInstance().exitPlatform()
        idle()
        assertTrue(HsDefaultPushMessageHandler().processedMessageOnOpened(app, "call", "m2", "Call", "Doorbell",
            """{"push_type":3,"device_id":"DEV1","channel":2,"am_id":"AM8","push_expire_time":45}"""))
        open(MainActivity::class.java)
        waitFor("the call screen") { route("/HsMedia/call/incoming") != null }
        val call = route("/HsMedia/call/incoming")!!.extras
        // Expire time 45 and channel 2 come straight from the push's `push_expire_time` and
        // `channel`.
        assertEquals(listOf("DEV1", 45, 2), listOf(call.getString("device_id"), call.getInt("CALL_EXPIRED_TIME"), call.getInt("device_channel")))
    }

    @Test
    fun failedSessionRefreshSignsOut() {
        cloud.devices.add(user, "DEV1", camera("Front door"))
        val activity = openMain()
        activity.waitForDevices("DEV1")
        // The password changes elsewhere, then the session ends: signing in again with the stored
        // password is refused.
        runBlocking {
            // `changePassword` needs the code `verifyOldPassword` returns, so the calls run in
            // this order.
            val code = LongSeHttp.verifyOldPassword(MD5Util.getMD5Encoding("Secret123")).await().data!!.code
            LongSeHttp.changePassword(code, MD5Util.getMD5Encoding("Changed123")).await()
        }
        // With sessions expired, signing in again with the stored password is refused, since the
        // password changed.
        cloud.accounts.expireSessions(user)
        // Opening the message tab makes a request that meets the expired session.
        activity.tab(1, HomeMessageFragment::class.java)
        waitFor("the sign-in screen") { route("/HsAccount/account/login") != null }
        assertFalse(LoginHandler.isLogin())
    }

    @Test
    fun smartHubManagerListsAndRemovesTheHubsCameras() {
        // A hub with cameras on channels 0 and 1.
        val hub = cloud.devices.add(user, "HUB1", JsonObject().apply { addProperty("name", "Hub"); addProperty("device_model", "HUB_4") })
        cloud.devices.addChannel(hub, 0, "CAM1", camera("Door"))
        cloud.devices.addChannel(hub, 1, "CAM2", camera("Yard"))
        val main = openMain()
        main.waitForDevices("HUB1")
        // The camera count requests the smart-hub route with the hub id.
        main.row(0).findViewById<View>(R.id.tvIPCAmount).performClick()
        assertEquals("HUB1", route("/smarthub/home")!!.extras.getString("device_id"))
        // The manager is built from the started intent; its home fragment sits inside the primary
        // navigation fragment.
        val managed = Robolectric.buildActivity(HsSmartHubManagerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val manager = managed.get()
        val home = manager.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HsSmartHubManagerHomeFragment>().single()
        val binding = home.mViewBinding!!
        fun cameras() = (binding.deviceRecyclerView.adapter as HsSmartHubIpcListAdapter).getCurrentList().map { it.getDeviceId() }
        waitFor("the hub's cameras") { cameras() == listOf("CAM1", "CAM2") }
        // Edit mode shows the delete button used on row 0.
        binding.tvEdit.performClick()
        idle()
        DataBindingUtil.getBinding<ItemSmartHubIpcBinding>(binding.deviceRecyclerView.row(0)!!)!!
            .ivDelete.performClick()
        idle()
        // The confirmation dialog's right button confirms the removal.
        manager.commonDialog()!!.requireView().findViewById<View>(R.id.tvRight).performClick()
        waitFor("the camera to go") { cameras() == listOf("CAM2") }
        // Only channel 1 remains, so channel 0 is free for the camera added below.
        assertEquals(setOf(1), hub.channels.keys)

        // Add: a camera typed by its number takes the freed channel and shows in the list.
        cloud.devices.add(null, "5801064828003", camera("Gate"))
        // The camera permission lets the add menu go straight to pairing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(manager).clickMenuItem(R.id.menu_add_ipc)
        val pairing = open(HsDevicePairingActivity::class.java)
        fun step(id: Int) = pairing.findViewById<View>(id).performClick().also { idle() }
        step(PairR.id.tvInputManual)
        (pairing.supportFragmentManager.findFragmentById(PairR.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView().apply {
                findViewById<EditText>(PairR.id.tv_edit).setText("5801064828003")
                findViewById<View>(PairR.id.tv_confirm).performClick()
            }
        // `setComplete` turns enabled once the hub has a free channel for the typed camera.
        waitFor("a free channel") { pairing.findViewById<View>(PairR.id.setComplete)?.isEnabled == true }
        step(PairR.id.setComplete)
        // The checkbox must be checked before the network step.
        pairing.findViewById<CheckBox>(PairR.id.checkbox).isChecked = true
        step(PairR.id.btnHubIpcNetworkConfig)
        // The cloud puts the new camera on the freed channel 0.
        waitFor("the camera on the hub") { hub.channels[0]?.deviceId == "5801064828003" }
        // Pausing and resuming makes the manager's list load again.
        managed.pause().resume()
        // Compared as sets, since the order of the two cameras is not asserted.
        waitFor("the new camera in the list") { cameras().toSet() == setOf("5801064828003", "CAM2") }
    }

    @Test
    fun theFirstRunGuideComesBackAfterTheScreenTurnsAndSkips() {
        signIn()
        ActivityJumpUtil.startMainActivity()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(screen.get().home().childFragmentManager.fragments.any { it is HsDialogGuide1 })

        // The system makes the showing dialog again from its class, without arguments.
        screen.recreate()
        val guide = screen.get().home().childFragmentManager.fragments.filterIsInstance<HsDialogGuide1>().single()
        val skip = guide.requireView().findViewById<View>(R.id.jumpOver)
        // The rebuilt guide still shows its skip button, and skipping removes it.
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        idle()
        assertFalse(screen.get().home().childFragmentManager.fragments.any { it is HsDialogGuide1 })
    }

    @Test
    fun theFreeCloudOfferComesBackAfterTheScreenTurnsAndClaimsNothingThen() {
        cloud.devices.add(user, "DEV1", camera("Front door", "can_use_cloud_storage" to 1))
        // `user_guide` true keeps the first-run guide from opening over the offer.
        SPUtils.getInstance(app).put("user_guide", true)
        signIn()
        ActivityJumpUtil.startMainActivity()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        screen.get().waitForDevices("DEV1")
        screen.get().row(0).findViewById<View>(R.id.ivDeviceService).performClick()
        waitFor("the free cloud offer") { screen.get().home().childFragmentManager.fragments.any { it is HsGetServiceFreeDialogV3 } }

        screen.recreate()
        val offer = screen.get().home().childFragmentManager.fragments.filterIsInstance<HsGetServiceFreeDialogV3>().single()
        // Made again, it has lost its caller's callback: its claim button only closes it.
        offer.requireView().findViewById<View>(R.id.textView14).performClick()
        idle()
        assertFalse(screen.get().home().childFragmentManager.fragments.any { it is HsGetServiceFreeDialogV3 })
        // Claiming from the rebuilt offer created no order for the user.
        assertEquals(emptyList<String>(), cloud.orders.ordersOfUser(user))
    }
}
