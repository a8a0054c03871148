/*
 * Holds one purchased service entry: cycle and type codes as ints, an end time as a long, the
 * product name, and expired and free flags.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class OrderTypeBean implements Serializable {

    public int service_cycle;
    public int life_cycle;
    public int order_type;
    public long end_time;
    public int commodity_type;
    public String commodity_name;
    public boolean is_expired;
    public boolean is_free;
}
