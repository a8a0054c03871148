/*
 * Robolectric tests of device sharing. Accounts and a camera are created in the base class's
 * cloud, the owner signs in, and the share activity is driven from its mode screen. openShare
 * waits for the mode fragment. shareByEmail moves from there to the account input and presses
 * share, and openFriend opens the detail of the one account already shared with. Results are
 * checked on three sides: the toasts shown, the cloud's share records, and the device and system
 * messages the friend sees after signing in.
 */
package com.xc.sv360.devicesetting.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hs.http.LongSeHttp
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceShareByQrCodeBinding
import com.xc.sv360.devicesetting.databinding.FragmentDeviceShareModeBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceShareDetailBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsShareInputAccountBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Sharing a device from its share screen (the route the device options open) with other accounts
 * of the stand-in cloud, and the rules the screens apply.
 */
class DeviceShareTest : DeviceSettingTestBase() {
    /**
     * The device is always added under this owner account, and the owner's own address is also the
     * one the input must refuse.
     */
    private val owner = "owner@mail.example"
    /**
     * A second registered account, created in the tests that share with a registered user.
     */
    private val friend = "friend@mail.example"

    private fun openShare(deviceId: String): HsDeviceShareActivity {
        // No share method is given, so the mode screen opens. The scan test passes
        // "share_method_scan" here instead to reach the scan screen.
        ActivityJumpUtil.startDeviceShareActivity(deviceId, null, -1)
        val activity = open(HsDeviceShareActivity::class.java)
        activity.waitForScreen<HsDeviceShareModeFragment>()
        return activity
    }

    private fun HsDeviceShareActivity.shareByEmail(account: String) {
        binding<FragmentDeviceShareModeBinding>().llShareByEmail.performClick()
        waitForScreen<HsDeviceShareInputAccountFragment>()
        val input = binding<FragmentHsShareInputAccountBinding>()
        input.editAccount.setText(account)
        // Idling after setText lets the screen react to the text before share is pressed.
        idle()
        input.btnShare.performClick()
    }

    private fun HsDeviceShareActivity.openFriend(): FragmentHsDeviceShareDetailBinding {
        val list = binding<FragmentDeviceShareModeBinding>().recyclerView
        // The friend appears only after the list loads from the cloud. Exactly one row is
        // expected, because one account was shared with.
        waitFor("the friend in the list") { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        // The list is measured and laid out by hand so that row 0 exists as a child that can be
        // clicked.
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).performClick()
        waitForScreen<HsDeviceShareDetailFragment>()
        // The binding's type comes from the return type, so the detail fragment's binding is read.
        return binding()
    }

