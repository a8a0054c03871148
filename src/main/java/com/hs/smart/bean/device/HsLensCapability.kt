package com.hs.smart.bean.device

/**
 * Lens capability entity
 *
 *  "lens_info": [
{
"lens_id": 1,
"ptzSupport": 0
}
],
 */
class HsLensCapability(
    val lens_id:Int?,
    val ptzSupport:Int?
)
