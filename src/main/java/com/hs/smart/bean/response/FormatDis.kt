/*
 * Holds a list of disk numbers as a primitive IntArray.
 */
package com.hs.smart.bean.response

data class FormatDis(
    var diskNoList: IntArray,
)