    @Test
    fun sharesByEmailAndTheFriendSeesTheDevice() {
        cloud.accounts.create(owner, password)
        cloud.accounts.create(friend, password)
        cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1}"""))
        signIn(owner)
        val activity = openShare("CAM0001")
        activity.shareByEmail(friend)
        // After a successful share the activity returns to the mode screen and shows the success
        // toast.
        activity.waitForScreen<HsDeviceShareModeFragment>()
        assertEquals(activity.getString(R.string.hs_share_shared_success), toast())
        val mode = activity.binding<FragmentDeviceShareModeBinding>()
        waitFor("the friend in the list") { mode.recyclerView.adapter!!.itemCount == 1 }
        // The header formats the shared-accounts string with the count 1.
        assertEquals(activity.getString(R.string.hs_ds_shared_accounts, 1), mode.tvSharedAccount.text.toString())

        signIn(friend)
        // Signing in as the friend reloads the device cache, where the device now appears with the
        // owner as device_owner.
        val shared = HsDeviceCaches.getDeviceByIotIdChannel("CAM0001", -1)!!
        assertTrue(shared.isShare())
        assertEquals(owner, shared.device_owner)
        // and has a "shared with you" system message naming the sharer
        val message = runBlocking { LongSeHttp.getSystemMessageList(1, 20).await() }.data!!.list!!.single()
        // Comparing pairs checks the type and the sharer's name in one assertion.
        assertEquals("2" to owner, message.type to message.share_user_name)
    }

    @Test
    fun unregisteredAccountIsInvitedAndBadOrOwnAccountsRefused() {
        cloud.accounts.create(owner, password)
        cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1}"""))
        signIn(owner)
        val activity = openShare("CAM0001")
        activity.shareByEmail("not-a-mail")
        idle()
        // A string without mail form is refused with the invalid-email toast.
        assertEquals(activity.getString(R.string.hs_account_email_invalid), toast())
        val input = activity.binding<FragmentHsShareInputAccountBinding>()
        input.editAccount.setText(owner)
        idle()
        input.btnShare.performClick()
        idle()
        // The signed-in owner's own account is refused with its own toast.
        assertEquals(activity.getString(R.string.hs_share_invaild_account), toast())

        input.editAccount.setText("new@mail.example")
        idle()
        input.btnShare.performClick()
        // An address with no account brings up a question dialog, and confirmDialog accepts it.
        waitFor("the invitation question") { activity.supportFragmentManager.fragments.any { it is HsCommonDialog } }
        activity.confirmDialog()
        // The cloud must hold exactly one invitation, for the new address.
        waitFor("the invitation") { cloud.shares.invitations == listOf("new@mail.example") }
        activity.waitForScreen<HsDeviceShareModeFragment>()
        assertEquals(activity.getString(R.string.hs_share_invite_by_email), toast())
    }

    @Test
    fun ownerChangesWhatAFriendMayDoAndPtzIsOfferedOnlyForPtzCameras() {
        cloud.accounts.create(owner, password)
        cloud.accounts.create(friend, password)
        val camera = cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1}"""))
        signIn(owner)
        val activity = openShare("CAM0001")
        activity.shareByEmail(friend)
        activity.waitForScreen<HsDeviceShareModeFragment>()
        val detail = activity.openFriend()
        assertEquals(friend, detail.tvAccount.text.toString())
        assertEquals(View.VISIBLE, detail.permissionPlayBack.visibility)
        // The plain camera has no PTZ capability, so only the playback permission row is offered,
        // and it starts unchecked.
        assertEquals(View.GONE, detail.permissionPtz.visibility)
        assertFalse(detail.cbPlayback.isChecked)

        // The box is marked pressed before it is checked, as a touch would leave it.
        detail.cbPlayback.isPressed = true
        detail.cbPlayback.isChecked = true
        // The cloud's permission list for the friend must become "1" and "2" once the check change
        // is sent.
        waitFor("the new permission") { cloud.devices.get("CAM0001").let { cloud.shares.permissionsOf(it, cloud.accounts.find(friend).userId) } == listOf("1", "2") }
        signIn(friend)
        // The friend's cached device carries the same list after signing in.
        assertEquals(listOf("1", "2"), HsDeviceCaches.getDeviceByIotIdChannel("CAM0001", -1)!!.share_permission)

        // a PTZ camera offers the PTZ permission too
        camera.info.add("capability", json("""{"ptzSupport":1}"""))
        // Signing in again as owner reloads devices, so the new capability is seen.
        signIn(owner)
        assertEquals(View.VISIBLE, openShare("CAM0001").openFriend().permissionPtz.visibility)
    }

    @Test
    fun aPickedPictureWithoutACodeIsReportedOnTheScanScreen() {
        cloud.accounts.create(friend, password)
        signIn(friend)
        // The image permission is granted so that picking a picture is not blocked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ActivityJumpUtil.startDeviceShareActivity("null", "share_method_scan", -1)
        val activity = open(HsDeviceShareActivity::class.java)
        activity.waitForScreen<HsDeviceShareByQrCodeFragment>()
        activity.binding<FragmentDeviceShareByQrCodeBinding>().tvInputManual.performClick()
        // Pressing the manual input starts a picker for a result, which the shadow returns as the
        // next started activity.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picture = File(app.cacheDir, "garden.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The picked file holds four bytes and no QR code, and is returned as the picker's OK
        // result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The screen reports this with the not-recognized toast, which is polled because the
        // picture is read after the result arrives.
        waitFor("the picture read") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.hs_common_qrcode_is_not_recognized) }
    }
}
