/*
 * Holds a bind outcome with its source; as a plain class it compares by reference.
 */
package com.hs.smart.bean.response

class BindThirdResult(
        val source: Int,
        val success: Boolean,
        var nick_name:String,
)
