/*
 * Holds one nullable surveillancePositionId; as a plain class, it compares by identity.
 */
package com.hs.smart.bean.param

class HsWatchPositionParam(surveillancePositionId: Int?) {

    val surveillancePositionId = surveillancePositionId

}
