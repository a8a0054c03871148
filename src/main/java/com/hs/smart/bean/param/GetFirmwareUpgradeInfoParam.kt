package com.hs.smart.bean.param

/**
 * 获取固件升级信息
 */
class GetFirmwareUpgradeInfoParam(
    val fp_id: Int
)
