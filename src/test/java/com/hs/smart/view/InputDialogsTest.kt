/*
 * Opens each dialog in its own fresh activity through show. The test types into fields with type
 * and presses buttons with click, which idles the main looper after every press. It then checks
 * what reached the confirm or cancel listener and whether the dialog is still added.
 */
package com.hs.smart.view

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenlenia.lsapp.bitdogbro.common.R
import com.hs.smart.base.BaseApplication
import com.xc.sv360.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The text input dialogs hand nothing on, and stay open, while their input is empty; the common
 * dialog's cancel button cancels once.
 */
// HSApplication is not in the build yet; its base class stands in as the application.
@Config(application = BaseApplication::class)
class InputDialogsTest : AppTestBase() {

    /**
     * A new activity per call means dialogs never share a fragment manager. Idling runs the show
     * transaction so that requireView returns the inflated root.
     */
    private fun show(dialog: DialogFragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "input")
        ShadowLooper.idleMainLooper()
        return dialog.requireView()
    }

    /**
     * Only sets the text; the click that follows is what idles the looper.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Idling after the click lets posted dismissals and listener calls complete before the
     * assertions run.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun editInputDialogRefusesEmptyInput() {
        val given = mutableListOf<String>()
        val dialog = EditInputDialog().apply { setOnConfirmListener { given.add(it) } }
        val root = show(dialog)

        // With the field still empty, confirm must neither call the listener nor dismiss the
        // dialog.
        root.click(R.id.tv_confirm)
        assertEquals(emptyList<String>(), given)
        assertTrue(dialog.isAdded)

        root.type(R.id.tv_edit, "Front door")
        root.click(R.id.tv_confirm)
        assertEquals(listOf("Front door"), given)
    }

    @Test
    fun presetPointDialogRefusesBlankName() {
        val given = mutableListOf<String>()
        val dialog = HsPresetPointDialog.newInstance("Preset", "Cancel", "OK", false)
        dialog.setOnConfirmListener { name: String -> given.add(name) }
        val root = show(dialog)

        // Whitespace alone counts as blank here, so three spaces are refused just like an empty
        // name.
        root.type(R.id.editName, "   ")
        root.click(R.id.tvRight)
        assertEquals(emptyList<String>(), given)
        assertTrue(dialog.isAdded)

        root.type(R.id.editName, "Gate")
        root.click(R.id.tvRight)
        assertEquals(listOf("Gate"), given)
    }

    @Test
    fun redeemCodeDialogTakesOnlySixteenCharacters() {
        val given = mutableListOf<String>()
        // With the flags false and true, an empty click and an eight-character code are both
        // refused. Exactly sixteen characters go through.
        val dialog = EditFriendNameDialog(false, true).apply { setOnConfirmListener { given.add(it) } }
        val root = show(dialog)

        root.click(R.id.tv_confirm)
        root.type(R.id.tv_edit, "ABCD1234")
        root.click(R.id.tv_confirm)
        assertEquals(emptyList<String>(), given)
        // The short code leaves the tip text visible, telling the user why nothing happened.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tipText).visibility)

        root.type(R.id.tv_edit, "ABCD1234EFGH5678")
        root.click(R.id.tv_confirm)
        assertEquals(listOf("ABCD1234EFGH5678"), given)
    }

    @Test
    fun commonDialogCancelButtonCancelsOnce() {
        val cancels = mutableListOf<Int>()
        val dialog = HsCommonDialog.newInstance("Delete", "Delete this camera?", "Cancel", "Delete")
        // Recording the which value shows both how often the listener ran and what it was given:
        // the left button reports 1, once.
        dialog.setOnCancelListener { _, which -> cancels.add(which) }
        val root = show(dialog)

        root.click(R.id.tvLeft)
        assertEquals(listOf(1), cancels)
    }
}
