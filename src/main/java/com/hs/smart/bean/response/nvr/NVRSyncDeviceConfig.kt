/*
 * Holds two Ints and a settingParam String; as a plain class, it compares equal only to the same
 * instance.
 */
package com.hs.smart.bean.response.nvr

class NVRSyncDeviceConfig(
    val operateType: Int,
    val RequestNo: Int,
    val settingParam: String
)
