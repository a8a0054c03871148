/*
 * Holds whether unread share messages exist; have_message is nullable, so callers must handle
 * null.
 */
package com.hs.smart.bean.response

data class CheckHasUnreadDeviceShareMessageResponse(
        val have_message:Int?,
)
