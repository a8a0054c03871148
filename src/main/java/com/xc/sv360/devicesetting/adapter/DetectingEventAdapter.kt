/*
 * Lists the detection event types a device supports and shows, for each row, a localized name and
 * whether that detection is enabled in the current device config. The set of rows is fixed when
 * the adapter is built. refreshConfig swaps in a new config and rebinds every row, and a row tap
 * reports its event type value to the callback set by setOnDeleteClick.
 */
package com.xc.sv360.devicesetting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.IntelligentDetectionType
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ItemDetectingEventBinding

class DetectingEventAdapter(hsDevice: HsDevice) :
    RecyclerView.Adapter<DetectingEventAdapter.HsDetectingEventViewHolder>() {

    private var mOnClickEvent: ((Int) -> Unit)? = null
    private val eventList: MutableList<Int> = mutableListOf()

    private var mDeviceConfig: HsDeviceConfig? = null

    /**
     * Rows follow this fixed order and keep only supported types. For example, a device that
     * supports motion and car detection but neither of the others yields two rows: movement, then
     * car.
     */
    init {
        if (hsDevice.supportMotionDetection()) {
            eventList.add(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.value)
        }
        if (hsDevice.supportHumanDetection()) {
            eventList.add(IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.value)
        }
        if (hsDevice.supportCarDetection()) {
            eventList.add(IntelligentDetectionType.SDK_ALARM_EVENT_CAR.value)
        }
        if (hsDevice.supportCarMotorDetection()) {
            eventList.add(IntelligentDetectionType.SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsDetectingEventViewHolder {
        val viewBinding = ItemDetectingEventBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HsDetectingEventViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: HsDetectingEventViewHolder, position: Int
    ) {
        // Each row holds the raw type value. It picks the name string here and the matching config
        // entry below.
        val item = eventList[position]
        holder.viewBinding.apply {
            if (item == IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.value) {
                eventNameTv.text = eventNameTv.context.getString(R.string.hs_event_type_picture_changes)
            } else if (item == IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.value) {
                eventNameTv.text = eventNameTv.context.getString(R.string.hs_event_type_human_appeared)
            } else if (item == IntelligentDetectionType.SDK_ALARM_EVENT_CAR.value) {
                eventNameTv.text = eventNameTv.context.getString(R.string.hs_event_type_car_appeared)
            } else if (item == IntelligentDetectionType.SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.value) {
                eventNameTv.text = eventNameTv.context.getString(R.string.hs_event_type_car_non_motor_appeared)
            }


            // When the config is null, has no entries, or has no match for this type, eventStateTv
            // is not written.
            mDeviceConfig?.intelligentDetection?.let {
                if (it.isEmpty()) {
                    return@let
                }
                for (intelligentDetection in it) {
                    val cameraConfig = intelligentDetection.cameraConfig
                    if (cameraConfig.isNullOrEmpty()) {
                        continue
                    }
                    // The first entry whose push type equals this row's type and that has a camera
                    // config decides the label, using only its first camera config. A
                    // detectionStatus of 1 shows enabled, and any other value shows disabled.
                    if (intelligentDetection.messagePushType == item) {
                        eventStateTv.text = if (cameraConfig[0].detectionStatus == 1) {
                            eventNameTv.context.getString(R.string.hs_enabled)
                        } else {
                            eventNameTv.context.getString(R.string.hs_disabled)
                        }
                        break
                    }
                }
            }


            // The listener is set again on every bind, so it reports the item at the row's current
            // position.
            eventRoot.setOnClickListener {
                mOnClickEvent?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    fun refreshConfig(deviceConfig: HsDeviceConfig?) {
        this.mDeviceConfig = deviceConfig
        // The whole list is notified because a new config can change the state label of every row.
        notifyDataSetChanged()
    }

    fun setOnDeleteClick(onClickEvent: (Int) -> Unit) {
        mOnClickEvent = onClickEvent
    }

    inner class HsDetectingEventViewHolder(val viewBinding: ItemDetectingEventBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
