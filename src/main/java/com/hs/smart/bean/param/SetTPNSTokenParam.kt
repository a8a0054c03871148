/*
 * Carries a required uuid; token defaults to null, so callers name uuid when omitting it.
 */
package com.hs.smart.bean.param

data class SetTPNSTokenParam(
        val token: String? = null,
        val uuid: String
)
