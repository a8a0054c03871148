/*
 * Describes a mail server as a menu item labeled by its server string, and picks one encryption
 * config from its list either by exact type or by a preference order.
 */
package com.hs.smart.bean

import com.hs.smart.interfaces.IHsMenuItem

class EmailServerSetting(
    /** 邮箱类型，0 是自己的配置 **/
    var mail_type: Int?,
    var server: String,
    var encryption_type_list: List<EmailEncryptConfig>?
) : IHsMenuItem {
    /**
     * 根据邮箱加密方式获取对应的加密配置
     * @param encryptType Int 邮箱加密方式
     * @return EmailEncryptConfig? 最后一个匹配的加密配置
     */
    fun getPortByEncryptConfig(encryptType: Int): EmailEncryptConfig? {
        var target: EmailEncryptConfig? = null
        // There is no early exit, so the last matching entry wins; a null list or no match gives
        // null.
        encryption_type_list?.forEach {
            val encryptionType = it.encryption_type
            if (encryptionType != null && encryptionType == encryptType) {
                target = it
            }
        }
        return target
    }

    fun getEncryptConfig(): EmailEncryptConfig? {
        var sslConfig: EmailEncryptConfig? = null
        var startTlsConfig: EmailEncryptConfig? = null
        var plainConfig: EmailEncryptConfig? = null
        encryption_type_list?.forEach {
            // 1=SSL，2=STARTTLS，3=无加密传输
            // 优先选择有加密的
            when (it.encryption_type) {
                1 -> sslConfig = it
                2 -> startTlsConfig = it
                3 -> plainConfig = it
            }
        }
        // Prefers SSL, then STARTTLS, then plain: entries of types 3 and 2 return the type-2
        // entry.
        return sslConfig ?: (startTlsConfig ?: plainConfig)
    }

    override fun getDes(): String {
        return server
    }
}
