/*
 * Response that holds a single non-null fo_no string.
 */
package com.hs.smart.bean.feedback

data class CreateOrderResponse(val fo_no: String)
