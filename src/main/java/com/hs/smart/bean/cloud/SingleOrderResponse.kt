/*
 * Holds one order's fields, nearly all nullable, plus a required status info object and an
 * optional list of unsupported devices; its helpers turn nullable codes into booleans or a display
 * name.
 */
package com.hs.smart.bean.cloud

/**
 * @Description 单个服务操作类型
 */
class SingleOrderResponse(
    val order_status_info: SingleOrderStatusInfo,
    val cso_id: Int?,
    val cso_no: String?,
    val csp_id: Int?,
    val csp_order_type: Int?,
    val package_name: String?,
    val service_cycle: Int?,
    val status: Int?,
    val order_add_time: Long?,
    val order_start_time: Long?,
    val order_end_time: Long?,
    val life_cycle: Int?,
    val channel_num: Int?,
    val storage_max: Int?,
    val auto_renewal: Int?,
    val wait_pay_time: Int?,
    val pay_type: Int?,
    val version_name: String?,
    val order_type: Int?,
    val device_id: String?,
    val iot_id: String?,
    val channel: Int?,
    val channel_type: Int?,
    val pay_price: String?,
    val currency: Int?,
    val unsupported_device: List<HsUnsupportedDevice>?,
    val name: String?,
    val device_name: String?,
    val service_cycle_unit: Int?,
) {

    fun canBugAgain(): Boolean {
        // Unlike the repurchase check on HsMyCloudOrder, this ignores any repurchase flag: only
        // pay_type 1 or 2 gives false, and a null pay_type gives true.
        return !(pay_type != null && pay_type == 1 || (pay_type != null && pay_type == 2))
    }

    fun geDeviceName(): String {
        // Tries name, then device_name, then device_id, and returns an empty string when all are
        // null.
        return name ?: device_name ?: device_id ?: ""
    }

    fun autoRenewal(): Boolean {
        // Only the value 1 counts as enabled; null, 0 or any other code gives false.
        return auto_renewal != null && auto_renewal == 1
    }
}
