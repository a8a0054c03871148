/*
 * Wraps a response whose only field is an integer code, compared by value.
 */
package com.hs.smart.bean.response

data class AddPtzParamResponse(
        val code:Int
)
