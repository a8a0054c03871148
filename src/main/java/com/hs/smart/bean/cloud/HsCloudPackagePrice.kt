/*
 * Holds a package's currency, original and discounted prices, and a discount flag.
 */
package com.hs.smart.bean.cloud

import androidx.annotation.Keep

@Keep
class HsCloudPackagePrice(
    val currency: String,
    val original_price: String,
    val discount_price: String,
    val is_discount: Boolean,
) {
}
