/*
 * Opens the setting screens through their ARouter routes, as the app does, and drives their views
 * against the cloud. It signs in the same way as the view model tests. open follows a route to the
 * activity that route starts, and screen and binding reach the fragment that the navigation host
 * is showing. Each test clicks through views, idles or polls the main looper, and then checks the
 * views, toasts, the next started activity or the cloud's records.
 */
package com.hs.main.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.hs.main.MediaScreenTestBase
import com.hs.main.home.HomeMineFragment
import com.hs.main.home.MainActivity
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.view.HsBottomMenuDialog
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.http.LongSeHttp
import com.hs.main.R
import com.hs.main.databinding.FragmentHsAccountQrBinding
import com.hs.main.databinding.FragmentHsModifyNicknameBinding
import com.hs.main.databinding.FragmentHsModifyPasswordBinding
import com.hs.main.databinding.FragmentHsSystemFragmentBinding
import com.hs.main.databinding.FragmentHsSystemPermissionManagerBinding
import com.hs.main.databinding.FragmentHsThirdPartyLoginManagerBinding
import com.hs.main.databinding.FragmentHsUserInfoBinding
import com.hs.account.HsAccountActivity
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.db.HsDBUtil
import com.hs.smart.dialog.UserExperiencePlanDialog
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogcatHelper
import com.hs.smart.util.FileUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.AppTestBase
import com.xc.sv360.app.test.TestActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The setting screens opened from their routes (user info, system settings, about us, user
 * experience plan) against the stand-in cloud, and the rules their views enforce.
 */
