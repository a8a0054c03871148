/*
 * Bottom-aligned dialog that describes one work mode and asks the user to confirm switching to it.
 * The host sets the mode and device through the setters, then shows the dialog. onCreateView reads
 * both to pick the title, description and icon, and to tell the description view whether the
 * device is AOV. Each of its three buttons reports the mode and the state of the modeDotAgain
 * check box to the optional listener, then dismisses.
 */
package com.xc.sv360.devicesetting.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.hs.smart.bean.device.HsDevice
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.DialogWorkModeDescribeBinding
import com.xc.sv360.devicesetting.view.OnSwitchListener

/**
 * 摄像机、套装产品工作模式开关弹窗
 */
internal class HsWorkModeDescribeDialog(val listener: OnSwitchListener? = null) : DialogFragment() {

    //工作模式
    //智能录像0、工频供电1、24小时录像2、省电录像3、时段休眠4
    private var mMode = 0

    //为了适配AOV产品不同的展示方式，所以需要产品信息区分
    private var mDevice: HsDevice? = null

    /**
     * Read only when the view is built, so it must be called before the dialog is shown; values
     * outside 0 to 4 leave the title, text and icon as the layout has them.
     */
    fun setWorkMode(mode: Int) {
        mMode = mode
    }
    /**
     * Also read only in onCreateView; a null device is treated as not AOV.
     */
    fun setDevice(device: HsDevice?) {
        mDevice = device
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog and its window exist: the window fills the screen with
        // a transparent background so only the inflated layout shows, aligned to the bottom, with
        // the area behind dimmed to 0.55.
        dialog?.window?.let { window ->
            window.attributes.dimAmount = 0.55f
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogWorkModeDescribeBinding.inflate(inflater, container, false)
        // The check box starts cleared each time the view is built, so its state is not carried
        // over from an earlier showing.
        binding.modeDotAgain.isChecked = false
        binding.modeDescribeView.setWorkMode(mMode)
        binding.modeDescribeView.setIsAov(mDevice?.isAov() == true)
        // Close and cancel both report cancelSwitch with the same arguments; with no listener,
        // every button only dismisses.
        binding.modeClose.setOnClickListener {
            listener?.cancelSwitch(mMode, binding.modeDotAgain.isChecked)
            dismiss()
        }
        binding.modeCancel.setOnClickListener {
            listener?.cancelSwitch(mMode, binding.modeDotAgain.isChecked)
            dismiss()
        }
        binding.modeTurnOn.setOnClickListener {
            listener?.onTurnOn(mMode, binding.modeDotAgain.isChecked)
            dismiss()
        }
        when(mMode){
            0 -> {//智能模式
                binding.modeName.text = getString(R.string.hs_smart_mode)
                binding.modeDescribeTv.text = getString(R.string.hs_smart_mode_switch_desc)
                binding.modeIcon.setBackgroundResource(R.drawable.ic_work_mode_intelligence)
            }
            1 -> {//工频供电
                binding.modeName.text = getString(R.string.hs_constant_power_mode)
                binding.modeDescribeTv.text = getString(R.string.hs_constant_power_switch_desc)
                binding.modeIcon.setBackgroundResource(R.drawable.ic_work_mode_constant)
            }
            2 -> {//24小时录像
                // Only the title differs for AOV devices; the description and icon are the same as
                // for other devices in mode 2.
                if (mDevice?.isAov() == true) {//因为AOV产品名称使用AOV
                    binding.modeName.text = getString(R.string.hs_aov_mode)
                    binding.modeDescribeTv.text = getString(R.string.hs_always_on_switch_desc)
                    binding.modeIcon.setBackgroundResource(R.drawable.ic_work_mode_24h)
                } else {
                    binding.modeName.text = getString(R.string.hs_always_on_recording)
                    binding.modeDescribeTv.text = getString(R.string.hs_always_on_switch_desc)
                    binding.modeIcon.setBackgroundResource(R.drawable.ic_work_mode_24h)
                }
            }
            3 -> {//省电录像
                binding.modeName.text = getString(R.string.hs_power_saving_mode)
                binding.modeDescribeTv.text = getString(R.string.hs_power_saving_switch_desc)
                binding.modeIcon.setBackgroundResource(R.drawable.ic_work_mode_saving)
            }
            4 -> {//时段休眠
                binding.modeName.text = getString(R.string.hs_sleep_mode)
                binding.modeDescribeTv.text = getString(R.string.hs_timed_sleep_switch_desc)
                binding.modeIcon.setBackgroundResource(R.drawable.ic_work_mode_sleep)
            }
            else -> {}
        }
        return binding.root
    }
}
