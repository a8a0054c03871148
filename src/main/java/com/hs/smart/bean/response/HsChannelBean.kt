package com.hs.smart.bean.response

/**
 * 描述: 通道信息
 */
class HsChannelBean (
    /**
     * 通道ID
     */
    val channel: Int,
    /**
     * 在线状态
     */
    val online_status: Int,
    val bind_account: Int,
    val have_order: Int,
    val channel_name: String
) {
}