// The base application stands in for HSApplication, whose init() also starts the device SDK; the
// setup below does the part of it these screens use.
@Config(application = BaseApplication::class)
class HsUserSettingScreensTest : AppTestBase() {
    private val account = "owner@example.com"
    private val password = "Secret123"
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // What HSApplication.init does before any screen opens.
        MultiLanguageUtil.init(app)
        ARouter.init(app)
        StringCache.getInstance().init(app)
        LongSeHttp.resetHttp()
        LongSeHttp.init(app, HttpApi.BASE_API)
        HsDBUtil.init(app)
        HsDeviceCaches.mAccountInfo = null
        HsDeviceCaches.mLongSeCountryWrapper = null
        cloud.accounts.create(account, password)
        val user = HsUserInfo().apply { this.account = this@HsUserSettingScreensTest.account }
        LoginHandler.setMyUserInfo(user)
        val result = LongSeHttp.longSeLoginSync(LongSeLoginParam(account, MD5Util.getMD5Encoding(password), "test")).data
        user.userId = result.user_id
        user.countryISOCode = result.country
        // Keeps the nickname from the login reply, so the info screen starts with the cloud's
        // name.
        user.nickName = result.nick_name
        user.sessionId = result.session_id
        user.sessionName = result.session_name
        runBlocking { LoginHandler.insertLoginRecordSync() }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Navigation starts the activity through the application; the started intent is then taken and
     * checked, and the activity is built from that same intent so it receives the route's extras.
     */
    private fun <T : android.app.Activity> open(path: String, type: Class<T>, settingType: Int? = null): T {
        val postcard = ARouter.getInstance().build(path)
        // SETTING_TYPE is only added when given; the about and experience routes leave it out.
        settingType?.let { postcard.withInt("SETTING_TYPE", it) }
        postcard.navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // setup runs create, start and resume, so the first screen's fragment exists when this
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun openSetting(settingType: Int) = open("/Main/user/setting", HsUserSettingActivity::class.java, settingType)

    /**
     * Idles first so pending navigation transactions finish; the screen is the navigation host's
     * primary fragment, which is the one on top after a click navigates.
     */
    private fun HsUserSettingActivity.screen(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> HsUserSettingActivity.binding(): B = (screen() as BaseMVVMFragment<*, *>).mViewBinding as B

    @Test
    fun nicknameSavesOnlyWithOneTo32Characters() {
        // Setting type 0 opens the user info screen, as the info bindings below show.
        val activity = openSetting(0)
        activity.binding<FragmentHsUserInfoBinding>().arrowNickName.performClick()
        val nickname = activity.binding<FragmentHsModifyNicknameBinding>()
        // The save button tracks the length: empty and 33 characters disable it, and 32 characters
        // enables it.
        nickname.editName.setText("")
        assertFalse(nickname.btnSave.isEnabled)
        nickname.editName.setText("x".repeat(33))
        assertFalse(nickname.btnSave.isEnabled)
        nickname.editName.setText("x".repeat(32))
        assertTrue(nickname.btnSave.isEnabled)

        nickname.editName.setText("New name")
        nickname.btnSave.performClick()
        // Saving goes to the cloud; the poll ends when the cloud's record holds the new name.
        waitFor("nickname saved") { cloud.accounts.find(account).nickName == "New name" }
    }

    @Test
    fun newNicknameShowsOnTheInfoScreenAndTheMineTab() {
        val activity = openSetting(0)
        val info = activity.binding<FragmentHsUserInfoBinding>()
        // Waits for the profile to load before editing, so a late profile reply cannot overwrite
        // the new name on screen.
        waitFor("info loaded") { HsDeviceCaches.mAccountInfo != null }
        info.arrowNickName.performClick()
        val nickname = activity.binding<FragmentHsModifyNicknameBinding>()
        nickname.editName.setText("Noah Berg")
        nickname.btnSave.performClick()
        // After saving, the navigation goes back to the info screen, and its name field shows the
        // new name.
        waitFor("info screen name") { activity.screen() is HsUserInfoFragment && info.tvNickNameContent.text.toString() == "Noah Berg" }

        ActivityJumpUtil.startMainActivity()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Page index 2 is the Mine tab; idling lets its fragment be created and bound.
        main.mViewBinding!!.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<HomeMineFragment>().single().mViewBinding!!
        assertEquals("Noah Berg", mine.tvUserName.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarFromTheAlbumIsCroppedUploadedAndShown() {
        // Grants image read permission, so the album pick is not stopped by a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // A solid blue 1024×768 JPEG, so any crop of it stays blue and the header's colour can be
        // checked.
        val blue = BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB).apply { graphics.run { color = java.awt.Color.BLUE; fillRect(0, 0, 1024, 768) } }
        val photo = File(app.cacheDir, "photo.jpg").apply { ImageIO.write(blue, "jpg", this) }
        val media = Robolectric.buildContentProvider(MediaScreenTestBase.MediaStoreProvider::class.java).create("media").get()
        val picked = Uri.parse("content://media/external/images/media/1")
        // The media provider maps the picked content URI to the JPEG's path and type, as the real
        // media store would for an album row.
        media.rows[picked] = mutableMapOf(MediaStore.MediaColumns.DATA to photo.absolutePath, MediaStore.MediaColumns.MIME_TYPE to "image/jpeg")

        val activity = openSetting(0)
        val info = activity.binding<FragmentHsUserInfoBinding>()
        info.ivHeadset.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val items = activity.supportFragmentManager.fragments.filterIsInstance<HsBottomMenuDialog>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out, because without layout the RecyclerView has no child
        // views to click.
        items.measure(0, 0)
        items.layout(0, 0, 1080, 1000)
        // The second row starts the image picker; its result is handed back with the picked URI.
        items.getChildAt(1).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(Looper.getMainLooper()).idle()

        // Handling the pick starts a crop request, which is then run in a real UCropActivity.
        val request = shadowOf(activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        // The crop menu only works once the picture has loaded into the crop view.
        waitFor("picture shown for cropping") { crop.findViewById<GestureCropImageView>(com.yalantis.ucrop.R.id.image_view_crop).drawable != null }
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        waitFor("crop done") { crop.isFinishing }
        // The crop's own result code and intent are passed back to the setting screen, which then
        // uploads the cropped file.
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        waitFor("avatar uploaded") { cloud.accounts.find(account).avatarUrl != null }
        val avatar = ImageIO.read(URL(cloud.accounts.find(account).avatarUrl))
        // Cropping the 1024×768 picture produces a 256×256 avatar.
        assertEquals(256, avatar.width)
        assertEquals(256, avatar.height)
        // The header's picture turns from the grey placeholder to the blue avatar.
        waitFor("header shows the new avatar") {
            (info.ivHeadset.drawable as? BitmapDrawable)?.bitmap?.let { Color.blue(it.getPixel(it.width / 2, it.height / 2)) > 200 } == true
        }
    }

    @Test
    fun newPasswordMustDifferFromTheOldOne() {
        // Setting type 0 opens the user info screen, where the password link starts the change.
        val activity = openSetting(0)
        activity.binding<FragmentHsUserInfoBinding>().tvModifyPwd.performClick()
        val form = activity.binding<FragmentHsModifyPasswordBinding>()
        // The same value goes in both fields; the screen refuses it with a toast before any
        // request is sent.
        form.etPassword.setText(password)
        form.etConfirmPassword.setText(password)
        form.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toast uses a custom view, so its text is read from the tvContent field.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvContent)
        assertEquals(app.getString(R.string.hs_password_identical_tip), toast.text.toString())
    }

    @Test
    fun phoneRowShowsOnlyWhereTheCountryHasSms() {
        // The country is set before the screen opens, so the screen reads GB when it decides
        // whether to show the phone row.
        LoginHandler.getMyUserInfo()!!.countryISOCode = "GB"
        val info = openSetting(0).binding<FragmentHsUserInfoBinding>()
        waitFor("phone row hidden") { info.tvPhoneNum.visibility == View.GONE }
        assertEquals(View.GONE, info.arrowPhoneNum.visibility)
    }

    @Test
    fun systemSettingsListTheAppPermissionsWithTheirState() {
        // Setting type 1 opens the system settings screen.
        val activity = openSetting(1)
        activity.binding<FragmentHsSystemFragmentBinding>().tvSystemPermissionSetting.performClick()
        val list = activity.binding<FragmentHsSystemPermissionManagerBinding>().recyclerView
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Position 2 of the five rows is the camera row; no camera permission was granted in this
        // test, so its state reads off.
        val camera = (list.findViewHolderForAdapterPosition(2) as HsSystemPermissionAdapter.HsSystemPermissionViewHolder).binding
        assertEquals(app.getString(R.string.hs_permission_camera), camera.tvTitle.text.toString())
        assertEquals(app.getString(R.string.hs_common_off), camera.tvState.text.toString())
    }

    @Test
    fun aboutUsOffersAnUpdateOnlyForAHigherVersion() {
        // Each open is a new activity that asks the cloud again, so the second open sees the
        // version published just before it.
        cloud.common.publishVersion("2.13.11", 230, "https://127.0.0.1/app")
        var about = open("/Main/aboutus/activity", HsAboutUsActivity::class.java).mViewBinding!!
        waitFor("latest") { about.tvAppVersionContent.text.toString() == app.getString(R.string.hs_latest_version) }
        assertEquals(View.GONE, about.tvNew.visibility)

        cloud.common.publishVersion("2.14.0", 231, "https://127.0.0.1/app")
        about = open("/Main/aboutus/activity", HsAboutUsActivity::class.java).mViewBinding!!
        // With 2.14.0 published, the new-version badge shows and the version field shows the
        // offered version name.
        waitFor("new version") { about.tvNew.visibility == View.VISIBLE }
        assertEquals("2.14.0", about.tvAppVersionContent.text.toString())
    }

    @Test
    fun experiencePlanTurnsLogCaptureOnAfterConsent() {
        // The main screen sets up log capture, off, before the Mine tab leads here.
        LogcatHelper.getInstance().init(FileUtils.getCacheFileDir(app), false, "360log.log")
        // The experience plan route opens without a setting type.
        val activity = open("/Main/user/experience/activity", HsUserExperiencePlanActivity::class.java)
        // Turning the switch on first asks for consent in a dialog.
        activity.mViewBinding!!.lightAlarmEnableSh.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is UserExperiencePlanDialog })
        // Calls the consent callback directly, as if the dialog had been accepted.
        activity.onListener(true)
        // Consent stores "1" under key_logcat_enable; the default "0" would mean the value was
        // never written.
        assertEquals("1", StringCache.getInstance().queryCache("key_logcat_enable", "0"))
        assertEquals(View.VISIBLE, activity.mViewBinding!!.mineServiceExpand.visibility)
    }

    @Test
    fun signOutAfterConfirmingEndsTheSessionAndOpensSignIn() {
        val activity = openSetting(0)
        // Sign-out asks for confirmation first; tvRight is the dialog's confirm button.
        activity.binding<FragmentHsUserInfoBinding>().btnLogout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tvRight).performClick()
        // peek leaves the started intent in the queue, so the next line can take it and check its
        // class.
        waitFor("sign-in screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HsAccountActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Confirming also ends the session held by LoginHandler.
        assertFalse(LoginHandler.isLogin())
    }

    @Test
    fun accountQrCodeCarriesTheUserId() {
        val activity = openSetting(0)
        activity.binding<FragmentHsUserInfoBinding>().tvAccountQrCode.performClick()
        val qr = activity.binding<FragmentHsAccountQrBinding>()
        // Lets delayed main-looper work of up to 200 ms run, so the QR image and the account text
        // are set before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The shown account text ends with a colon and the user id.
        assertTrue(qr.tvAccount.text.toString().endsWith(":" + LoginHandler.getUserId()))
        assertNotNull(qr.ivQr.drawable)
    }

    @Test
    fun bindingWechatWithoutTheWechatAppSaysSo() {
        val activity = openSetting(0)
        activity.binding<FragmentHsUserInfoBinding>().tvThirdLogin.performClick()
        // No WeChat app is installed on the test device, so the bind is refused with a toast.
        activity.binding<FragmentHsThirdPartyLoginManagerBinding>().thirdWechat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvContent)
        assertEquals(app.getString(R.string.hs_install_wechat), toast.text.toString())
    }

    @Test
    fun quickTapsOnTheVersionOpenTheTestScreen() {
        val about = open("/Main/aboutus/activity", HsAboutUsActivity::class.java).mViewBinding!!
        // After a pause the first tap only starts the count; the fourth quick tap after it opens the screen.
        Thread.sleep(1100)
        // The first tap only starts the count after the pause, so four taps do not open the test
        // screen yet.
        repeat(4) { about.tvVersion.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
        // The fifth quick tap opens TestActivity.
        about.tvVersion.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TestActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
