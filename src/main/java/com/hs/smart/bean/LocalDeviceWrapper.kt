/*
 * Wraps a list of LocalDevice entries, which compare equal by device_id alone.
 */
package com.hs.smart.bean

data class LocalDeviceWrapper(
    val devices: List<LocalDevice>
)
