/*
 * Carries integer dp ids for the watch entries to delete.
 */
package com.hs.smart.bean.param

data class DeleteWatchParam(
    val dp_ids: List<Int>
)
