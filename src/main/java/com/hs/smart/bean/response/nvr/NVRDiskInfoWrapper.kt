/*
 * Holds the full list of disk entries as one Serializable object, so the whole set is passed
 * together.
 */
package com.hs.smart.bean.response.nvr

import java.io.Serializable

data class NVRDiskInfoWrapper(
    val diskInfo: List<NVRDiskInfo>,
) : Serializable
