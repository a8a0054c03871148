/*
 * Holds a device's capability flags as nullable integers. Every field stays null until it is
 * assigned, so null means not set. The class is Serializable, so the whole object can be passed on
 * as one value.
 */
package com.hs.smart.bean

import java.io.Serializable

class LongSeDeviceCapability : Serializable {
    var humanoidTrackSupport: Int? = null
    var movingTrackSupport: Int? = null
    var BDSupport: Int? = null
    var hibernateSupport: Int? = null
    var alarmSoundSupport: Int? = null
    var whiteLightSupport: Int? = null
    var supportedRecordingTypes: Int? = null
    var zoomControlSupport: Int? = null
    var focusControlSupport: Int? = null
    var intercomSupport: Int? = null
    var ptzSupport: Int? = null
    var thirdStreamSupport: Int? = null
    var screenFlippingSupport: Int? = null
    var warningLampSupport: Int? = null
    var manualAlarmSupport: Int? = null
    /**
     * Unlike the other fields, this one is a status rather than a support flag. LongSeDeviceInfo
     * has a field with the same name.
     */
    var hibernateStatus: Int? = null

}
