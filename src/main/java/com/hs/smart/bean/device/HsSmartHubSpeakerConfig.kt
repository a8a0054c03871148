/*
 * Carries a hub speaker's volume, which starts at 0 until set.
 */
package com.hs.smart.bean.device

class HsSmartHubSpeakerConfig {
    var volume: Int = 0
}
