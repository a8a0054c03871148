package com.hs.smart.bean.response

/**
 * The token a device-share QR code holds.
 */
class ShareTokenResponse(val token: String)
