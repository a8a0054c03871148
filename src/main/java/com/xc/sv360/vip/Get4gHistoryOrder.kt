/*
 * Sorts order-history entries by the absolute value of start_time, largest first.
 */
package com.xc.sv360.vip

import com.hs.smart.bean.response.HsOrderHistory
import kotlin.math.abs

object Get4gHistoryOrder : Comparator<HsOrderHistory> {
    override fun compare(o1: HsOrderHistory?, o2: HsOrderHistory?): Int {
        // For start_time 5 and 9 this returns 9 − 5 = 4, so 9 sorts first.
        return (abs(o2?.start_time!!) - abs(o1?.start_time!!))
    }

}
