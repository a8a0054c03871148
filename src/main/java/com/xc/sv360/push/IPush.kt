/*
 * Contract for push backends: init with success and failure callbacks, read the token, and stop.
 */
package com.xc.sv360.push

import android.content.Context

interface IPush {

    fun getToken(context: Context): String?

    fun init(
        context: Context,
        type: EPushType,
        onSuccess: (token: Any) -> Unit,
        onFailed: (code: Int, message: String) -> Unit
    )

    fun stop(context: Context)
}
