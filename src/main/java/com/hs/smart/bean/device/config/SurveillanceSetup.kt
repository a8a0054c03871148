/*
 * Holds the draw-frame flags and the surveillance schedule list, and getSurveillancePlanTypes
 * reads the plan type as 0 when it is unset.
 */
package com.hs.smart.bean.device.config

import androidx.annotation.Keep

@Keep
class SurveillanceSetup {
    var isSupportDrawFrame: Int? = null
    var isDrawFrameEnable: Int? = null
    var surveillancePlan: List<StorageSettings.RecordingSchedule>? = null
    var surveillancePlanType : Int? = null
    fun getSurveillancePlanTypes() : Int {
        return surveillancePlanType ?: 0
    }

}
