/*
 * Drives the account screens under Robolectric. Each test opens the sign-in activity through
 * ARouter, fills the bound views of whatever fragment the nav host shows, and runs the main looper
 * until the expected screen, toast or stored value appears. Accounts, codes and QR tokens come
 * from the cloud object of AppTestBase, so a test seeds it first and reads codes back from it. The
 * helpers find the current screen as the nav host's primary fragment, its binding through
 * BaseMVVMFragment, and the latest toast's text.
 */
package com.hs.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.hs.account.country.HsCountryListFragment
import com.hs.account.databinding.ActivityHsCountryListBinding
import com.hs.account.databinding.FragmentAuthorizationBinding
import com.hs.account.databinding.FragmentBindAccountBinding
import com.hs.account.databinding.FragmentHsCodeVerifyBinding
import com.hs.account.databinding.FragmentHsSignInBinding
import com.hs.account.databinding.FragmentHsSignUpBinding
import com.hs.account.databinding.FragmentPasswordBinding
import com.hs.account.databinding.FragmentScanFailBinding
import com.hs.account.databinding.FragmentVerifyBindCodeBinding
import com.hs.account.login.AuthorizedLoginActivity
import com.hs.account.login.HsBindAccountFragment
import com.hs.account.login.HsPasswordFragment
import com.hs.account.login.HsScanFailFragment
import com.hs.account.login.HsVerifyBindCodeFragment
import com.hs.account.register.HsCodeVerifyFragment
import com.hs.account.register.HsSignUpFragment
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.db.HsDBUtil
import com.hs.smart.dialog.HsProtocolDialog
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import com.hs.smart.view.HsCommonDialog
import com.hs.main.account.ChangePasswordFragment
import com.hs.main.account.ResetPasswordActivity
import com.hs.main.account.ResetPasswordFragment
import com.hs.main.databinding.FragmentChangePasswordBinding
import com.hs.main.databinding.FragmentResetPasswordBinding
import com.hs.main.databinding.FragmentVerifyEmailBinding
import com.hs.main.databinding.FragmentVerifyPasswordBinding
import com.xc.sv360.AppTestBase
import com.xc.sv360.hswechatcommon.HsWechatApi
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.fenlenia.lsapp.bitdogbro.common.R as CommonR

/**
 * The account jobs, each driven from the app's own screens against the stand-in cloud, and the
 * input rules the sign-up screens apply.
 */
class AccountTest : AppTestBase() {
    /**
     * Read on each use, so it always gives the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<HSApplication>()

    /** What agreeing on the launcher's agreement screen does. */
    @Before
    fun agreed() {
        app.init()
    }

    /** Runs the main thread's due work, moving its clock on a little for the work it delays. */
    @After
    fun dropWechatApi() {
        // The WeChat API holder is process-wide and registers a receiver on this test's app.
        HsWechatApi.destroy()
    }

    /**
     * Moves the main looper's clock on by 50 ms, running the posted work and any delayed work due
     * within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Passes a 50 ms step and 20 to the base waitFor. The what text describes the awaited state.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, Duration.ofMillis(50), 20, condition = condition)

    /**
     * By default takes the next activity the app started off the shadow's queue. It checks the
     * class before building, and setup runs the activity through to resumed.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = shadowOf(app).nextStartedActivity): A {
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun signIn(): HsAccountActivity {
        // The route only records a start on the shadow app, and open then builds that activity.
        ARouter.getInstance().build("/HsAccount/account/login").navigation()
        return open(HsAccountActivity::class.java)
    }

    private fun FragmentActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified F : Fragment> FragmentActivity.waitForScreen(): F {
        // The label names the screen actually shown and the last toast, for example
        // HsSignUpFragment on HsCountryListFragment. isResumed makes sure views and observers are
        // live.
        waitFor(F::class.java.simpleName + " (on " + screen().javaClass.simpleName + ", " + toast() + ")") { screen() is F && screen().isResumed }
        return screen() as F
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> FragmentActivity.binding(): B = (screen() as BaseMVVMFragment<*, *>).mViewBinding as B

    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(CommonR.id.tvContent)?.text?.toString()

    private fun Fragment.agreeToProtocol() {
        // single fails the test when the protocol dialog is missing or shown twice. tvRight is the
        // button clicked to agree.
        childFragmentManager.fragments.filterIsInstance<HsProtocolDialog>().single()
            .requireView().findViewById<View>(CommonR.id.tvRight).performClick()
        idle()
    }

    private fun FragmentActivity.commonDialog(): HsCommonDialog =
        supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().last()

    /** The screen has opened the main screen and closed. */
    private fun FragmentActivity.mainOpened(): Boolean = isFinishing &&
        shadowOf(app).nextStartedActivity?.component?.className == "com.hs.main.home.MainActivity"

