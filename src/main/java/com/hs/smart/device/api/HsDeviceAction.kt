package com.hs.smart.device.api

/**
 * Integer codes for device actions. The values are not contiguous (16 to 19 are skipped), so do
 * not derive them arithmetically or use them as array indices.
 */
class HsDeviceAction {
    companion object{
        const val SWITCH_NETWORK = 1 //切换网络
        const val DEVICE_REBOOT = 2 //设备重启
        const val DEVICE_RESET_FACTORY = 3 //设备恢复出厂设置
        const val DEVICE_GET_AP = 4 //获取设备的AP信息
        const val PTZ_POINT_ADD = 5 //添加设备预置点
        const val PTZ_POINT_CALL = 6 //调用设备预置点
        const val PTZ_POINT_DELETE = 7 //删除设备预置点
        const val LENS_ACTION_LINK = 8 //镜头动作联动
        const val SD_FORMAT = 9 //格式化SD卡
        const val PTZ_CALIBRATION = 10 //设备重新自检校准
        /**
         * Unlike the others this is not const, so Java reads it through a companion getter rather
         * than a static constant.
         */
        val CONFIG_CUSTOMAUDIO: Int=  11//配置自定义语音信息
        const val GET_RECORD_DAYS = 12 //获取设备录像日历天数
        const val SEARCH_IPC_CAMERA = 13 //搜索IPC摄像头
        const val BIND_IPC_CAMERA = 14 //绑定IPC摄像头
        const val DELETE_IPC_CAMERA = 15 //解绑删除IPC摄像头
        const val DEVICE_RESET_SIMPLE = 20 //设备退出Monitor重新创建图传session

        const val MODIFY_DEVICE_PASSWORD = 21 //修改设备Monitor密码
        const val SYNC_TIME = 22 //手机与设备同步时间
        const val WATCH_POSITION_ADD = 23 //新增观察位
        const val WATCH_POSITION_DELETE = 24 //删除观察位
        const val WATCH_POSITION_UPDATA = 25 //更新观察位
        const val SEND_PRESET = 26 //发送观察位

        const val SET_ALARM_LANGUAGE = 27 //设置wifi门铃播报语言
        const val CAMERA_ALARM_START = 28 //开启wifi camera报警
        const val CAMERA_ALARM_HEART = 29 //开启wifi camera报警后心跳保活
        const val CAMERA_ALARM_STOP = 30 //关闭wifi camera报警


        const val CHECK_ONVIF_ACCOUNT = 31 //校验设备ONVIF账号密码




    }
}
