/*
 * Pairs an iot_id string with an integer commodity_type, both compared by value.
 */
package com.hs.smart.bean.param

data class LongSeCloudPackageParam (val iot_id:String, val commodity_type:Int) {

    override fun toString(): String {
        return "LongSeCloudPackageParam(iot_id=$iot_id, commodity_type=$commodity_type)"
    }
}
