/*
 * Holds payment order parameters parsed from a JSON object, and is Serializable with a fixed
 * serialVersionUID so stored or passed instances stay compatible.
 */
package com.hs.smart.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class WePayItem implements Serializable {


    private static final long serialVersionUID = 6943964796916785569L;

    public String packageId;

    public String partner_id;

    public String prepay_id;

    public String timeStamp;

    public String sign;

    public String order_id;

    public String nonce_str;


    /**
     * Returns null for a null object. The JSON key "package" goes into packageId, and the other
     * keys map to fields of the same name.
     */
    public static WePayItem parse(JSONObject object) {
        if (object == null) return null;
        WePayItem item = new WePayItem();
        item.packageId = object.optString("package");
        item.partner_id = object.optString("partner_id");
        item.prepay_id = object.optString("prepay_id");
        item.timeStamp = object.optString("timeStamp");
        item.sign = object.optString("sign");
        item.order_id = object.optString("order_id");
        item.nonce_str = object.optString("nonce_str");

        return item;
    }

}
