/*
 * Exposes the daily and weekly type strings to Java as static constants of BatteryDetailParamKt.
 */
@file:JvmName("BatteryDetailParamKt")

package com.hs.smart.bean.device.config.aov

const val BATTERY_DETAIL_TYPE_DAY = "daily"

const val BATTERY_DETAIL_TYPE_WEEK = "weekly"
