/*
 * Bundles a csp_id with a device id and channel, all of them nullable.
 */
package com.hs.smart.bean.cloud

class HsCloudGetPackageParam(val csp_id: Int?, val device_id: String?, val channel: Int?) {
}
