/*
 * Pairs a shadow_function string with an integer function_type; neither has a default.
 */
package com.hs.smart.bean.param

data class SetDeviceShadowParam(
        val shadow_function: String,
        val function_type: Int
)
