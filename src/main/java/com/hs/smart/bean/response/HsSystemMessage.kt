/*
 * Models a system message whose equality ignores UI selection state, with a flag that tells a list
 * differ when that selection changes.
 */
package com.hs.smart.bean.response

open class HsSystemMessage {
    /**
     * Only the exact string "1" counts as read; null or any other text is unread.
     */
    fun isRead():Boolean{
        return is_read=="1"
    }

    /**
     * Parses add_time as an Int, so "120" gives 120 and null gives 0; non-numeric text throws
     * NumberFormatException.
     */
    fun getAlarmTime() :Int{
        if (add_time!=null){
            return add_time!!.toInt()
        }
        return 0
    }
    var dsm_id:String?=null
    var device_id:String?=null
    var ch_sn:String?=null
    var type:String?=null
    var is_read:String?=null
    var add_time:String?=null
    var share_user_id:String?=null
    var share_user_name:String?=null
    var addTimeFormat : String? = null
    var device_name:String?=null
    var network_method:Int?=null
    var channel:String?=null
    var battery_num:String?=null

    /**
     * Any assignment, even of the same value, clears areContentTheSame so the entry is treated as
     * changed.
     */
    var checked: Boolean? = null
        set(value) {
            field = value
            areContentTheSame=false
        }

    /**
     * Starts true and is only set false by the checked setter; nothing here resets it.
     */
    var areContentTheSame = true

    /**
     * 获取警报类型
     */
    val alarmType: String?
        get() = type

    /**
     * Compares ten server fields; checked, ch_sn, channel, battery_num and areContentTheSame are
     * left out, so toggling selection keeps two messages equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HsSystemMessage

        if (dsm_id != other.dsm_id) return false
        if (device_id != other.device_id) return false
        if (type != other.type) return false
        if (is_read != other.is_read) return false
        if (add_time != other.add_time) return false
        if (share_user_id != other.share_user_id) return false
        if (share_user_name != other.share_user_name) return false
        if (addTimeFormat != other.addTimeFormat) return false
        if (device_name != other.device_name) return false
        if (network_method != other.network_method) return false

        return true
    }

    /**
     * Hashes the same ten fields equals uses, so equal messages share a hash; all fields null
     * gives 0, and only network_method 2 gives 2.
     */
    override fun hashCode(): Int {
        var result = dsm_id?.hashCode() ?: 0
        result = 31 * result + (device_id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (is_read?.hashCode() ?: 0)
        result = 31 * result + (add_time?.hashCode() ?: 0)
        result = 31 * result + (share_user_id?.hashCode() ?: 0)
        result = 31 * result + (share_user_name?.hashCode() ?: 0)
        result = 31 * result + (addTimeFormat?.hashCode() ?: 0)
        result = 31 * result + (device_name?.hashCode() ?: 0)
        result = 31 * result + (network_method ?: 0)
        return result
    }
}
