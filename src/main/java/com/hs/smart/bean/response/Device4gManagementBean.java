/*
 * Holds a device's 4G data plan state, built from a JSON object by the static parse method, the
 * only code shown that fills the fields. Flow amounts are Double, times and statuses int, and the
 * cycle markers strings.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

import org.json.JSONObject;

public class Device4gManagementBean implements Serializable {
    public boolean is_using_commdity;
    public Double flow_total;//总流量
    public Double flow_total_usage;//已用流量
    public int end_time;//到期时间
    public String life_cycle;//终身标识
    public String service_cycle;
    public int card_status;//激活状态
    public int real_name_status;

    /**
     * Returns null for a null argument. Otherwise each field comes from an opt getter, so a
     * missing or mistyped key never throws and yields that getter's default: false, 0 or an empty
     * string.
     */
    public static Device4gManagementBean parse(JSONObject jData) {
        if (null == jData) return null;
        Device4gManagementBean data = new Device4gManagementBean();
        data.is_using_commdity = jData.optBoolean("is_using_commdity");
        // optDouble gives NaN, not null, for a missing key, so flow_total and flow_total_usage are
        // never null after parse even though their type is Double.
        data.flow_total = jData.optDouble("flow_total");
        data.flow_total_usage = jData.optDouble("flow_total_usage");
        data.end_time = jData.optInt("end_time");
        data.life_cycle = jData.optString("life_cycle");
        data.service_cycle = jData.optString("service_cycle");
        data.card_status = jData.optInt("card_status");
        data.real_name_status = jData.optInt("real_name_status");
        return data;
    }
}
