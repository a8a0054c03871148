/*
 * Groups one device id with its old and new local passwords.
 */
package com.hs.smart.bean.param

data class ModifySmartHubPasswordParam(val device_id:String,val old_local_pwd:String,val new_local_pwd:String)
