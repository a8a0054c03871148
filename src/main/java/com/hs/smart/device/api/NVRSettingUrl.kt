package com.hs.smart.device.api

//语言配置
const val NVR_LANGUAGE_CONFIG = "/api/system/language"

//系统时间配置
const val NVR_TIME_CONFIG = "/api/system/system-time"

//系统能力
const val NVR_CAPABILITY = "/api/system/capability"

//重启系统
const val NVR_DEVICE_REBOOT = "/api/system/reboot"

//通道重启、重新配置
const val NVR_CHANNEL_REBOOT = "/api/system/channel-reboot"

//恢复出厂设置
const val NVR_RESTORE_DEVICE = "/api/system/default"

//修改设备名称
const val NVR_DEVICE_SET_DEVICE_NAME = "/api/system/device-info"

//设置通道名称
const val NVR_DEVICE_SET_CHANNEL_NAME = "/api/channel/priview-channel-name"

//邮件配置
const val NVR_SURVEILLANCE_EMAIL = "/api/surveillance/email"

//推送配置
const val NVR_SURVEILLANCE_NOTIFICATION = "/api/surveillance/notification"

//蜂鸣器配置
const val NVR_SURVEILLANCE_BUZZER = "/api/surveillance/buzzer"

//网络信息
const val NVR_NET_WORK_INFO = "/api/network/interfaces"

//磁盘管理
const val NVR_DISK_MANAGER = "/api/storage/disk-manager"

//录像时段配置
const val NVR_RECORD_PLAN = "/api/storage/record"

//用户管理
const val NVR_USER_MANAGEMENT_V2 = "/api/system/user-manager-app"

//密保邮箱
const val NVR_USER_SECURITY_EMAIL = "/api/system/secure-mailbox"

//密保问题
const val NVR_USER_SECURITY_QUESTION = "/api/system/secure-problem"

//在线升级
const val NVR_DEVICE_UPDATE = "/api/system/online-update"

//查看升级状态
const val NVR_DEVICE_UPDATE_PROGRESS = "/api/upgrade/upgrade-process"

//升级固件
const val NVR_UPGRADE = "/api/system/online-update"

//查看升级状态
const val NVR_UPGRADE_PROGRESS = "/api/upgrade/upgrade-process"

//IPC能力查询
const val NVR_IPC_CAPABILITY = "/api/channel/channel-capability"

//设备信息
const val NVR_SYSTEM_INFO = "/api/system/device-info"

//通道基本信息
const val NVR_CHANNEL_BASE_INFO = "/api/channel/camera-info"

//通道编码配置
const val NVR_CHANNEL_VIDEO_ENCODE = "/api/channel/video-encode"

//通道自定义检测
const val NVR_CHANNEL_DETECTION_CONFIG = "/api/channel/detection-channel-param"

//通道声音配置
const val NVR_CHANNEL_AUDIO_INFO = "/api/channel/channel-audio-info"

//通道报警配置
const val NVR_CHANNEL_ALARM_CONFIG = "/api/channel/priview-channel-alarm"

//ipc通道蜂鸣报警等设置
const val NVR_CUSTOM_ALARM_SETTING = "/api/channel/audio-alarm"

//ipc通道显示配置
const val NVR_CHANNAL_DISPLAY_INFO = "/api/channel/osd"

//IPC通道灯
const val NVR_CHANNEL_LIGHT_INFO = "/api/channel/channel-light-info"

//IPC设备升级
const val NVR_CHANNEL_UPGRADE = "/api/channel/ipc-online-upgrade"
