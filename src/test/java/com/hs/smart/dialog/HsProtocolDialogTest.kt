/*
 * Shows the protocol dialog in a bare fragment activity, clicks its right-hand button and checks
 * two things: the answer callback heard exactly one true, and the dialog is no longer added to the
 * fragment manager.
 */
package com.hs.smart.dialog

import androidx.fragment.app.FragmentActivity
import com.hs.smart.base.BaseApplication
import com.xc.sv360.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// HSApplication is not in the build yet; its base class stands in as the application.
@Config(application = BaseApplication::class)
class HsProtocolDialogTest : AppTestBase() {

    @Test
    fun agreeReachesTheListenerAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // The callback appends every Boolean it receives, so the list assertion also catches a
        // second or a false answer; null is passed as the third argument.
        val dialog = HsProtocolDialog(listOf("Read the ", "User Agreement", " and ", "Privacy Policy"), { answers.add(it) }, null)
        dialog.show(activity.supportFragmentManager, "protocol")
        // Idling runs the pending show transaction, so requireView has an inflated view to search.
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<android.view.View>(com.fenlenia.lsapp.bitdogbro.common.R.id.tvRight).performClick()
        // Idling again lets anything the click posted finish before isAdded is read.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(true), answers)
        assertFalse(dialog.isAdded)
    }
}
