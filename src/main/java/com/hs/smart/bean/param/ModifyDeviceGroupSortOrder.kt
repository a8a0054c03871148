/*
 * Carries group ids as a mutable list, which keeps the order they were added in.
 */
package com.hs.smart.bean.param

data class ModifyDeviceGroupSortOrder(val cate_ids: MutableList<String>)
