/*
 * Carries a mail address; type defaults to 1 and is_new to true.
 */
package com.hs.smart.bean.param

data class SendBindEmailCodeParam(
        val mail: String,
        val type: Int = 1,
        val is_new: Boolean = true
)
