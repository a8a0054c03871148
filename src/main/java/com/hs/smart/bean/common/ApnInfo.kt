/*
 * Four mutable nullable strings; data-class equality and copy cover all four fields.
 */
package com.hs.smart.bean.common

 data class ApnInfo(
 var a: String?,
 var u: String?,
 var p: String?,
 var c: String?
)
