/*
 * Walks the user through three APN setup steps and ends by showing the entered APN settings as a
 * QR code. The button calls the no-argument switchStep() to move forward, and back presses arrive
 * through the shared view model's mBackPress to move back. Each move goes through
 * switchStep(step), which updates mCurrentStep, shows that step's views and sets the view model's
 * background flag. Entering step 3 runs showQrCode(), which Base64-encodes the inputs into
 * mApnInfo, wraps it in HsApnInfo, turns it into JSON and draws it as a square bitmap.
 */
package com.hs.devicepair.ui

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDeviceApnSettingBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.bean.common.ApnInfo
import com.hs.smart.bean.common.HsApnInfo
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.QRCodeBusiness
import com.hs.smart.util.ScreenUtil

class HsDeviceApnSettingFragment : BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDeviceApnSettingBinding>() {
    /**
     * Index into the three-entry authentication menu (0..2), passed back to the dialog so it opens
     * with the last choice selected.
     */
    var mSelectPosition = 0
    var mType = ""
    /**
     * Filled in two places: the menu callback sets c and showQrCode sets a, u and p; each field
     * holds a Base64 string, not plain text.
     */
    val mApnInfo = ApnInfo(null, null, null, null)

    /**
     * Current step (1..3), read by the back observer, the forward button and the checkbox handler.
     */
    private var mCurrentStep = 1

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // Ignores the given owner and scopes the view model to the activity, so any fragment that
        // does the same in this activity gets the same instance.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_hs_device_apn_setting

    override fun initView() {
        mType = getString(R.string.hs_common_none)
        // Stays true while this screen exists; onDestroy sets it back to false.
        mViewModel.mApnSetting = true
        backListener()
        switchStep(1)
        mViewBinding?.apply {
            currentType.text = mType
            checkbox.isChecked = false
            mViewModel.mBackgroundWhite.postValue(false)
            passwordShowBtn.setOnClickListener {
                passwordShowAction()
            }
            identityTypeLy.setOnClickListener {
                val list = mutableListOf<IHsMenuItem>()
                list.add(HsMenuItem(getString(R.string.hs_common_none)))
                list.add(HsMenuItem("PAP"))
                list.add(HsMenuItem("CHAP"))
                // The callback gets the chosen position and label, and the position picks the auth
                // keyword.
                showBottomMenuDialog(list, mSelectPosition) { selectPosition: Int?, selectText: String? ->
                    mSelectPosition = selectPosition!!
                    mType = selectText!!
                    currentType.text = selectText
 
                    // Each position is encoded with NO_WRAP so no newline ends up in the JSON; for
                    // example position 1 gives "pap", which encodes to "cGFw".
                    if (selectPosition == 0) {
                        mApnInfo.c = Base64.encodeToString("none".toByteArray(), Base64.NO_WRAP)
                    } else if (selectPosition == 1) {
                        mApnInfo.c = Base64.encodeToString("pap".toByteArray(), Base64.NO_WRAP)
                    } else if (selectPosition == 2) {
                        mApnInfo.c = Base64.encodeToString("chap".toByteArray(), Base64.NO_WRAP)
                    }
                }
            }

            btnDeviceConnectedSuccess.setOnClickListener {
                switchStep()
            }
            // Only steps 2 and 3 tie the button to the checkbox, because switchStep disables the
            // button there; in step 1 the button stays enabled.
            checkbox.setOnClickListener {
                if (mCurrentStep != 1) {
                    btnDeviceConnectedSuccess.isEnabled = checkbox.isChecked
                }

            }
        }
    }

    /**
     * Reads the three inputs each time step 3 is entered, so edits made after going back appear in
     * the new code.
     */
    private fun showQrCode() {
        mViewBinding?.apply {
            val apn = inputApn.text.toString()
            val userName = inputUserName.text.toString()
            val password = apnPassword.text.toString()
            mApnInfo.apply {
                this.a = Base64.encodeToString(apn.toByteArray(), Base64.NO_WRAP)
                this.u = Base64.encodeToString(userName.toByteArray(), Base64.NO_WRAP)
                this.p = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
            }
            // The JSON payload wraps the encoded APN fields together with the "set_apn" action
            // string.
            val hsApnInfo = HsApnInfo(
                1,
                "set_apn",
                mApnInfo
            )
            // initQrCodeSize runs this block right away, with equal width and height.
            initQrCodeSize { width, height ->
                ivQrCode.layoutParams.apply {
                    this.width = width
                    this.height = height
                    // Centres the image horizontally only when its parent uses ConstraintLayout
                    // params; width and height are set on the params object either way.
                    if (this is ConstraintLayout.LayoutParams) {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        ivQrCode.layoutParams = this
                    }
                }
                // The payload is encoded as UTF-8, with black modules on a white background, at
                // the size worked out above.
                val bitmap = QRCodeBusiness.createQRCodeBitmap(
                    GsonUtil.objToJson(hsApnInfo),
                    width,
                    height,
                    "UTF-8",
                    "L",
                    "1",
                    Color.BLACK,
                    Color.WHITE
                )
                ivQrCode.setImageBitmap(bitmap)
            }

        }
    }

