/*
 * Storage total and available space as Longs that default to 0, plus nullable type and status
 * codes.
 */
package com.hs.smart.bean.device

class HsStorageCapacity {
    var storage_available: Long = 0 // 可用容量，无则为 0
    var storage_num: Int? = null
    var storage_status: Int? = null
    var storage_total: Long = 0 // 总容量，无则为 0
    var storage_type: Int? = null
}
