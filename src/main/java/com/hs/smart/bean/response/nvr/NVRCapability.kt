/*
 * Bundles the camera and mainboard capabilities; both default to null.
 */
package com.hs.smart.bean.response.nvr

data class NVRCapability(
    /**
     * 摄像机能力
     */
    var camera: NVRCameraCapability? = null,
    /**
     * 主板硬件能力
     */
    var system: NVRSystemCapability? = null
)
