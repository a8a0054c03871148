/*
 * Holds one nullable Int, supportTalk; as a plain class, it compares equal only to the same
 * instance.
 */
package com.hs.smart.bean.response.nvr

class NVRIPCVideoCapability(val supportTalk: Int?)
