/*
 * Carries one flag, is_force, which stays false unless the caller sets it.
 */
package com.hs.smart.bean.param

data class RequestAddXTokenParam(
    val is_force: Boolean = false
)
