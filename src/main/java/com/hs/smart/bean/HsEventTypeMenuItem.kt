/*
 * Menu entry for one event type with a description, an int icon and a mutable checked state.
 */
package com.hs.smart.bean

data class HsEventTypeMenuItem(
    val eventType: Int,
    val eventDes: String,
    val eventIcon: Int,
    var checked: Boolean
)
