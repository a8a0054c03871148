package com.hs.smart.bean.response

import com.hs.smart.bean.cloud.HsCloudOrderInfo
import com.hs.smart.bean.cloud.HsFreeCloudData

/**
 * 云存储订单信息
 */
class HsDeviceCloudOrder(
    val enable_package_list: MutableList<HsCloudOrderInfo>,
    val disable_package_list: MutableList<HsCloudOrderInfo>,
    val free_package_info: HsFreeCloudData,
)
