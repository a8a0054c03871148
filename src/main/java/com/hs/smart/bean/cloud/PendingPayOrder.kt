/*
 * Wraps one nullable cso_id and nothing else.
 */
package com.hs.smart.bean.cloud

class PendingPayOrder(
    val cso_id: Int?,
)
