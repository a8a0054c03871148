/*
 * Nests an optional HsPushMessageExtras beside its own nullable copies of those four fields, plus
 * channel.
 */
package com.hs.smart.bean.push

data class NExtras(val params: HsPushMessageExtras?, val am_id: String?, val device_id: String?, val push_type: Int?, val push_expire_time: Int?, val channel: Int?)
