package com.hs.smart.bean.param

/**
 * Accepts devices shared by QR code: the share token the code holds.
 */
data class HsAddFriendByTokenParam(val token: String)
