/*
 * Returns the new family member id plus the added friend's optional details.
 */
package com.hs.smart.bean.response

data class HsAddFriendResponse(
    //添加家庭成员id
    val uf_id: String,
    //添加好友用户id
    val friend_user_id: String?,
    //添加好友昵称
    val friend_nick_name: String?,
    //添加好友邮箱
    val friend_mail: String?,
)
