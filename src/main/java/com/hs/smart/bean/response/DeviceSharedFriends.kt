/*
 * Wraps the list of friends a device is shared with.
 */
package com.hs.smart.bean.response

import com.hs.smart.bean.HsFriend

class DeviceSharedFriends {
    var list: List<HsFriend>? = null
}
