package com.hs.smart.bean.param

/**
 * A verification code sent back to the cloud to bind or verify a mail address or phone number.
 */
data class VerifyCodeParam(val code: String)
