/*
 * App key that HsJPush.init passes to JPushUPSManager.registerToken.
 */
package com.xc.sv360.push

const val JPushAppKey = "YOUR_JPUSH_APP_KEY"
