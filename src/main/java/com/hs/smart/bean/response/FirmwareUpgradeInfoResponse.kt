/*
 * Carries optional firmware upgrade detail text, which is null when absent.
 */
package com.hs.smart.bean.response

class FirmwareUpgradeInfoResponse (
    val detail_content: String? = null,
)
