/*
 * Holds four nullable fields, so any of them may be absent at construction.
 */
package com.hs.smart.bean.push

data class HsPushMessageExtras(val am_id: String?, val device_id: String?, val push_type: Int?, val push_expire_time: Int?)
