/*
 * Walks the smart assistant screens from the list to Alexa linking, signing in against the test
 * cloud and answering the web authorisation step without a browser. openAuthorization takes the
 * path every linking test needs: sign in, open the assistant, accept the privacy dialog, then
 * press bind. redirect gives the WebView's client a built request in place of the page's own
 * redirect, carrying a code the cloud issued for the owner and the state the app sent.
 */
package com.xc.sv360.smart

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.hs.smart.dialog.UserExperiencePlanDialog
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.smart.databinding.FragmentSmartAssistantListBinding
import com.xc.sv360.smart.databinding.FragmentSmartUnassociatedBinding
import com.xc.sv360.smart.databinding.FragmentWebAuthorizationBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import com.hs.http.LongSeHttp
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.view.HsBottomMenuDialog
import org.robolectric.Shadows.shadowOf
import standin.cloud.AlexaApi

/** Linking the account with Alexa from the smart assistant screen, through the cloud's authorisation. */
class SmartAssistantTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    /** The browser reaching the address the authorisation page sends it to. */
    private fun redirect(web: WebView, url: String) {
        // Only the address and the main-frame and redirect flags describe the step; the other
        // members answer as a plain GET with no gesture or headers.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // Goes through the client installed on the WebView, the same path a page redirect would
        // take.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)
    }

    /** Signs in, agrees to the privacy notice and presses bind, which opens the authorization page. */
    private fun openAuthorization(): HsSmartAssistantActivity {
        cloud.accounts.create(owner, password)
        signIn(owner)
        ActivityJumpUtil.startSmartActivity()
        val activity = open(HsSmartAssistantActivity::class.java)
        activity.waitForScreen<HsSmartAssistantListFragment>()
        activity.binding<FragmentSmartAssistantListBinding>().mineSmartCel.performClick()
        // The privacy dialog belongs to the current screen's child fragment manager, not to the
        // activity's, so that is where the test searches.
        waitFor("the privacy notice") { activity.screen().childFragmentManager.fragments.any { it is UserExperiencePlanDialog } }
        activity.screen().childFragmentManager.fragments.filterIsInstance<UserExperiencePlanDialog>().single()
            .requireView().findViewById<View>(R.id.agree).performClick()
        activity.waitForScreen<HsSmartUnAssociatedFragment>()
        activity.binding<FragmentSmartUnassociatedBinding>().smartBindBtn.performClick()
        activity.waitForScreen<HsWebAuthorizationFragment>()
        return activity
    }

    @Test
    fun linksAlexaAfterThePrivacyNotice() {
        val activity = openAuthorization()
        val web = activity.binding<FragmentWebAuthorizationBinding>().webView
        // The page loaded first is the cloud's authorisation page.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/pages/alexa-authorize"))

        // The state the app put in the address has to come back unchanged, together with a code
        // from the cloud for the owner.
        val state = Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("state")
        redirect(web, AlexaApi.REDIRECT_URI + "?code=" + cloud.alexa.authorize(owner) + "&state=" + state)
        activity.waitForScreen<HsSmartUnAssociatedFragment>()
        val result = activity.binding<FragmentSmartUnassociatedBinding>()
        // Linking finishes asynchronously; the title switching to the linked text marks it.
        waitFor("the link") { result.smartAlexaTitle.text.toString() == activity.getString(R.string.hs_alexa_linked) }
        // The cloud side agrees: the owner's user id is now linked.
        assertTrue(cloud.alexa.isLinked(cloud.accounts.find(owner).userId))
        assertEquals(View.VISIBLE, result.textB1.visibility)
    }

    @Test
    fun bindOpensTheAuthorizationPageAgainAfterTheUserLeftIt() {
        val activity = openAuthorization()
        // The title bar's left button leaves the web page.
        activity.binding<FragmentWebAuthorizationBinding>().smartAssistantTitle.findViewById<View>(R.id.titleLeftButton).performClick()
        activity.waitForScreen<HsSmartUnAssociatedFragment>()

        activity.binding<FragmentSmartUnassociatedBinding>().smartBindBtn.performClick()
        // A second press on bind has to open the page again.
        activity.waitForScreen<HsWebAuthorizationFragment>()
    }

    @Test
    fun unlinksAlexaFromTheLinkedScreen() {
        cloud.accounts.create(owner, password)
        signIn(owner)
        // Linked through the API before the screen opens, so the list leads straight to the
        // associated screen.
        runBlocking { LongSeHttp.correlationAlexa(cloud.alexa.authorize(owner), "state").await() }
        ActivityJumpUtil.startSmartActivity()
        val activity = open(HsSmartAssistantActivity::class.java)
        activity.waitForScreen<HsSmartAssistantListFragment>()
        activity.binding<FragmentSmartAssistantListBinding>().mineSmartCel.performClick()
        activity.waitForScreen<HsSmartAssociatedFragment>()
        activity.findViewById<View>(R.id.titleRightImg).performClick()
        idle()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<HsBottomMenuDialog>().single()
        val items = menu.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A MeasureSpec of 0 is UNSPECIFIED, so the menu list takes its natural size before it is
        // laid out.
        items.measure(0, 0)
        items.layout(0, 0, 1080, 1000)
        // The first menu item leads to the confirmation that unlinks.
        items.getChildAt(0).performClick()
        activity.confirmDialog()
        activity.waitForScreen<HsSmartUnAssociatedFragment>()
        // The cloud no longer reports the owner as linked.
        assertFalse(cloud.alexa.isLinked(cloud.accounts.find(owner).userId))
    }
}
