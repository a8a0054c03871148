/*
 * Holds extended device status (storage, battery, network, signal and push support) and a change
 * flag for comparing two snapshots. The setters of battery_level, cur_network_method, is_charging,
 * wifi_signal, signal_4g and message_push_enable each clear areContentsTheSame, so a caller can
 * tell that a displayed value was touched. Nothing in this class sets the flag back to true, so
 * whoever reads it must reset it after comparing.
 */
package com.hs.smart.bean

import com.google.gson.annotations.Expose
import com.hs.smart.bean.device.HsStorageCapacity
import java.io.Serializable

class HsDeviceInfoExtend : Serializable {

    /**
     * 存储状态
     *0:无sd卡
     *1:ext
     *2:可用
     *3:存储sd卡异常
     *4:不兼容
     *5:格式化中
     *6:需要格式化
     *7:同步中
     */
    var storage_status: Int? = null

    //设备电量,百分比
    var battery_level: Int? = null
        set(value) {
            field = value
            // Cleared on every assignment, even one that repeats the old value, so writing 50 over
            // 50 still counts as a change.
            areContentsTheSame = false
        }

    var notification_type: Int? = null

    //设备本地IP地址
    var ip_addr: String? = null

    //设备接入类型
    var cur_network_method: Int? = null
        set(value) {
            field = value
            areContentsTheSame = false
        }

    //设备接入网络和操作运营商，cur_network_method 为4G生效
    var carrier: String? = null

    /**
     * With both flags false, Gson leaves this field out of serialization and parsing when it is
     * set to honor Expose, so the flag never comes from or goes to the wire.
     */
    @Expose(serialize = false, deserialize = false)
    var areContentsTheSame = true

    //是否正在充电
    var is_charging: Int? = null
        set(value) {
            field = value
            areContentsTheSame = false
        }

    //是否是电池供电
    var is_battery_powered: Int? = null

    //无线号码
    var imei: String? = null
    var iccid: String? = null

    //网络信息
    var ssid: String? = null
    var gateway: String? = null
    var mac: String? = null
    var subnet_mask: String? = null
    var dns1: String? = null
    var dns2: String? = null

    //设备网络接入方式设置
    var network_method: Int? = null

    //设备wifi信号强度
    var wifi_signal: Int? = null
        set(value) {
            field = value
            areContentsTheSame = false
        }

    //存储容量信息
    var storage_capacity: List<HsStorageCapacity>? = null


    //4g信号强度
    var signal_4g: Int? = null
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var wifi_mac: String? = null
    var dev_type: Int? = null

    /**
     * 该设备是否支持消息推送
     * -1
     * 0
     * 1:支持
     */
    var message_push_enable: Int = -1
        set(value) {
            // The default of -1 is kept until a value is assigned, and any assignment, including
            // -1, clears the change flag.
            field = value
            areContentsTheSame = false
        }
    
    //摄像头数量
    var cam_lens_num: Int = 1
    
    /**
     * A missing value reads as 0, so callers never have to handle null.
     */
    fun getIsBatteryPowered() = is_battery_powered ?: 0

    /**
     * Trims surrounding blanks and turns null into an empty string, so " 1234 " becomes "1234" and
     * null becomes "".
     */
    fun getImeiTrim() = imei?.trim() ?: ""
    fun getIpTrim() = ip_addr?.trim() ?: ""
    fun getMacTrim() = mac?.trim() ?: ""
    fun getWifiMacTrim() = wifi_mac?.trim() ?: ""

    fun getStorageCapacity() = storage_capacity


}
