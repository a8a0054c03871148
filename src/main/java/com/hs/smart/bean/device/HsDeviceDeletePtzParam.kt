/*
 * Wraps an immutable list of integer presets as a data class with value equality.
 */
package com.hs.smart.bean.device

data class HsDeviceDeletePtzParam(val presets: List<Int>)
