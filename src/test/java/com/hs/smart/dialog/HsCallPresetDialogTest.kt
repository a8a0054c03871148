/*
 * Checks the preset keypad dialog. Digits are typed by clicking key views, and Send passes the
 * number to the listener only when it is from 1 to 255. A refused number is cleared from the
 * field. The dialog is shown in a plain FragmentActivity, and the main looper is idled after each
 * step so the dialog's views and its click handling have run.
 */
package com.hs.smart.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenlenia.lsapp.bitdogbro.common.R
import com.hs.smart.base.BaseApplication
import com.xc.sv360.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// HSApplication is not in the build yet; its base class stands in as the application.
@Config(application = BaseApplication::class)
class HsCallPresetDialogTest : AppTestBase() {

    /**
     * Only the digits that the entered numbers use are mapped to their key view ids.
     */
    private val keys = mapOf('0' to R.id.keyboardNumber0, '1' to R.id.keyboardNumber1, '2' to R.id.keyboardNumber2,
        '5' to R.id.keyboardNumber5, '6' to R.id.keyboardNumber6)

    @Test
    fun keypadSendsOnly1To255() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sent = mutableListOf<Int>()
        val dialog = HsCallPresetDialog()
        dialog.setOnSendListener { sent.add(it) }
        dialog.show(activity.supportFragmentManager, "preset")
        // Idling shows the dialog, so requireView has a view to return.
        ShadowLooper.idleMainLooper()
        val root = dialog.requireView()
        // Types each digit of the number and then presses Send.
        fun enter(number: String) {
            number.forEach { root.findViewById<View>(keys.getValue(it)).performClick() }
            root.findViewById<View>(R.id.keyboardSend).performClick()
            ShadowLooper.idleMainLooper()
        }

        enter("0")
        // 0 is below the range and 256 is above it, so neither reaches the listener.
        enter("256")
        assertEquals(emptyList<Int>(), sent)
        // A refused number is cleared, so the next one starts on an empty field.
        assertEquals("", root.findViewById<android.widget.EditText>(R.id.edInput).text.toString())

        enter("255")
        // 255, the upper end of the range, is sent.
        assertEquals(listOf(255), sent)
    }
}
