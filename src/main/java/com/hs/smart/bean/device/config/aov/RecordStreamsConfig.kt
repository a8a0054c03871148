/*
 * Recording stream settings: current stream, supported streams and an integer support flag, all
 * starting null.
 */
package com.hs.smart.bean.device.config.aov

class RecordStreamsConfig {
    var currentStream: Int? = null
    var supportStreams: List<Int>? = null
    var isSupportConfig: Int? = null
}
