/*
 * Generic action carrier whose data type is chosen per use; code defaults to null.
 */
package com.hs.smart.bean.common

 data class ControlParam<DATA>(
 val action: Int,
 val data: DATA,
 val code: Int? = null
)
