/*
 * Pairs a payment type string with an optional product, null by default.
 */
package com.hs.smart.bean.cloud

import com.hs.smart.bean.response.HsV5PayProduct

class HsPayMethod(
    val pay_type: String,
    val v5Product: HsV5PayProduct? = null,
)
