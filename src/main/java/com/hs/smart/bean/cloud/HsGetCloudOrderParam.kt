/*
 * Order query parameters; each instance gets its own new features list.
 */
package com.hs.smart.bean.cloud

class HsGetCloudOrderParam(
    val status_type: Int?,
    val features: MutableList<String> =  mutableListOf("service_cycle_unit")
)
