/*
 * Adapts a TVideoFile recording to the IVideo interface, passing its start and end times through
 * unchanged and choosing a timeline colour from its record type.
 */
package com.mellaza.longsevideo.bean

import com.fenlenia.lsplat.hsplayer.TVideoFile
import com.mellaza.longsevideo.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.device.config.RecordFileType
import com.hs.smart.interfaces.IVideo

class HsTvVideoWrapper(val hsVideo: TVideoFile) : IVideo {
    override fun getBeginTimeInMs(): Long {
        return hsVideo.getStartTime();
    }

    override fun getEndTimeInMs(): Long {
        return hsVideo.getEndTime();
    }

    override fun getColor(): Int {
        var fileType = hsVideo.fileType;

        // Time and low-power recordings share the normal colour, motion detection gets the alarm
        // colour, and any other type value falls through to the AI colour.
        return if (fileType == RecordFileType.TIME_RECORD.value
            || fileType == RecordFileType.LOW_POWER_RECORDING.value
        )
        // 普通录像
            BaseApplication.getInstance().getColor(R.color.app_video_type_normal);
        // 报警录像/事件录像
        else if (fileType == RecordFileType.MOTION_DETECTION.value)
            BaseApplication.getInstance().getColor(R.color.app_video_type_alarm);
        // 智能录像
        else
            BaseApplication.getInstance().getColor(R.color.app_video_type_ai);
    }

}
