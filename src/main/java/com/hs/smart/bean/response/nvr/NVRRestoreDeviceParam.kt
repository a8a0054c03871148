/*
 * Carries a non-null channel Int and a non-null list of Int values.
 */
package com.hs.smart.bean.response.nvr

data class NVRRestoreDeviceParam(val channel: Int, val defaultItemList: List<Int>)
