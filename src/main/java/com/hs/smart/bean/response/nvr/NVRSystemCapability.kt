/*
 * Holds two mutable Int values; as a data class, it gets value equality and copy().
 */
package com.hs.smart.bean.response.nvr

data class NVRSystemCapability(
    var supportSecurityQuestion: Int,
    var supportSecurityEmail: Int
)
