/*
 * Carries the new-system-message indicator as an integer, not a boolean.
 */
package com.hs.smart.bean.response

data class HsHasNewSystemMessage(
    val have_new_system_message: Int
)
