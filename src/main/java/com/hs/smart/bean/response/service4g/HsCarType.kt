/*
 * Holds optional ICCID, source, URL, device ID and trial fields for one device.
 */
package com.hs.smart.bean.response.service4g

class HsCarType(val iccid: String? = null, val source : Int?, val url: String? = null, val deviceId: String? = null, val is_trial: String? = null)
