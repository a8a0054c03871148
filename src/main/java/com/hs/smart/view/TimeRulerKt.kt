/*
 * Constants for a time ruler covering layout order, time direction and range limits in
 * milliseconds.
 */
@file:JvmName("TimeRulerKt")

package com.hs.smart.view

// 尺子左右文字的位置
const val TEXT_FIRST = 1
// 尺子左右刻度的位置
const val SCALE_FIRST = 2
// 时间顺序(正:从左到右=从小到大, 逆:从左到右=从大到小
const val TIME_ORDER_REVERSE = 1
const val TIME_ORDER_POSITIVE = 2
// 尺子最大范围为六小时
const val MAX_MS: Int = 6 * 60 * 60 * 1000
// 尺子最小范围为六分钟
const val MIN_MS = 6 * 60 * 1000
