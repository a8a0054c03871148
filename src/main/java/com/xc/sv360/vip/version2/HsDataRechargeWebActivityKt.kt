/*
 * Names the JavaScript object through which the recharge page calls native code.
 */
@file:JvmName("HsDataRechargeWebActivityKt")

package com.xc.sv360.vip.version2

const val JS_CALLBACK_INTERFACE_NAME = "longSeWebInterface"
