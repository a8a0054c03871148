package com.hs.smart.bean.param

/**
 * 检查账号是否已被注册
 */
data class CheckAccountRegisterStatusParam(
    //	注册用户名
   val name: String,
    //	类型:1--邮箱,2--微信,3--facebook,4--phone11位手机号+18位国籍码,5--匿名
   val type: Int
)
