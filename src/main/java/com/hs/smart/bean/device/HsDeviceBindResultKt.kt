@file:JvmName("HsDeviceBindResultKt")

package com.hs.smart.bean.device

/**
 * 绑定成功
 */
const val CODE_BIND_SUCCESS = 100

/**
 * 绑定中
 */
const val CODE_BIND_PROGRESS = 200

/**
 * 设备离线
 */
const val CODE_BIND_FAIL_OFFLINE = 300

/**
 * 设备已绑定
 */
const val CODE_BIND_FAIL_CONFLICT = 400

/**
 * 设备绑定时间超时
 */
const val CODE_BIND_FAIL_TIMEOUT = 500

/**
 * 设备已过期
 */
const val CODE_BIND_FAIL_OVERDUE = 600

/**
 * 未知设备
 */
const val CODE_BIND_FAIL_UNKNOWN = 700

/**
 * 无效二维码
 */
const val CODE_BIND_FAIL_INVALID = 800

/**
 * 设备已绑定其他账号
 */
const val CODE_BIND_FAIL_CONFLICT_OTHER = 900


/**
 * HUB已绑定其他账号
 */
const val CODE_BIND_FAIL_CONFLICT_OTHER_HUB = 1000


/**
 * HUB已绑定
 */
const val CODE_BIND_FAIL_HUB = 1100


/**
 * 扫码成功
 */
const val CODE_SCAN_RESULT = 1200

/**
 * 扫描的二维码为设备的内网id二维码
 */
const val CODE_SCAN_INTRANET_DEVICE = 1300



/**
 * 扫描的二维码为设备未知
 */
const val CODE_SCAN_UNKNOWN_DEVICE = 1400


/**
 * 二维码过期
 */
const val CODE_SCAN_CODE_EXPIRE = 1500


/**
 * PC扫码登录
 */
const val CODE_SCAN_CODE_LOGIN = 1600

/**
 * PC扫码登录成功
 */
const val CODE_SCAN_CODE_LOGIN_SUCCESS = 1700
