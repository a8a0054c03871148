/*
 * Holds integer order-state flags, optional unconfigured cso ids and a replaceable device
 * reference.
 */
package com.hs.smart.bean.cloud

import com.hs.smart.bean.device.HsDevice

class HsOrderSate(
    val have_effective_order: Int,
    val is_bind_device: Int,
    val no_configure_num: Int,
    val no_configure_cso_ids: List<Int>?,
    var device: HsDevice?,
)
