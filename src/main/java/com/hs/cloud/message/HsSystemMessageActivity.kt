/*
 * Hosts the system message screens in a navigation host, shares HsSystemMsgViewModel with them and
 * provides a select-all checkbox. onCreate first injects the system_message_id extra. It then
 * restores the shown message from saved state and passes the target id to the view model. The
 * checkbox posts its state through mSelectedAllMD, and mCancelSelectedAllMD lets other code set
 * the checkbox. The toolbar title follows the current navigation destination.
 */
package com.hs.cloud.message

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.cloud.R
import com.hs.cloud.databinding.ActivityHsSystemMessageBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.response.HsSystemMessage
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil

class HsSystemMessageActivity :
        BaseMVVMActivity<HsSystemMsgViewModel, ActivityHsSystemMessageBinding>() {

    // Filled from the "system_message_id" extra by the ARouter injector
    @JvmField
    var mSystemMessageId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_system_message
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only while a message is shown, as JSON under the "message" key that onCreate reads
        // back.
        if (mViewModel.mCurrentMessage != null) {
            LogUtils.d("HsSystemMessageActivity saveInstanceState")
            outState.putString("message", GsonUtil.objToJson(mViewModel.mCurrentMessage))
        }
    }

    /**
     * Only logs here; the message itself is restored in onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtils.d(
                "HsSystemMessageActivity onRestoreInstanceState load savedInstanceState  " + savedInstanceState.getString(
                        "message"
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before mSystemMessageId is read below.
        ARouter.getInstance().inject(this)

        if (savedInstanceState != null) {
            LogUtils.d("HsSystemMessageActivity onCreate load savedInstanceState")
            val msgStr = savedInstanceState.getString("message")
            // Only a non-empty string is parsed, so a missing key leaves mCurrentMessage as the
            // view model already holds it.
            if (msgStr != null && msgStr.isNotEmpty()) {
                mViewModel.mCurrentMessage =
                        GsonUtil.jsonToObject(msgStr, HsSystemMessage::class.java)
            }
        }


        mViewBinding?.viewModel = mViewModel

        // This is null when no id was passed; otherwise it is the id parsed as an Int.
        mViewModel.mTargetMessage = mSystemMessageId?.toInt()

        mViewBinding?.toolbar?.apply {
            this.popupTheme = R.style.OverflowMenuStyle
            setSupportActionBar(this)
        }

        // A click listener runs after the checkbox has toggled, so isChecked already holds the new
        // state.
        mViewBinding?.cbSelectAll?.setOnClickListener {
            if (mViewBinding?.cbSelectAll?.isChecked == true) {
                mViewModel.mSelectedAllMD.postValue(true)
            } else {
                mViewModel.mSelectedAllMD.postValue(false)
            }
        }
        mViewModel.mCancelSelectedAllMD.observe(this) { b: Boolean? ->
            if (b != null) {
                mViewBinding?.cbSelectAll?.isChecked = b
                // Resetting to null means the same value is not applied again when LiveData
                // redelivers its last value to a new observer.
                mViewModel.mCancelSelectedAllMD.postValue(null)
            }
        }

        // The NavController is found through the host fragment, so if that fragment is absent no
        // title listener is added.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.findNavController()
                ?.addOnDestinationChangedListener { _, destination, _ ->
                    title = destination.label
                }
    }

}
