/*
 * Serializable holder for a mutable, nullable list of custom alarms.
 */
package com.hs.smart.bean.response

import java.io.Serializable

class HsCustomAlarmWrapper: Serializable {
    var list: MutableList<HsCustomAlarm>? = null
}
