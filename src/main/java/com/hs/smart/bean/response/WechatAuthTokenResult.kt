package com.hs.smart.bean.response

/**
 * Every field may be null, so check access_token before use; expires_in is in seconds.
 */
data class WechatAuthTokenResult(
        val access_token: String?,//access_token	接口调用凭证,
        val expires_in: Int?,//access_token 接口调用凭证超时时间，单位（秒）,
        val refresh_token: String?,//用户刷新 access_token,
        val openid: String?,//    授权用户唯一标识,
        val scope: String?,//    用户授权的作用域，使用逗号分隔,
        val unionid: String?//用户统一标识。针对一个微信开放平台账号下的应用，同一用户的 unionid 是唯一的
)
