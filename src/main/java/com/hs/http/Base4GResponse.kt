/*
 * Fields start null and are filled after construction, so success() is false while code is still
 * null.
 */
package com.hs.http

import androidx.annotation.Keep

/**
 * Reply of the 4G card vendor: code 0 is success and carries body; message tells the reason
 * otherwise.
 */
@Keep
class Base4GResponse<T> {
    var code: Int? = null
    var message: String? = null
    var body: T? = null

    fun success() = code == 0
}
