/*
 * Bundles a group's new name, its id and the ids of its member devices.
 */
package com.hs.smart.bean.param

data class ModifyDeviceGroupNameParam(val cate_name: String, val cate_id: String, val device_ids: MutableList<String>)
