/*
 * Reports whether a V5 pay order was obtained, with a message.
 */
package com.hs.smart.bean.cloud

import com.hs.smart.bean.response.V5PayOrder

class HsGetV5OrderResult(
    val success : Boolean,
    val order: V5PayOrder?,
    val msg: String
)
