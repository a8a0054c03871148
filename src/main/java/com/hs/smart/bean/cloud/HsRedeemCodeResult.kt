/*
 * Holds identifiers for a redeemed code; only cso_id is non-null.
 */
package com.hs.smart.bean.cloud

class HsRedeemCodeResult(
    val cso_id: String,
    val csp_id: String?,
    val csp_order_type: String?,
    val is_immediate: String?,
)
