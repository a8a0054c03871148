package com.hs.smart.bean.param

import com.hs.smart.bean.device.ShareDeviceInfo

/**
 * 创建分享凭证
 */
data class ShareTokenParam(val device_list:List<ShareDeviceInfo>)
