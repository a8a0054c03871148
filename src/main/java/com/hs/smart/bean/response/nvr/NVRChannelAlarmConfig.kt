package com.hs.smart.bean.response.nvr

/**
 * Enable flags are Booleans despite the 0/1 comments; both support flags default to 1 when unset.
 */
data class NVRChannelAlarmConfig (
    /**
     * 通道
     */
    val channel: Int = 0,
    /**
     * 声光报警 0-关闭 ，1-开启
     */
    var lightAlarmEnable: Boolean = false,
    /**
     * 声音报警 0-关闭 ，1-开启
     */
    var soundAlarmEnable: Boolean = false,

    /**
     * 报警声不在范围以内不支持
     */
    var supportLightAlarm: Int = 1,

    /**
     * 护航报警不在范围以内不支持
     */
    var supportSoundAlarm: Int = 1,
)
