/*
 * Holds app version name, code, message and auditing flag, all nullable.
 */
package com.hs.smart.bean.response

data class HsAppVersionInfo(
    val version_name: String? = null,
    val version_code: String? = null,
    val message: String? = null,
    val is_auditing: Int? = null
)
