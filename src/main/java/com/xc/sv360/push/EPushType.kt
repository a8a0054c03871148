package com.xc.sv360.push

/**
 * Chooses the back end that HsPush.init loads by class name.
 */
enum class EPushType {

    //腾讯推送
    TPNS,

    //极光推送
    JPUSH,

    //谷歌推送
    FCM
}
