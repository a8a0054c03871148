/*
 * Reads the stripe_order_id query parameter from a callback URL, returning null when it is absent.
 */
package com.hs.smart.base

import android.net.Uri

class HsWebActivityViewModel : BaseViewModel() {

    fun getOrderIdFromUrl(url: String): String? {
        val uri = Uri.parse(url)
        val orderId = uri.getQueryParameter("stripe_order_id")
        return orderId?.toString()
    }
}
