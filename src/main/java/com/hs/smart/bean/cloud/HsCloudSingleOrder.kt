/*
 * Pairs one order's details with an optional, reassignable validation result.
 */
package com.hs.smart.bean.cloud

import androidx.annotation.Keep

@Keep
class HsCloudSingleOrder(
    val order_info: SingleOrderResponse,
    var validation: HsUncompletedOrderResponse?,
)