    /**
     * 返回键(手势)监听
     */
    private fun backListener() {
        // Only non-null values are handled; after a step change the value is reset to null, so the
        // same press is not handled again.
        mViewModel.mBackPress.observe(this) {
            it?.let {
                when (mCurrentStep) {
                    1 -> {
                        findNavController().popBackStack()
                    }

                    2 -> {
                        switchStep(1)
                    }

                    3 -> {
                        switchStep(2)
                    }
                }
                // postValue delivers the null later on the main thread, and the let block ignores
                // it.
                mViewModel.mBackPress.postValue(null)
            }
        }
    }

    /**
     * Moves forward one step, and on step 3 leaves the screen by popping the back stack.
     */
    private fun switchStep() {
        when (mCurrentStep) {
            1 -> {
                switchStep(2)
            }

            2 -> {
                switchStep(3)
            }

            3 -> {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Sets mCurrentStep first so later clicks and back presses see the new step; it also unchecks
     * the checkbox, so in steps 2 and 3 the button stays disabled until the box is ticked again.
     */
    private fun switchStep(step: Int) {
        mCurrentStep = step
        mViewBinding?.apply {
            checkbox.isChecked = false
            when (step) {
                1 -> {
                    btnDeviceConnectedSuccess.isEnabled = true
                    linearLayout.visibility = View.GONE
                    apnStep1.visibility = View.VISIBLE
                    apnStep2.visibility = View.GONE
                    apnStep3.visibility = View.GONE
                    mViewModel.mBackgroundWhite.postValue(false)
                    btnDeviceConnectedSuccess.text = getString(R.string.hs_common_next_step)
                }

                2 -> {
                    btnDeviceConnectedSuccess.isEnabled = false
                    linearLayout.visibility = View.VISIBLE
                    apnStep1.visibility = View.GONE
                    apnStep2.visibility = View.VISIBLE
                    apnStep3.visibility = View.GONE
                    mViewModel.mBackgroundWhite.postValue(true)
                    tvHearPairAlert.text = getString(R.string.hs_device_in_apn_mode)
                    btnDeviceConnectedSuccess.text = getString(R.string.hs_common_next_step)
                }

                3 -> {
                    btnDeviceConnectedSuccess.isEnabled = false
                    linearLayout.visibility = View.VISIBLE
                    apnStep1.visibility = View.GONE
                    apnStep2.visibility = View.GONE
                    apnStep3.visibility = View.VISIBLE
                    // Builds the QR code before the step's text is set; it is built again on every
                    // entry to step 3.
                    showQrCode()
                    mViewModel.mBackgroundWhite.postValue(true)
                    tvHearPairAlert.text = getString(R.string.hs_heard_device_beep)
                    btnDeviceConnectedSuccess.text = getString(R.string.hs_common_complete)
                }
            }
        }
    }

    private fun initQrCodeSize(callback: (width: Int, height: Int) -> Unit) {
        // A square of two thirds of the screen width, for example 1080 px wide gives a 720 × 720
        // code.
        val width = ScreenUtil.getScreenWidth(requireActivity()) * 2 / 3
        callback.invoke(width, width)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts back the white background and clears the APN flag that initView set, so other
        // screens sharing the view model see the defaults.
        mViewModel.mBackgroundWhite.postValue(true)
        mViewModel.mApnSetting = false
    }

    /**
     * 密码显示与隐藏
     */
    private fun passwordShowAction() {
        mViewBinding?.apply {
            // Compares against the shared instance, so any other method, including the default
            // password masking, counts as hidden and the first tap reveals the text; the selection
            // call keeps the cursor at the end after each switch.
            if (apnPassword.transformationMethod != HideReturnsTransformationMethod.getInstance()) {
                passwordShowBtn.isSelected = true
                apnPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                apnPassword.setSelection(apnPassword.text.length)
            } else {
                passwordShowBtn.isSelected = false
                apnPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                apnPassword.setSelection(apnPassword.text.length)
            }
        }
    }
}
