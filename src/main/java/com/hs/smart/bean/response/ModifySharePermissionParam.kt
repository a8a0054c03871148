/*
 * Pairs a share record id with the new permission list to apply to it.
 */
package com.hs.smart.bean.response

data class ModifySharePermissionParam(val utr_id: String, val permission: List<String>)
