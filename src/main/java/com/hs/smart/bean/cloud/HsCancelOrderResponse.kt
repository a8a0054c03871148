/*
 * Holds one non-null status flag, so it has no null case.
 */
package com.hs.smart.bean.cloud

class HsCancelOrderResponse(val status: Boolean) {
}
