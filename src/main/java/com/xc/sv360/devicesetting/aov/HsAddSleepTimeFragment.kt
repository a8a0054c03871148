/*
 * Lets the user define a sleep interval by picking weekdays in a horizontal list and start and end
 * times in a wheel popup, then saving. The view model is created against the activity rather than
 * this fragment, and this screen reads its start seconds, end seconds and weekday mask to prefill
 * the fields. Saving checks the input locally and then calls commitSleepTime. The outcome comes
 * back through setConfigMd, which either pops the screen or shows the returned message.
 */
package com.xc.sv360.devicesetting.aov

import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.adapter.TimeWeeksAdapter
import com.xc.sv360.devicesetting.databinding.FragmentAddSleepTimeBinding
import com.xc.sv360.devicesetting.dialog.TimeWeelPop
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel
import com.xc.sv360.devicesetting.viewmodel.StorageSettingModel

class HsAddSleepTimeFragment : BaseMVVMFragment<HsAovViewModel, FragmentAddSleepTimeBinding>() {
    private var adapter: TimeWeeksAdapter? = null
    private var timeWellPop: TimeWeelPop? = null

    override fun createViewModel(owner: ViewModelStoreOwner): HsAovViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_sleep_time
    }

    override fun initView() {
        initViewModel()

        mViewBinding?.run {
            addTimeTitle.setTitle(getString(R.string.hs_add_sleep_interval))
            addTimeTitle.setTitleRightText(getString(R.string.hs_common_save))
            // Times are kept as strings of seconds since midnight, and null means no time has been
            // chosen yet, so the layout's own text stays.
            if (mViewModel.startTimeSeconds != null) {
                startTimeTv.text =
                    TimeUtil.getTimeAtDay(mViewModel.startTimeSeconds)
            }
            if (mViewModel.endTimeSeconds != null) {
                endTimeTv.text =
                    TimeUtil.getTimeAtDay(mViewModel.endTimeSeconds)
            }
            timeScheduleRV.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = TimeWeeksAdapter(0, requireActivity())
            adapter!!.setWeekDays(mViewModel.days ?: 0)
            timeScheduleRV.adapter = adapter
            // The width is zero until layout has run, so it is read in a posted runnable that runs
            // after the RecyclerView has been measured.
            timeScheduleRV.post {
                adapter?.setRecyclerWidth(
                    timeScheduleRV.width
                )
            }
            addTimeTitle.setLeftButtonOnClickListener {
                findNavController().popBackStack()
            }
            addTimeTitle.setRightTextOnClickListener {
                // Selected weekdays come back as a binary string, stored as a bit mask
                mViewModel.days = StorageSettingModel.getBinaryString(
                    adapter!!.selectPos
                ).toInt(2)
                // A mask of 0 means no weekday is selected. days has already been overwritten at
                // this point, even when the save is then refused.
                if (mViewModel.days!!.toInt() == 0) {
                    ToastUtils.showToast(requireContext(), getString(R.string.hs_choose_a_week), 0)
                    return@setRightTextOnClickListener

                }
                // An unset time counts as 0. For example, a start of 22:00 (79200) with an end of
                // 06:00 (21600) fails start > end, so an interval cannot cross midnight. Equal
                // nonzero times pass, and two times that are both 0 are refused even if 00:00 was
                // picked on purpose.
                val startSeconds = if (mViewModel.startTimeSeconds != null) {
                    mViewModel.startTimeSeconds!!.toInt()
                } else {
                    0
                }
                val endSeconds = if (mViewModel.endTimeSeconds != null) {
                    mViewModel.endTimeSeconds!!.toInt()
                } else {
                    0
                }
                if ((startSeconds == 0 && endSeconds == 0) || startSeconds > endSeconds) {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_common_time_limit),
                        0
                    )

                    return@setRightTextOnClickListener
                }
                mViewModel.commitSleepTime()
            }
            startTimeRel.setOnClickListener {
                selectTime(startTimeTv, true)
            }
            endTimeRel.setOnClickListener {
                selectTime(endTimeTv, false)
            }
        }
    }

    private fun initViewModel() {
        // After a result is handled, null is posted to clear it so the same result is not acted on
        // again when the LiveData is observed later. The it?.let skips that null.
        mViewModel.setConfigMd.observe(this) {
            it?.let {
                if (it.success) {
                    findNavController().popBackStack()
                } else {
                    ToastUtils.showToast(requireContext(), it.msg, 0)
                }
                mViewModel.setConfigMd.postValue(null)
            }
        }
    }

    private fun selectTime(timeTv: TextView, isStart: Boolean) {
        val title = if (isStart) {
            getString(R.string.hs_StartTime)
        } else {
            getString(R.string.hs_EndTime)
        }
        // Hour and minute come from the stored seconds of the chosen end, so the wheel opens at
        // the current value.
        val hour = if (isStart) {
            TimeUtil.getHour(
                mViewModel.startTimeSeconds
            )
        } else {
            TimeUtil.getHour(
                mViewModel.endTimeSeconds
            )
        }
        val minute = if (isStart) {
            TimeUtil.getMinute(
                mViewModel.startTimeSeconds
            )
        } else {
            TimeUtil.getMinute(
                mViewModel.endTimeSeconds
            )
        }
        // Each tap builds a new popup and replaces the field, and the listener dismisses whatever
        // popup the field holds when a time is picked.
        timeWellPop = TimeWeelPop(requireActivity(), title, hour, minute, object :
            TimeWeelPop.onItemSelectListener {
            override fun selectItem(h: Int, m: Int) {
                // Values are zero-padded to HH:mm. For example, h=7 and m=5 show "07:05" and store
                // 7*3600+5*60 = 25500.
                val hour = if (h < 10) "0${h}" else "$h"
                val min = if (m < 10) "0$m" else "$m"
                // Time of day stored as seconds since midnight
                val seconds = h * 3600 + m * 60
                if (isStart) {
                    mViewModel.startTimeSeconds = seconds.toString()
                } else {
                    mViewModel.endTimeSeconds = seconds.toString()
                }
                timeTv.text = "$hour:$min"
                timeWellPop?.dismiss()
            }
        })
        timeWellPop?.createPopup<TimeWeelPop>()
        timeWellPop?.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs when the fragment itself is destroyed, not only its view, so the edit data in
        // the shared model is cleared once the screen leaves for good.
        mViewModel.clearEdictData()
    }

}