    /** Picks a country on the country list the screen has moved to, and completes it. */
    private fun FragmentActivity.pickCountry(name: String) {
        waitForScreen<HsCountryListFragment>()
        // the list opens with the location prompt, which is left
        commonDialog().dismiss()
        val list = binding<ActivityHsCountryListBinding>().recyclerView
        waitFor("the country list") { (list.adapter?.itemCount ?: 0) > 0 }
        // Measured and laid out at 1080 by 20000 px so that every row is attached, which rowOf
        // needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        rowOf(list, name).performClick()
        idle()
        binding<ActivityHsCountryListBinding>().btnComplete.performClick()
        idle()
    }

    /**
     * Searches only attached children, so the list must be laid out first. first throws when no
     * row has the name.
     */
    private fun rowOf(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvCountryName).text == name }

    @Test
    fun signInWithPassword() {
        // The account exists only at the cloud. The first try uses a wrong password to see the
        // cloud's own message.
        cloud.accounts.create("ann@mail.example", "Secret123")
        val activity = signIn()
        val b = activity.binding<FragmentHsSignInBinding>()
        b.account.setText("ann@mail.example")
        idle()
        // An account alone keeps the button disabled, and a password of any value enables it.
        assertFalse(b.loginBtn.isEnabled)
        b.password.setText("Wrong1234")
        idle()
        assertTrue(b.loginBtn.isEnabled)
        // the protocol box is not ticked: the protocol dialog, whose agree signs in
        b.loginBtn.performClick()
        idle()
        activity.screen().agreeToProtocol()
        waitFor("the cloud's message") { toast() == "Incorrect account or password" }
        // Agreeing in the dialog also ticked the box, so the second click signs in directly.
        assertTrue(b.cbProtocol.isChecked)

        b.password.setText("Secret123")
        b.loginBtn.performClick()
        waitFor("the main screen") { activity.mainOpened() }
        assertTrue(activity.isFinishing)
        // The stored sign-in method is the plain account type.
        assertEquals(HsThirdAccountType.ACCOUNT.value, SPUtils.getInstance(app).getInt("login_method"))
        // The DAO read suspends, so runBlocking is used inside each poll.
        waitFor("the stored user") { runBlocking { HsDBUtil.getMyUserInfoDao()!!.getLatest() }?.account == "ann@mail.example" }
        // the next sign-in screen has the last account filled in
        val again = signIn()
        waitFor("the last account") { again.binding<FragmentHsSignInBinding>().account.text.toString() == "ann@mail.example" }
    }

    @Test
    fun registerByMailThenSignIn() {
        val activity = signIn()
        activity.binding<FragmentHsSignInBinding>().btnSignup.performClick()
        idle()
        // the country list opens first
        activity.pickCountry("Germany")
        activity.waitForScreen<HsSignUpFragment>()
        val b = activity.binding<FragmentHsSignUpBinding>()
        // The picked country shows on the form before any input.
        assertEquals("Germany", b.tvLocation.text.toString())
        b.etAccount.setText("new@mail.example")
        b.etPassword.setText("abcdefg1")
        b.checkbox.isChecked = true
        idle()
        b.btnNext.performClick()
        activity.waitForScreen<HsCodeVerifyFragment>()
        val code = activity.binding<FragmentHsCodeVerifyBinding>()
        assertEquals(View.VISIBLE, code.tvRequestVerifyCodeCountDown.visibility)
        // The first code sent. The resend click below must leave it unchanged.
        val sent = cloud.accounts.lastCode("new@mail.example")
        // a resend is refused while the countdown runs
        code.tvRequestVerifyCode.performClick()
        idle()
        assertEquals(sent, cloud.accounts.lastCode("new@mail.example"))
        code.etCode.setText(sent)
        idle()
        code.btnNext.performClick()
        waitFor("the main screen") { activity.mainOpened() }
        // The country picked as Germany is stored at the cloud as DE.
        assertEquals("DE", cloud.accounts.find("new@mail.example").country)
    }

    @Test
    fun countryListFiltersAndRefusesPhoneWithoutSms() {
        val activity = signIn()
        activity.binding<FragmentHsSignInBinding>().btnSignup.performClick()
        activity.waitForScreen<HsCountryListFragment>()
        // Dismisses the location prompt that opens with the list.
        activity.commonDialog().dismiss()
        val b = activity.binding<ActivityHsCountryListBinding>()
        waitFor("the country list") { (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        b.etSearch.setText("ger")
        // "ger" must leave exactly two countries in the list.
        waitFor("the filtered list") { b.recyclerView.adapter!!.itemCount == 2 }
        b.etSearch.setText("")
        waitFor("the whole list") { b.recyclerView.adapter!!.itemCount > 2 }
        // phone sign-up in a country without SMS is refused
        val vm = (activity.screen() as BaseMVVMFragment<*, *>).mViewModel as HsAccountViewModel
        // Switches to phone sign-up directly on the view model, as the comment above describes.
        vm.registrationMethod = 1
        b.recyclerView.measure(0, 0)
        b.recyclerView.layout(0, 0, 1080, 20000)
        rowOf(b.recyclerView, "United Kingdom").performClick()
        idle()
        // The refusal dialog is found by its tag, which is its message text.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.hs_not_supported_in_region)))
    }

    /** Signs in with Google as the host would answer the sign-in intent. */
    private fun googleSignIn(activity: HsAccountActivity, token: String) {
        val b = activity.binding<FragmentHsSignInBinding>()
        // Ticked first, so no protocol dialog stands in the way.
        b.cbProtocol.isChecked = true
        b.btnThirdLoginGoogle.performClick()
        // Taken off the queue so that receiveResult can answer the same intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        val account = GoogleSignInAccount.zaa("g-1", token, "g@mail.example", null, null, null, null, Long.MAX_VALUE / 1000, "g-1", setOf())
        // The account goes back under the googleSignInAccount extra with RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    @Test
    fun thirdPartySignIn() {
        val activity = signIn()
        // no WeChat app on this host
        activity.binding<FragmentHsSignInBinding>().cbProtocol.isChecked = true
        activity.binding<FragmentHsSignInBinding>().btnThirdLoginWeChat.performClick()
        // The WeChat button is refused with the install message before any sign-in.
        waitFor("the WeChat message") { toast() == activity.getString(R.string.hs_install_wechat) }
        googleSignIn(activity, "google-token-1")
        // the cloud made a Google account with no mail or phone: binding one comes next, after
        // its country
        activity.waitForScreen<HsCountryListFragment>()
        // The bind screen sits behind the country list on the back stack, so completing the
        // country returns to it.
        assertEquals(R.id.hsBindAccountFragment,
            activity.findNavController(R.id.nav_host_fragment).previousBackStackEntry!!.destination.id)
    }

    @Test
    fun bindMailAfterThirdPartySignIn() {
        val activity = signIn()
        googleSignIn(activity, "google-token-2")
        // the country is required: the list opens first
        activity.pickCountry("Germany")
        activity.waitForScreen<HsBindAccountFragment>()
        val b = activity.binding<FragmentBindAccountBinding>()
        b.etAccount.setText("bound@mail.example")
        idle()
        // A mail address alone is enough to enable next on the bind screen.
        assertTrue(b.btnNext.isEnabled)
        b.btnNext.performClick()
        activity.waitForScreen<HsVerifyBindCodeFragment>()
        val code = activity.binding<FragmentVerifyBindCodeBinding>()
        // No click is made, so the code is sent when the screen opens, and the disabled button
        // shows that the countdown began.
        waitFor("the countdown") { !code.btnSendCode.isEnabled }
        // A wrong code first, to see the cloud's error text.
        code.etVerifyCode.setText("000000")
        code.btnNext.performClick()
        waitFor("the cloud's message") { toast() == "Verification code error" }
        // The code the cloud last sent to this address passes.
        code.etVerifyCode.setText(cloud.accounts.lastCode("bound@mail.example"))
        code.btnNext.performClick()
        // a third-party account starts with a default password: the first password comes next
        activity.waitForScreen<HsPasswordFragment>()
        val password = activity.binding<FragmentPasswordBinding>()
        password.etPassword.setText("Bound1234")
        idle()
        password.btnNext.performClick()
        waitFor("the main screen") { activity.mainOpened() }
        assertEquals("DE", cloud.accounts.find("bound@mail.example").country)
    }

    @Test
    fun protocolPagesOpenInTheWebScreen() {
        val activity = signIn()
        val text = activity.binding<FragmentHsSignInBinding>().tvProtocol
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Clicks the first clickable span of the protocol text directly, as a tap would.
        spans.first().onClick(text)
        // peek leaves the start on the queue so the next line can take it.
        waitFor("the web screen") { shadowOf(app).peekNextStartedActivity() != null }
        val web = shadowOf(app).nextStartedActivity
        assertEquals("com.hs.smart.base.HsWebActivity", web.component!!.className)
        // The page address starts with the cloud's url.
        assertTrue(web.getStringExtra("url")!!.startsWith(cloud.url()))
    }

    @Test
    fun signUpInputRules() {
        val activity = signIn()
        activity.binding<FragmentHsSignInBinding>().btnSignup.performClick()
        activity.pickCountry("China")
        activity.waitForScreen<HsSignUpFragment>()
        val b = activity.binding<FragmentHsSignUpBinding>()
        // Each call sets both fields, lets the watchers run, and reports whether next is enabled.
        fun nextWith(account: String, password: String): Boolean {
            b.etAccount.setText(account)
            b.etPassword.setText(password)
            idle()
            return b.btnNext.isEnabled
        }
        assertTrue(nextWith("a@mail.example", "abcdefg1"))
        // mail format
        assertFalse(nextWith("a@mail", "abcdefg1"))
        // password: 8 to 32 characters of at least two kinds
        assertFalse(nextWith("a@mail.example", "abcdefgh"))
        assertFalse(nextWith("a@mail.example", "abcde1"))
        assertTrue(nextWith("a@mail.example", "ABCDEFG!"))
        // Chinese characters are refused as input, so the text stays as it was.
        b.etPassword.append("密码")
        assertEquals("ABCDEFG!", b.etPassword.text.toString())
        // phone format, offered where the country sends SMS
        assertEquals(View.VISIBLE, b.changeType.visibility)
        b.changeType.performClick()
        // 18 digits are rejected and 11 accepted.
        assertFalse(nextWith("138001380001234567", "abcdefg1"))
        assertTrue(nextWith("13800138000", "abcdefg1"))
        // the protocol box: next asks for it first
        b.btnNext.performClick()
        idle()
        activity.screen().agreeToProtocol()
        assertTrue(b.checkbox.isChecked)
    }

    @Test
    fun codeNeedsSixCharacters() {
        val activity = signIn()
        activity.binding<FragmentHsSignInBinding>().btnSignup.performClick()
        activity.pickCountry("China")
        activity.waitForScreen<HsSignUpFragment>()
        val b = activity.binding<FragmentHsSignUpBinding>()
        b.etAccount.setText("six@mail.example")
        b.etPassword.setText("abcdefg1")
        b.checkbox.isChecked = true
        idle()
        b.btnNext.performClick()
        activity.waitForScreen<HsCodeVerifyFragment>()
        val code = activity.binding<FragmentHsCodeVerifyBinding>()
        // Five characters keep next disabled, and the sixth enables it.
        code.etCode.setText("12345")
        idle()
        assertFalse(code.btnNext.isEnabled)
        code.etCode.setText("123456")
        idle()
        assertTrue(code.btnNext.isEnabled)
    }

    /** Signs in through the sign-in screen with an account the cloud holds. */
    private fun signedIn(name: String, password: String) {
        cloud.accounts.create(name, password)
        val activity = signIn()
        val b = activity.binding<FragmentHsSignInBinding>()
        b.account.setText(name)
        b.password.setText(password)
        // Ticking the box first avoids the protocol dialog.
        b.cbProtocol.isChecked = true
        b.loginBtn.performClick()
        waitFor("the main screen") { activity.mainOpened() }
    }

    private fun authorization(result: Int, token: String?): AuthorizedLoginActivity {
        // The result code and token decide what the authorization screen shows. The cloud's url is
        // passed with a trailing slash.
        ActivityJumpUtil.startAuthorizedLoginActivity(result, token, "0", cloud.url() + "/")
        return open(AuthorizedLoginActivity::class.java)
    }

    @Test
    fun authorizeWebLoginByQrCode() {
        signedIn("qr@mail.example", "Secret123")
        // A live token from the cloud. A successful login leaves 1700 in scanResultCode.
        val activity = authorization(1600, cloud.accounts.createQrToken(60))
        activity.binding<FragmentAuthorizationBinding>().login.performClick()
        waitFor("the authorization") { activity.isFinishing }
        assertEquals(1700, HsDeviceCaches.scanResultCode!!.code)
        // a code that expired at the cloud opens the failure screen
        val expired = authorization(1600, cloud.accounts.createQrToken(-60))
        expired.binding<FragmentAuthorizationBinding>().login.performClick()
        expired.waitForScreen<HsScanFailFragment>()
        assertEquals(expired.getString(R.string.hs_qr_code_expired), expired.binding<FragmentScanFailBinding>().failTips.text.toString())
        // an expired code and an invalid one end on the failure screen with their own text
        for ((result, text) in listOf(1500 to R.string.hs_qr_code_expired, 800 to R.string.hs_common_qrcode_is_invalid)) {
            // No token here: the result code alone must lead to the failure screen with its paired
            // text.
            val failed = authorization(result, null)
            failed.waitForScreen<HsScanFailFragment>()
            assertEquals(failed.getString(text), failed.binding<FragmentScanFailBinding>().failTips.text.toString())
        }
    }

    /** The password screens in change mode, as the settings start them. */
    private fun changePasswordScreens(account: String): ResetPasswordActivity {
        ARouter.getInstance().build("/Main/account/resetpassword")
            .withString("PASSWORD_MODE_TYPE", "1").withString("ACCOUNT", account).navigation()
        return open(ResetPasswordActivity::class.java)
    }

    @Test
    fun resetForgottenPassword() {
        cloud.accounts.create("reset@mail.example", "Old12345")
        val signInScreen = signIn()
        signInScreen.binding<FragmentHsSignInBinding>().btnResetPassword.performClick()
        // Started for a result, so the sign-in screen can later be answered with the reset's
        // result.
        val request = shadowOf(signInScreen).nextStartedActivityForResult
        val reset = open(ResetPasswordActivity::class.java, request.intent)
        val verify = reset.binding<FragmentVerifyEmailBinding>()
        verify.etAccount.setText("reset@mail.example")
        idle()
        // A known address is enough to enable sending the code.
        assertTrue(verify.btnSendCode.isEnabled)
        verify.btnSendCode.performClick()
        waitFor("the countdown") { !verify.btnSendCode.isEnabled }
        // The code field is set by id, not through the binding.
        reset.screen().requireView().findViewById<TextView>(com.hs.main.R.id.etCode)
            .text = cloud.accounts.lastCode("reset@mail.example")
        verify.btnSubmit.performClick()
        reset.waitForScreen<ResetPasswordFragment>()
        val password = reset.binding<FragmentResetPasswordBinding>()
        // Letters only break the rule, so submit stays disabled.
        password.etPassword.setText("abcdefgh")
        idle()
        assertFalse(password.btnSubmit.isEnabled)
        password.etPassword.setText("New12345")
        idle()
        password.btnSubmit.performClick()
        waitFor("the reset") { reset.isFinishing }
        // the sign-in screen gets the account back, and the new password signs in
        val result = shadowOf(reset).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        shadowOf(signInScreen).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
        val b = signInScreen.binding<FragmentHsSignInBinding>()
        assertEquals("reset@mail.example", b.account.text.toString())
        b.password.setText("New12345")
        b.cbProtocol.isChecked = true
        b.loginBtn.performClick()
        waitFor("the main screen") { signInScreen.mainOpened() }
    }

    @Test
    fun changePasswordWhenSignedIn() {
        signedIn("change@mail.example", "Old12345")
        val screens = changePasswordScreens("change@mail.example")
        val verify = screens.binding<FragmentVerifyPasswordBinding>()
        // The password field is set by id. A wrong one first, to see the cloud's message.
        screens.screen().requireView().findViewById<TextView>(com.hs.main.R.id.etPassword).text = "Wrong123"
        verify.btnNext.performClick()
        waitFor("the cloud's message") { toast() == "Incorrect password" }
        screens.screen().requireView().findViewById<TextView>(com.hs.main.R.id.etPassword).text = "Old12345"
        verify.btnNext.performClick()
        screens.waitForScreen<ChangePasswordFragment>()
        val change = screens.binding<FragmentChangePasswordBinding>()
        // No upper case breaks the rule, so next shows a dialog tagged with the rule text instead
        // of submitting.
        change.etPassword.setText("new12345")
        change.etConfirmPassword.setText("new12345")
        change.btnNext.performClick()
        idle()
        // the rule: 8 to 64 characters with upper case, lower case and a digit
        assertNotNull(screens.supportFragmentManager.findFragmentByTag(screens.getString(R.string.hs_login_password_rule)))
        change.etPassword.setText("New12345")
        change.etConfirmPassword.setText("New12345")
        change.btnNext.performClick()
        // signed out, back to the sign-in screen, where the new password signs in
        waitFor("the sign-in screen") {
            // peek leaves the sign-in start on the queue for open below.
            shadowOf(app).peekNextStartedActivity()?.component?.className == HsAccountActivity::class.java.name
        }
        // The change-password screens close once the change signs the user out.
        assertTrue(screens.isFinishing)
        val activity = open(HsAccountActivity::class.java)
        val b = activity.binding<FragmentHsSignInBinding>()
        b.account.setText("change@mail.example")
        b.password.setText("New12345")
        b.cbProtocol.isChecked = true
        b.loginBtn.performClick()
        waitFor("the main screen") { activity.mainOpened() }
    }
}
