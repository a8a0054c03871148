/*
 * Carries a required uuid; omitting registration_id needs named arguments because it comes first.
 */
package com.hs.smart.bean.param

data class SetJPushTokenParam(
        val registration_id: String? = null,
        val uuid: String
)
