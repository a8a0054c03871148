/*
 * Describes one hub storage disk and derives display text and a status check from its numbers.
 */
package com.hs.smart.bean.device

import androidx.annotation.Keep

@Keep
class HsSmartHubStorageDisk {
    var deviceIdx: Int? = null
    var deviceType: Int? = 0
    var recordingStatus: Int? = null
    var surplusCapacity: Int? = null
    var totalCapacity: Int? = null

    /**
     * Uses integer division by 1024 and treats null as 0, so a totalCapacity of 3000 gives "2G".
     */
    fun gCapacity(): String {
        return "${(totalCapacity?: 0) / 1024}G"
    }

    val isNormal: Boolean
        get() {
            return recordingStatus == 1 || recordingStatus == 2
        }
}
