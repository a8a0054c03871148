/*
 * Lists a hub's channel devices; private setters leave both fields read-only to other classes.
 */
package com.hs.smart.bean.response

import com.hs.smart.bean.device.HsDevice

class GetHubIpcListResponse {
    var channel_list: List<HsDevice>? = null
        private set

    /**
     * hub id
     */
    var device_id: String? = null
        private set
}
