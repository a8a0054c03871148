package com.hs.smart.db

import com.hs.smart.bean.HsUserInfo

/**
 * The Room entity of the stored user is the app's user bean itself.
 */
typealias MyUserInfo = HsUserInfo
