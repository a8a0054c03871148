/*
 * Holds one integer enable flag, which is 0 until set.
 */
package com.hs.smart.bean.device

/**
 * {
"enable": 0
}
 */
class HsSmartHubLightStatus {
    var enable = 0
}
