/*
 * Holds server hosts, identifiers and relative page paths as format strings whose %s slots are
 * filled in the order they appear; for instance STRIPE_PAY_URL has 17 slots, from lang through
 * isBooking. Only BASE_H5_API and getBaseApi() depend on runtime state, which they read from a
 * string cache.
 */
package com.hs.smart.interfaces;

import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache;

public class HttpApi {
    public static final String WX_HOST = "https://api.weixin.qq.com/";

    public static final String BASE_API = "https://www.cloud-portal.example/";

    /**
     * Evaluated once, when the class initializes, so a later change to the cached host does not
     * reach this field; getBaseApi() returns the current value. BASE_API is a compile-time
     * constant, so it is already set when this runs.
     */
    public static final String BASE_H5_API = getBaseApi();

    public static final String PAYPAL_URL_TYPE1 = "home/lp-order/paypal-v3?csp_id=%s&p_id=%s&app_id=%s&user_id=%s&cso_id=%s&lan=%s&app_type=%s";
    /**
     * Adds device_id as an eighth slot after the seven slots of TYPE1, so callers pass one extra
     * trailing argument.
     */
    public static final String PAYPAL_URL_TYPE2 = PAYPAL_URL_TYPE1 + "&device_id=%s";

    public static final String RECHARGE_CAR_URL = "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&statusBarHeight=%s";

    /**
     * Like RECHARGE_CAR_URL, but deviceId is the ninth of ten slots, before statusBarHeight, so
     * argument order differs between the two.
     */
    public static final String RECHARGE_DEVICE_URL = "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&deviceId=%s&statusBarHeight=%s";

    /**
     * 需要使用appID
     */
    public static final String APP_ID = "166";

    public static final String PID = "20";

    /**
     * APP_ID is joined in at compile time, which leaves lang as the only slot.
     */
    public static final String AUTOMATIC_RENEWAL_URL = "mobile/pages/docs/index?fileName=automatic_renewal_greement&lang=%s&customId=" + APP_ID + "&serviceOfType=consumer";


    public static final String VERIFIED_API = "https://realname.cloud-portal.example/";

    /**
     * 设置使用图片
     */
    public static final String SET_USER_IMG_URL = "https://statics.cloud-portal.example//common/image/set-user-img";

    public static final String BASE_FILE_API = "https://statics.cloud-portal.example/";

    /**
     * 建议图片
     */
    public static final String UPLOAD_FEEDBACK_IMAGE = BASE_FILE_API + "/common/image/upload-file";

    public static final String SET_SUGGEST_IMG_URL = BASE_FILE_API + "/common/image/upload-feedback-image";

    /**
     * 国内实名认证
     */
    public static final String VERIFIED_UPLOAD_FEEDBACK_IMAGE = VERIFIED_API + "common/image/upload-file";


    /**
     * stripe支付 url
     */
    public static final String STRIPE_PAY_URL = "mobile/pages/stripe/index?" +
            "lang=%s&" +
            "productType=%s&" +
            "stripeOrderId=%s&" +
            "csp_id=%s&" +
            "device_id=%s&" +
            "channel=%s&" +
            "sessionId=%s&" +
            "appId=%s&" +
            "pId=%s&" +
            "type=%s&" +
            "version=%s&" +
            "statusBarHeight=%s&" +
            "payModeReturnUrl=%s&" +
            "hasPaypal=%s&" +
            "user_id=%s&" +
            "isSubscribe=%s&" +
            "isBooking=%s";

    public static final String HOST_4G = "http://4g.device-vendor.example";

    /**
     * Looks up the key_ali_host entry and passes BASE_API as the fallback argument.
     */
    public static String getBaseApi() {
        return StringCache.getInstance().queryCache("key_ali_host", BASE_API);
    }

}
