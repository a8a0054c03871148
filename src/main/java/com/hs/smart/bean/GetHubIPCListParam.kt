/*
 * Request body carrying the list of device IDs to query.
 */
package com.hs.smart.bean

data class GetHubIPCListParam(
    val device_ids: List<String>
)
