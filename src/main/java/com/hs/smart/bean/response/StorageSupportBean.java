/*
 * Holds the last and current order records, a self-built cloud storage flag defaulting to false,
 * and the first purchase time.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class StorageSupportBean implements Serializable {

    /**
     * 上一次购买信息
     */
    public OrderTypeBean last_order;
    /**
     * 当前购买信息
     */
    public OrderTypeBean present_order;
    /**
     * 是否支持自建云存储
     */
    public boolean self_cloud_storage=false;
    /**
     * 首次购买服务时间
     */
    public int first_order_time;

}
