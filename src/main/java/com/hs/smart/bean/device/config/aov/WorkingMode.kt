/*
 * Working mode state: current and supported modes, frame settings and nested stream configuration,
 * all null at first.
 */
package com.hs.smart.bean.device.config.aov

class WorkingMode {
    var currentMode: Int? = null
    var modeSupport: List<Int>? = null
    var recordFrames: Int? = null
    var recordFramesSupport: List<String>? = null
    var recordStreamsConfig: RecordStreamsConfig? = null
}
