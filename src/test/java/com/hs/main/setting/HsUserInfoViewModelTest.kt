/*
 * Checks the user setting view models against the cloud, covering profile, phone binding, password
 * change, account deletion, third-party unbinding, avatar upload and the about page. Before each
 * test, signIn signs the account in and stores the session. Each test then calls one view model
 * method and uses waitFor to run the main looper until that method's LiveData field is set. It
 * then checks the result in the cloud's account records or through a fresh login.
 */
package com.hs.main.setting

import android.graphics.Bitmap
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.google.gson.JsonObject
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.db.HsDBUtil
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MultiLanguageUtil
import com.xc.sv360.AppTestBase
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The jobs of the user setting screens, through their view models against the stand-in cloud:
 * profile, binding a phone, password, account deletion, third-party unbinding, avatar upload and
 * the agreement pages of the about screen.
 */
// The base application stands in for HSApplication, whose init() also starts the device SDK; the
// setup below does the part of it these screens use.
@Config(application = BaseApplication::class)
class HsUserInfoViewModelTest : AppTestBase() {
    private val account = "owner@example.com"
    private val password = "Secret123"
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // What HSApplication.init does before any screen opens.
        MultiLanguageUtil.init(app)
        ARouter.init(app)
        StringCache.getInstance().init(app)
        // The reset comes before init, so each test's init starts from the same HTTP state
        // whatever an earlier test left.
        LongSeHttp.resetHttp()
        LongSeHttp.init(app, HttpApi.BASE_API)
        HsDBUtil.init(app)
        // These caches are static fields, so a profile or country list cached by an earlier test
        // would otherwise leak into this one.
        HsDeviceCaches.mAccountInfo = null
        HsDeviceCaches.mLongSeCountryWrapper = null
        // Creates the account the login below signs in to; the tests later read this record back
        // through user().
        cloud.accounts.create(account, password)
        // Signed in as the sign-in screen leaves it: the user with its session, also in the store.
        val user = HsUserInfo().apply {
            this.account = this@HsUserInfoViewModelTest.account
            email = account
        }
        // The same object is registered first and then filled in from the login reply, so the
        // registered user ends up carrying the session.
        LoginHandler.setMyUserInfo(user)
        // The login sends the MD5 of the password, as the sign-in screen does; data holds the user
        // id, country and session.
        val result = login(password).data
        user.userId = result.user_id
        user.countryISOCode = result.country
        user.sessionId = result.session_id
        user.sessionName = result.session_name
        // Stores the completed user, session included, as the sign-in record; it runs after the
        // fields are set so the stored record has them.
        runBlocking { LoginHandler.insertLoginRecordSync() }
    }

    private fun login(pwd: String) =
        LongSeHttp.longSeLoginSync(LongSeLoginParam(account, MD5Util.getMD5Encoding(pwd), "test-device"))

    /**
     * Polls the condition every 10 ms and idles the main looper between polls, so LiveData values
     * posted from network callbacks reach the fields.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Fails after 10 seconds, and the message includes the last network error so a refused
            // request shows why it was refused.
            assertTrue("timed out waiting for $what (${model.mNetErrorMD.value})", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Created with the test instance, before signIn has run; JUnit makes a new instance for each
     * test, so no view model state carries over.
     */
    private val model = HsUserInfoViewModel()

    /**
     * Reads the account's record in the cloud; it is null once the account has been deleted.
     */
    private fun user() = cloud.accounts.find(account)

    @Test
    fun profileComesFromTheCloud() {
        model.getUserInfo()
        waitFor("profile") { model.mAccountInfo.value != null }
        assertEquals(account, model.mAccountInfo.value!!.mail)
        assertEquals(account, model.mAccountInfo.value!!.nick_name)
    }

    @Test
    fun bindPhoneWithTheCodeSentToIt() {
        model.mModifyType = 1
        model.mAccount = "13800000000"
        model.requestVerifyCode(1)
        // A running countdown is the sign that the code request went through, and the cloud has
        // recorded the code by then.
        waitFor("code sent") { model.requestingVerifyCodeCountDown > 0 }
        // Binds with the last code the cloud issued for that number, as a user would type it.
        model.bindByCode(cloud.accounts.lastCode("13800000000"))
        waitFor("phone bound") { model.bindResult.value != null }
        assertEquals("13800000000", user().phone)
    }

    @Test
    fun passwordChangesOnlyWithTheRightOldPassword() {
        model.mPassword = "Wrong1234"
        model.mNewPassword = "Newpass12"
        model.modifyPassword()
        // A wrong old password ends as a network error; the login with the unchanged password then
        // proves nothing was changed.
        waitFor("refusal") { model.mNetErrorMD.value != null }
        assertTrue(login(password).success())

        // Only the old password is corrected; the new one set above is kept for the second
        // attempt.
        model.mPassword = password
        model.modifyPassword()
        waitFor("password changed") { model.mModifyPasswordResult.value == true }
        assertTrue(login("Newpass12").success())
        assertFalse(login(password).success())
    }

    @Test
    fun deleteAccountIsRefusedWhileADeviceIsBound() {
        // While a device is bound to the account, deletion is refused and the record stays.
        cloud.devices.add(account, "dev1", JsonObject())
        model.deleteAccount()
        waitFor("refusal") { model.mNetErrorMD.value != null }
        assertNotNull(user())

        cloud.devices.remove("dev1")
        model.deleteAccount()
        waitFor("deletion") { model.mDeleteAccountResultMD.value == true }
        assertNull(user())
    }

    @Test
    fun unbindingAThirdPartySignInReachesTheCloud() {
        // Binds Google first, so there is a binding for the unbind to remove.
        model.bindGoogle("google-token", "google-user")
        waitFor("bound") { model.mBindThirdResultMD.value != null }
        model.unBindThirdLogin(HsThirdAccountType.GOOGLE.value)
        waitFor("unbound") { model.mUnBindThirdResultMD.value != null }
        assertTrue(model.mUnBindThirdResultMD.value!!.success)
        model.getUserInfo()
        waitFor("profile") { model.mAccountInfo.value != null }
        // The refetched profile still lists Google, with is_bind 0 after the unbind.
        val google = model.mAccountInfo.value!!.third_account_list!!.first { it.source == HsThirdAccountType.GOOGLE.value }
        assertEquals(0, google.is_bind)
    }

    @Test
    fun avatarUploadSetsTheNewImage() {
        // Three known bytes, so the download below can show the file went up unchanged.
        val picture = File(app.cacheDir, "headset.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        model.saveHeadset(picture, app)
        waitFor("avatar uploaded") { model.mSetHeadsetMD.value != null }
        val url = LoginHandler.getMyUserInfo()!!.headIconImgUrl
        assertEquals(user().avatarUrl, url)
        assertArrayEquals(byteArrayOf(4, 5, 6), URL(url).readBytes())
    }

    @Test
    fun avatarFromAPictureSetsTheNewImageToo() {
        // The Bitmap overload of saveHeadset; this test only checks that the user's avatar URL
        // matches the cloud's.
        model.saveHeadset(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), app)
        waitFor("avatar uploaded") { model.mSetHeadsetMD.value != null }
        assertEquals(user().avatarUrl, LoginHandler.getMyUserInfo()!!.headIconImgUrl)
    }

    @Test
    fun aboutPageGetsTheAgreementPagesFromTheCloud() {
        val about = HsAboutUsViewModel()
        about.getPrivacyProtocol()
        waitFor("privacy policy") { about.mPrivacyProtocolUrlMD.value != null }
        // Fetches the page behind the returned URL and checks that its content is the privacy
        // policy page.
        assertTrue(String(URL(about.mPrivacyProtocolUrlMD.value).readBytes()).contains("consumer-privacy-policy"))
    }
}
