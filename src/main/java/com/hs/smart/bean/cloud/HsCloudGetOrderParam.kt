/*
 * Holds a single nullable cso_id string for an order lookup.
 */
package com.hs.smart.bean.cloud

class HsCloudGetOrderParam(val cso_id: String?) {
}
