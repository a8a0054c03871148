/*
 * Wraps one mutable, nullable NVRIPCVideoCapability; as a data class, its equality compares that
 * field.
 */
package com.hs.smart.bean.response.nvr

data class NVRIPCCapability(
    var video: NVRIPCVideoCapability?
)
