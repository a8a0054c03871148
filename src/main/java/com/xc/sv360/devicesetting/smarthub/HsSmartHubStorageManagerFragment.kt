/*
 * Lets the user choose the storage entry of type 0 or 1 from the device's capacity list and format
 * it, with a simulated progress dialog. A format runs from the confirm popup through
 * showFormatDialog to the device sdFormat call. On success it waits 5 seconds and then has the
 * view model check the result. A failed request, a failed check or the timer timeout all end in
 * hideHsProgressDialog(false). While the request runs, a java.util.Timer raises the shown progress
 * on its own thread and posts each dialog update back through tvInnerStorage. progressDialog, the
 * timer fields and showTips are shared across these steps.
 */
package com.xc.sv360.devicesetting.smarthub

import android.view.Gravity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsStorageCapacity
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.dialog.HsProgressDialog
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubStorageManagerBinding
import com.xc.sv360.devicesetting.dialog.DeviceNormalPop
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsSmartHubStorageManagerFragment : BaseMVVMFragment<DeviceSettingModel, FragmentHsSmartHubStorageManagerBinding>() {

    private var progressDialog:HsProgressDialog?= null

    /**
     * Passes the host activity as the ViewModelStoreOwner instead of this fragment, so the model
     * is scoped to the activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int =R.layout.fragment_hs_smart_hub_storage_manager

    override fun initView() {
        mViewBinding?.let { viewBinding ->
            viewBinding.storageDisk=getStorageDisk(0)
            viewBinding.tvInnerStorage.setOnClickListener {
                viewBinding.storageDisk=getStorageDisk(0)
            }
            viewBinding.tvSdCardStorage.setOnClickListener {
                viewBinding.storageDisk=getStorageDisk(1)
            }
            viewBinding.tvFormat.setOnClickListener {
                showDialog("",getString(R.string.hs_Format_Desc),getString(R.string.hs_common_cancel),getString(R.string.hs_common_confirm),{ dialog, which ->
                    showFormatDialog()
                })
            }
        }
    }

    /**
     * Replaces any open popup with a failure notice whose retry button runs the format flow again,
     * skipping the confirm popup.
     */
    private fun showFormatFailedDialog(){
        showTips?.dismiss()
        showTips = null
        showTips = DeviceNormalPop(requireActivity(),getString(R.string.hs_sdcar_format_failure)).apply {
            createPopup<DeviceNormalPop>()
            showAtLocation(requireActivity().window.decorView, Gravity.CENTER,0,0)
            setRightText(this@HsSmartHubStorageManagerFragment.getString(R.string.hs_common_retry))
            sureTextOnClickListener{
                showTips?.dismiss()
                showFormatDialog()
            }
        }
    }

    private fun showFormatSuccessDialog(){
        showTips?.dismiss()
        showTips = null
        showTips = DeviceNormalPop(requireActivity(),getString(R.string.hs_sdcar_format_completed)).apply {
            createPopup<DeviceNormalPop>()
            showAtLocation(requireActivity().window.decorView, Gravity.CENTER,0,0)
            setRightText(this@HsSmartHubStorageManagerFragment.getString(R.string.hs_common_known))
            hideLeftButton()
            sureTextOnClickListener{
                showTips?.dismiss()
            }
        }
    }

    private fun showFormatDialog(){
        mViewBinding?.let { viewBinding ->
            viewBinding.storageDisk?.let {
                // Status 0, which getStorageDisk also gives a missing entry, is treated as nothing
                // to format, so no request is sent.
                if (it.storage_status==0){
                    return
                }
                it.storage_num?.let { currentStorageDiskIdx ->
                    if (currentStorageDiskIdx!=-1){
                        showHsProgressDialog()
                        HsDeviceRequest.getInstance()?.sdFormat(mViewModel.deviceId, mViewModel.deviceChannel, currentStorageDiskIdx,object : HsDeviceSettingCallback<EmptyParam>{
                            override fun onSuccess(t: EmptyParam?) {
                                // Waits 5 seconds before asking the view model for the result;
                                // lifecycleScope cancels this wait if the fragment's lifecycle is
                                // destroyed.
                                lifecycleScope.launch {
                                    delay(5000L)
                                    val result = mViewModel.checkFormatResult(currentStorageDiskIdx)
                                    if (result){
                                        hideHsProgressDialog(true)
                                    }else{
                                        hideHsProgressDialog(false)
                                    }
                                }
                            }

                            override fun onFailed(msg: String?) {
                                hideHsProgressDialog(false)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Shown percentage: 0 to 90 while the timer runs, and set to 100 only on success.
     */
    private var currentProgress = 0

    private var mTimer: Timer? = null
    private var mTask : TimerTask? = null

    /**
     * Ticks since the last startTimer, one per second, compared against FORMAT_TIME_OUT.
     */
    private var formatSecond = 0

    /**
     * Only one result popup is kept here, so each new one dismisses the previous one.
     */
    var showTips: DeviceNormalPop?=null


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so its thread stops posting to a destroyed view.
        stopTimer()
    }

    private fun showHsProgressDialog() {
        progressDialog = HsProgressDialog.newInstance(this.getString(R.string.hs_formatting_in_progress))

        progressDialog?.show(childFragmentManager, "")

        startTimer()

    }

    /**
     * 进度完成
     */
    fun hideHsProgressDialog(success:Boolean) {
        // Stops the timer first, so no later tick overwrites the final progress or fires the
        // timeout.
        stopTimer()
        if (success){
            progressDialog?.let {
                currentProgress=0
                it.setProgress(100)
                // The 500 ms delay lets the dialog show 100 before it is dismissed and the success
                // popup opens.
                mViewBinding?.tvInnerStorage?.postDelayed({
                    progressDialog!!.dismiss()
                    showFormatSuccessDialog()
                }, 500)
            }
        }else{
            currentProgress=0
            progressDialog!!.dismiss()
            mViewBinding?.tvInnerStorage?.let {
                it.post {
                    showFormatFailedDialog()
                }
            }
        }
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        currentProgress = 0
        formatSecond = 0
        val random = Random()
        // Cancels any timer left from an earlier format, so only one task ticks.
        stopTimer()
        mTask = object : TimerTask() {
            override fun run() {
                // With a 1 second period this fires after about 90 seconds, on the timer thread,
                // so the failure path is posted to the main thread.
                if (formatSecond >= FORMAT_TIME_OUT) {//超时
                    cancel()
                    mViewBinding?.tvInnerStorage?.let {
                        it.post {
                            hideHsProgressDialog(false)
                        }
                    }
                    return
                }
                formatSecond++
                currentProgress += random.nextInt(5)
                if (currentProgress>90){
                    currentProgress=90
                }
                progressDialog?.let {
                    mViewBinding?.tvInnerStorage?.let {
                        it.post { progressDialog!!.setProgress(currentProgress) }
                    }
                }
            }
        }
        mTimer = Timer()
        mTimer?.schedule(mTask, 1000L, 1000L)
    }

    private fun stopTimer() {
        if (mTask != null) {
            mTask?.cancel()
            mTask = null
        }
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }


    private fun getStorageDisk(type: Int): HsStorageCapacity {
        // Finds the entry whose storage_type matches. If the device reports none, it returns a
        // placeholder with status 0, so the layout still binds and formatting is skipped.
        return mViewModel.device.device_info_extend?.storage_capacity?.find { it.storage_type==type}?:
        HsStorageCapacity().apply {
            this.storage_type=type
            this.storage_status=0
        }
    }


}
