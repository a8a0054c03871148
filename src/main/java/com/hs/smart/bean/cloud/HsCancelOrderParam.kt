/*
 * Holds a single nullable cso_id string, used when cancelling an order.
 */
package com.hs.smart.bean.cloud

class HsCancelOrderParam(val cso_id: String?) {
}
