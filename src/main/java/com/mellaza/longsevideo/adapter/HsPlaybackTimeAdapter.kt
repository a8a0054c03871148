/*
 * RecyclerView adapter that draws recorded video files as a vertical timeline, one row per file,
 * with its start time, an event label and an event icon. setData replaces the whole list and
 * redraws every row. Selection is kept in each file's own isSelect flag, so it lives in the list
 * objects the caller passed in, not in the adapter. Tapping a row first marks it selected through
 * selectPosition and then reports the file's start time and index to callback.seekTo. changeToTime
 * turns a playback time into a row index, which can then be passed to selectPosition to follow
 * playback.
 */
package com.mellaza.longsevideo.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsplat.hsplayer.TVideoFile
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.ItemTimeEventBinding
import com.hs.smart.bean.device.config.RecordFileType
import com.hs.smart.util.TimeUtil

class HsPlaybackTimeAdapter(val callback: ClickCallback) :
    RecyclerView.Adapter<HsPlaybackTimeAdapter.PlaybackTimeViewHolder>() {
    /**
     * The adapter holds the caller's list by reference, with no copy; null means no rows, because
     * getItemCount then returns 0.
     */
    private var videoLists: List<TVideoFile>? = null
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PlaybackTimeViewHolder {
        val binding = ItemTimeEventBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return PlaybackTimeViewHolder(binding)
    }

    fun setData(videoLists: List<TVideoFile>?) {
        this.videoLists = videoLists
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: PlaybackTimeViewHolder, position: Int
    ) {
        // A null list binds nothing; with getItemCount at 0 this branch is not reached for a null
        // list anyway.
        videoLists?.let {

            holder.binding.apply {
                val file = it[position]
                // The first row hides its upper connector and the last row hides its lower one, so
                // a single-row list hides both and shows a bare point.
                timeItemLine1.visibility =
                    if (position == 0) View.GONE else View.VISIBLE
                timeItemLine2.visibility = if (position == it.size - 1) View.GONE else View.VISIBLE
                timeItemTime.text = TimeUtil.stampToTime(file.getStartTime(), "HH:mm:ss")
                timeItemEvent.text = getEventNameByType(timeItemPoints.context,file.fileType)
                // isSelect is nullable and null counts as unselected. Both branches set the
                // background and both text colours because rows are recycled and would otherwise
                // keep the previous item's styling.
                if (file.isSelect == true) {
                    timeItemPoints.background =
                        timeItemPoints.context.getDrawable(R.drawable.ic_item_time_selected)
                    timeItemTime.setTextColor(timeItemPoints.context.getColor(R.color.app_main_color))
                    timeItemEvent.setTextColor(timeItemPoints.context.getColor(R.color.app_main_color))
                } else {
                    timeItemPoints.background =
                        timeItemPoints.context.getDrawable(R.drawable.ic_item_time_normal)
                    timeItemTime.setTextColor(timeItemPoints.context.getColor(R.color.hs_common_text_hint))
                    timeItemEvent.setTextColor(timeItemPoints.context.getColor(R.color.color_3a3a3a))
                }
                timeItemIcon.setImageDrawable(getEventIcon(timeItemPoints.context,file.fileType))
                // The click handler captures the position from bind time; setData and
                // selectPosition both call notifyDataSetChanged, so rows are rebound and the
                // captured position is refreshed. The selection is updated before the callback
                // runs.
                root.setOnClickListener {
                    selectPosition(position)
                    callback.seekTo(file.getStartTime(),position)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return videoLists?.size ?: 0
    }

    // Index of the file whose time range contains the given time, or -1
    fun changeToTime(time: Long):Int{
        videoLists?.let {
            for (i in it.indices) {
                if (time <= it[i].getEndTime() && it[i].getStartTime() <= time) {
                    return i
                }
            }
        }
        return -1
    }

    // A position of -1 clears the selection
    fun selectPosition(position: Int){
        videoLists?.let {
            for (i in it.indices) {
                if (position == -1){
                    it[i].isSelect = false
                }else
                it[i].isSelect = position == i
            }
        }
        notifyDataSetChanged()
    }

    inner class PlaybackTimeViewHolder : RecyclerView.ViewHolder {
        val binding: ItemTimeEventBinding

        constructor(binding: ItemTimeEventBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    /**
     * seekTo receives the tapped file's start time and its row index.
     */
    interface ClickCallback {
        fun seekTo(time: Long,position:Int)
        fun scrollToPosition(currentTime: Long)
    }

    /**
     * A null or unlisted fileType falls through to the hs_no_messages label; TIME_RECORD and
     * LOW_POWER_RECORDING share the same label.
     */
    private fun getEventNameByType(context: Context,fileType: Int?):String{
        return when (fileType) {
            RecordFileType.MOTION_DETECTION.value -> {
                context.getString(R.string.hs_event_type_picture_changes)
            }
            RecordFileType.HUMAN_DETECTION.value -> {
                context.getString(R.string.hs_event_type_human_appeared)
            }
            RecordFileType.PET_DETECTION.value -> {
                context.getString(R.string.hs_event_type_pet_appeared)
            }
            RecordFileType.CRY_DETECTION.value -> {
                context.getString(R.string.hs_event_type_baby_cry)
            }
            RecordFileType.CAR_DETECTION.value -> {
                context.getString(R.string.hs_event_type_car_appeared)
            }
            RecordFileType.NON_MOTORIZED_VEHICLE.value -> {
                context.getString(R.string.hs_event_type_car_non_motor_appeared)
            }
            RecordFileType.TIME_RECORD.value -> {
                context.getString(R.string.hs_ScheduledVideo)
            }
            RecordFileType.LOW_POWER_RECORDING.value ->{
                context.getString(R.string.hs_ScheduledVideo)
            }
            else -> {
                context.getString(R.string.hs_no_messages)

            }
        }
    }
    /**
     * An unlisted type gets the picture-change icon, the same as MOTION_DETECTION; TIME_RECORD and
     * LOW_POWER_RECORDING share an icon.
     */
    private fun getEventIcon(context: Context,fileType: Int):Drawable?{
        return when (fileType) {
            RecordFileType.MOTION_DETECTION.value -> {
                context.getDrawable(R.drawable.ic_event_picture_change)
            }
            RecordFileType.HUMAN_DETECTION.value -> {
                context.getDrawable(R.drawable.ic_event_human)
            }
            RecordFileType.PET_DETECTION.value -> {
                context.getDrawable(R.drawable.ic_event_pet)
            }
            RecordFileType.CRY_DETECTION.value -> {
                context.getDrawable(R.drawable.ic_event_baby_cry)
            }
            RecordFileType.CAR_DETECTION.value -> {
                context.getDrawable(R.drawable.ic_event_car_appeared)
            }
            RecordFileType.NON_MOTORIZED_VEHICLE.value -> {
                context.getDrawable(R.drawable.ic_event_non_motor_vehicle)
            }
            RecordFileType.TIME_RECORD.value -> {
                context.getDrawable(R.drawable.ic_event_timed_record)
            }
            RecordFileType.LOW_POWER_RECORDING.value ->{
                context.getDrawable(R.drawable.ic_event_timed_record)
            }
            else -> {
                context.getDrawable(R.drawable.ic_event_picture_change)
            }
        }
    }
}
