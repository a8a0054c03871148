/*
 * Holds one pairing progress value together with an error message.
 */
package com.hs.devicepair.ui.bean

data class HsDevicePairProcess(
    val progress: Int,
    val errorMsg: String
)
