/*
 * Both card sources parse into this one shape, and each leaves the other source's fields null.
 */
package com.hs.http

import androidx.annotation.Keep

/**
 * A data card's state, from the 4G platform (with its package end time, "yyyy-MM-dd HH:mm:ss") or
 * from the cloud's own card service (with sum_day, the days left, and is_trial).
 */
@Keep
data class Records(
    val iccid: String? = null,
    val packageEndTime: String? = null,
    val status: Int? = null,
    val networkStatus: Int? = null,
    val sum_day: Int? = null,
    val is_trial: String? = null,
) {
    /**
     * True only for a non-null, non-empty packageEndTime, so an empty string counts as a cloud
     * record.
     */
    fun is4GPlatform() = !packageEndTime.isNullOrEmpty()
}
