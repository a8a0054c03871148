package com.hs.smart.bean.response

import java.io.Serializable

/**
 * A custom alarm sound stored on an NVR channel.
 */
class NVRCustomAlarm(
    val audioIndex: Int,
    val audioName: String?
) : Serializable
