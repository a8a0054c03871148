package com.hs.smart.bean.device

/**
 *  Description:  设备能力值
 */
class HsDeviceCapability {
  /**
   * Every field starts null; check for null before testing a flag against 1.
   */
  var videoResolution:HsDeviceVideoResolution? = null

  var statusLights:Int? = null
  var lens:List<HsLensCapability>? = null
    private set //镜头能力值
  // 电池报警阈值
  var batteryAlertThreshold: Int? = null
    private set
  // 0代表不支持，1代表支持
  var BDSupport:Int? = null//支持主码流
  var thirdStreamSupport:Int? = null //支持第三码流

  var intercomSupport:Int? = null //支持对讲 0代表不支持，1代表支持

  var ptzSupport:Int? = null // 是否支持云台 0代表不支持，1代表支持

  var zoomControlSupport:Int? = null // 是否支持云台变倍      0代表不支持，1代表支持

  var manualAlarmSupport:Int? = null // 是否支持手动报警     0代表不支持，1代表支持

  var screenFlippingSupport:Int? = null // 是否支持反转    0代表不支持，1代表支持
  var whiteLightSupport:Int? = null  // 是否支持白光灯      0代表不支持，1代表支持
  var cruisingSupport:Int? = null //是否支持巡航         0代表不支持，1代表支持
  /**
   * Bit field: bit 0 picks the recording mode, bit 1 the response; 3 means motion recording with
   * response on.
   */
  var supportedRecordingTypes:Int? = null  // 支持的录制方式 0位 0不录制全录 1动检录制 1位：0关闭响应 1开启响应
  var singleButtonCallSupport:Int? = null // 是否支持单键呼入  0代表不支持，1代表支持
  var displaySupported:Int? = null  // 是否支持数码变倍的显示    0代表不支持，1代表支持
  var trackSupport:Int? = null //  是否支持跟踪                0代表不支持，1代表支持
  var cameraLinkageSupport:Int? = null // 是否支持相机联动 0代表不支持，1代表支持
  var fillLightCapability:Int? = null // 是否填充灯 0代表不支持，1代表支持
  var alarmSoundSupport:Int? = null // 是否支持报警声音 0代表不支持，1代表支持
  var warningLampSupport:Int? = null // 是否支持警示灯 0代表不支持，1代表支持
  /**
   * Stored in kHz steps: multiply by 1000, so 16 gives 16000 Hz.
   */
  var audioSamplingRate:Int? = null // 音频采样率  如8代表8000
  /**
   * A count of presets, not a 0/1 flag.
   */
  var presetPointsSupport:Int? = null // 支持预置点个数
  // 是否支持速度录制策略
  var speedRecordType :Int? = null
    private set
  // 通道能力值
  var channelCapability: List<HsChannelCapability>? = null // 通道能力值集合
    private set

  // 设备通道协议
  var channelProtocolType: Int? = null
    private set

  // 高速设备 主机休眠使能标识 当前状态
  var hibernateStatus:Int? = null

  // 高速设备 主机休眠功能使能
  var hibernateSupport:Int? = null


}
