/*
 * Custom error codes 101 to 106 for Google Play connection and purchase failures; interface fields
 * are implicitly public static final.
 */
package com.hs.smart.constants;

/**
 * 自定义错误码
 */
public interface ErrorCode {
    /**
     * Google Play 连接断开
     */
    int GOOGLE_PLAY_DISCONNECTED = 101;
    /**
     * Google Play 连接失败
     */
    int GOOGLE_PLAY_CONNECTED_FAILED = 102;
    int REQUEST_GOOGLE_ORDER_ID = 103;
    int CONSUME_GOOGLE_ORDER_FAILED = 104;
    int GOOGLE_PLAY_COULD_NOT_FIND_PRODUCT = 105;
    int GOOGLE_PLAY_START_PURCHASE_FAILED = 106;
}
