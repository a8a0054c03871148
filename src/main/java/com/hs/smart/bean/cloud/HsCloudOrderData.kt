/*
 * Wraps a non-null list of HsMyCloudOrder entries, which may be empty.
 */
package com.hs.smart.bean.cloud

class HsCloudOrderData(val list: List<HsMyCloudOrder>) {
}
