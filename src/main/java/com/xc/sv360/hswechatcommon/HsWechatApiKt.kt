package com.xc.sv360.hswechatcommon

// 微信开放平台申请的APP ID
const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

// 微信开放平台申请的APP秘钥
const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
