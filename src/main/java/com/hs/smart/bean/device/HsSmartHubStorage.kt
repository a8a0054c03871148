/*
 * Wraps the hub's disk list, declared read-only and initialized to null.
 */
package com.hs.smart.bean.device

import androidx.annotation.Keep

@Keep
class HsSmartHubStorage {
    val device: List<HsSmartHubStorageDisk>? = null
}
