/*
 * Pairs a cid string with an iotId string.
 */
package com.hs.smart.bean.response;

public class PaypalItem {
    public String cid;
    public String iotId;
}
