/*
 * Shows one camera's battery screen: its current battery level, a picker for the sleep battery
 * level and a daily or weekly battery chart. onCreate injects the route extras, wires the title,
 * the picker and the Day/Week tabs, and observes three LiveData values of the view model. Each
 * onResume calls refreshView, which loads the device id, channel, cached config and device into
 * the view model, rebuilds the picker menu and requests chart data. A non-null setConfigMd result
 * runs refreshView again.
 */
package com.xc.sv360.devicesetting.camerasetting

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityBatteryManagementBinding
import com.xc.sv360.devicesetting.viewmodel.BatteryManagementViewModel

class BatteryManagementActivity :
    BaseMVVMActivity<BatteryManagementViewModel, ActivityBatteryManagementBinding>() {

    /**
     * Set by the inject call in onCreate. onResume closes the screen while it is null, which lets
     * refreshView use !! on it.
     */
    @JvmField
    var mDeviceId: String? = null
    /**
     * Stays -1 when the intent carries no channel extra.
     */
    @JvmField
    var mDeviceChannel:Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_battery_management
    }
    /**
     * Index of the configured sleep level, preselected in the picker. It is 0 when the config
     * chain has no value.
     */
    private var mCurrentIndex:Int = 0
    /**
     * Rebuilt on each refreshView, so its entries track the latest cached config.
     */
    private val menuList = mutableListOf<HsMenuItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onResume, which reads mDeviceId.
        ARouter.getInstance().inject(this)

        mViewBinding?.batteryManagementTitle?.setTitleBackground(R.color.color_transparent)
        mViewBinding?.batteryManagementTitle?.setStatus(R.color.color_transparent, false)
        mViewBinding?.batteryManagementTitle?.setTitle(getString(R.string.hs_camera_battery_management))
        mViewBinding?.batteryManagementTitle?.setLeftButtonOnClickListener {
            finish()
        }
        mViewBinding?.batteryManagementLevelSet?.setOnClickListener {
            // The dialog gets a copy of the menu. The chosen index goes straight to the view
            // model.
            showBottomMenuDialog(ArrayList<IHsMenuItem>(menuList), mCurrentIndex) { index, str ->
                mViewModel.setBatteryLevelIndex(index!!)
            }
        }
        // Highlights Day, switches the view model to "daily" with an hour unit and refetches. It
        // sets the unit label's end margin to 14dp, while the Week tab uses 28dp.
        mViewBinding?.tvDay?.setOnClickListener {
            mViewBinding?.tvDay?.setTextColor(getColor(R.color.app_main_color))
            mViewBinding?.tvDay?.background = getDrawable(R.drawable.bg_white_radius_6)
            mViewBinding?.tvWeek?.setTextColor(getColor(R.color.hs_common_text_hint))
            mViewBinding?.tvWeek?.setBackgroundColor(getColor(R.color.color_transparent))
            mViewModel.mBatteryDetailType = "daily"
            mViewBinding?.unit?.text = getString(R.string.hs_unit_hour)
            mViewModel.getBatteryDetail(false)
            val layoutParams = mViewBinding?.unit?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.marginEnd = ScreenUtil.convertDp2Px(this, 14f)
                mViewBinding?.unit?.layoutParams = layoutParams
            }
        }

        mViewBinding?.tvWeek?.setOnClickListener {
            mViewBinding?.tvDay?.setTextColor(getColor(R.color.hs_common_text_hint))
            mViewBinding?.tvDay?.setBackgroundColor(getColor(R.color.color_transparent))
            mViewBinding?.tvWeek?.setTextColor(getColor(R.color.app_main_color))
            mViewBinding?.tvWeek?.background = getDrawable(R.drawable.bg_white_radius_6)
            mViewModel.mBatteryDetailType = "weekly"
            mViewBinding?.unit?.text = getString(R.string.hs_unit_day)
            mViewModel.getBatteryDetail(false)
            val layoutParams = mViewBinding?.unit?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.marginEnd = ScreenUtil.convertDp2Px(this, 28f)
                mViewBinding?.unit?.layoutParams = layoutParams
            }
        }

        // Posting null after handling stops the same result from firing again when the observer is
        // re-attached. The null that follows is skipped by the let. On failure the result's
        // message is shown.
        mViewModel.setConfigMd.observe(this, {
            it?.let {
                refreshView()
                mViewModel.setConfigMd.postValue(null)
                if (!it.success) {
                    ToastUtils.showToast(this, it.msg, 0)
                }
            }
        })
        // The daily and weekly observers drive one shared chart. The card and its label are hidden
        // unless both axes have data.
        mViewModel.mBatteryDetailWeek.observe(this, {
            it?.let {
                if (it.yAxis.isNotEmpty() && it.xAxis.isNotEmpty()) {
                    mViewBinding?.batteryManagementChartCar?.visibility = View.VISIBLE
                    mViewBinding?.textView12?.visibility = View.VISIBLE
                    mViewBinding?.batteryChartView?.setChartData(it.yAxis, it.xAxis)
                } else {
                    mViewBinding?.batteryManagementChartCar?.visibility = View.GONE
                    mViewBinding?.textView12?.visibility = View.GONE
                }
            }
        })
        mViewModel.mBatteryDetailDay.observe(this, {
            it?.let {
                if (it.yAxis.isNotEmpty() && it.xAxis.isNotEmpty()) {
                    mViewBinding?.batteryManagementChartCar?.visibility = View.VISIBLE
                    mViewBinding?.textView12?.visibility = View.VISIBLE
                    mViewBinding?.batteryChartView?.setChartData(it.yAxis, it.xAxis)
                } else {
                    mViewBinding?.batteryManagementChartCar?.visibility = View.GONE
                    mViewBinding?.textView12?.visibility = View.GONE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Without a device id nothing is loaded into the view model.
        if (mDeviceId == null) {
            finish()
            return
        }
        refreshView()
    }

    private fun refreshView() {
        mViewModel.mDeviceId = mDeviceId!!
        mViewModel.mDeviceChannel = mDeviceChannel
        mViewModel.deviceConfig = HsDeviceCaches.getDeviceConfigFromCache(mDeviceId!!)
        mViewModel.mHsDevice = (
            HsDeviceCaches.getDeviceByIotIdChannel(
                mDeviceId,
                mDeviceChannel
            )
        )
        mCurrentIndex = mViewModel.deviceConfig?.cameraSettings?.batteryManage?.sleepBatteryConfig?.sleepBatteryLevelIndex?:0
        // One menu entry per selectable sleep battery level, shown as a percentage
        menuList.clear()
        // Example: with levels [10.0, 20.0, 30.0] the menu reads "10%", "20%", "30%". toInt drops
        // any fraction, so 15.5 shows as "15%".
        mViewModel.deviceConfig?.cameraSettings?.batteryManage?.sleepBatteryConfig?.supportSleepBatterySelect?.forEach {
            menuList.add(HsMenuItem("${it.toInt()}%"))
        }

        // The value is false when any link of the config chain is null.
        mViewModel.supportConfig = mViewModel.deviceConfig?.cameraSettings?.batteryManage?.sleepBatteryConfig?.supportSleepBatteryConfig()?:false
        mViewBinding?.let { binding ->
            binding.viewModel = mViewModel
            binding.batteryManagementLevelTv.text =
                getString(R.string.hs_currentBatteryLevel) + ":" + mViewModel.mHsDevice?.getBattery() + "%"
            val listIndex = mViewModel.deviceConfig?.cameraSettings?.batteryManage?.sleepBatteryConfig?.sleepBatteryLevelIndex ?: 0
            // Example: with index 2 and three entries, textView5 shows "30%". An index past the
            // end leaves the old text.
            if (menuList.size > listIndex) {
                binding.textView5.text = menuList[listIndex].desStr
            }
        }
        // Requests chart data for the detail type that was last set.
        mViewModel.getBatteryDetail(true)
    }

}
