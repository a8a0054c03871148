package com.hs.smart.bean

/**
 * 数据格式
 * @param device_id 设备ID
 * @param dev_local_ip 设备Ip
 * @param dev_local_port 设备端口
 * @param DEVICE_TYPE 设备型号(1 八爪多摄 2 双头 3多雷达 4 机器人 5 长续航 6 PTZ ， 7 万向 8 NVR 9 频闪    10 枪球)
 * @param DevChannelNum 设备通道数
 * @param DevBindSta 设备绑定标识 (0 未绑定  1 被本人绑定  2 被管理员绑定  3 被子用户绑定)
 *
 */
data class LocalDevice(
    val DEVICE_TYPE: String,
    val DevChannelNum: String,
    val device_id: String,
    val dev_local_ip: String,
    val dev_local_port: String,
    val DevBindSta: Any
) {
    override fun toString(): String {
        return "LocalDevice(DEVICE_TYPE='$DEVICE_TYPE', DevChannelNum='$DevChannelNum', device_id='$device_id', dev_local_ip='$dev_local_ip', dev_local_port='$dev_local_port', DevBindSta='$DevBindSta')"
    }

    /**
     * Hashes only device_id so equal entries always hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        return device_id.hashCode()
    }

    /**
     * Two entries with the same device_id are equal even if IP, port or bind state differ, so sets
     * keep one per device.
     */
    override fun equals(other: Any?): Boolean {
        return other is LocalDevice && other.device_id == this.device_id
    }
}
