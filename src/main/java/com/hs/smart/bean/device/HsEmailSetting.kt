/*
 * Holds nullable email server settings and copies itself through Object.clone.
 */
package com.hs.smart.bean.device

class HsEmailSetting : Cloneable {
    var enable: Int? = null
    var server: String? = null
    var serverList: List<String>? = null
    var username: String? = null
    var password: String? = null
    var encryptionType: Int? = null
    var encryptionTypeList: List<Int>? = null
    var port: Int? = null

    /**
     * Object.clone copies field by field, so the copy shares the same serverList and
     * encryptionTypeList references as the source.
     */
    public override fun clone() = super.clone() as HsEmailSetting

}
