package com.hs.smart.bean

/**
 * One encryption option of a mail server; either field may be null.
 */
class EmailEncryptConfig {
    /** 邮箱加密方式 1:SSL 2:STARTTLS 3:无加密传输 **/
    var encryption_type: Int? = null
    /** 邮箱服务器端口号 **/
    var port: Int? = null
}
