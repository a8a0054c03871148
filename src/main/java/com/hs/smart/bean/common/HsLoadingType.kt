/*
 * Two non-null flags, showLoading and cancelEnable; data-class instances compare by value.
 */
package com.hs.smart.bean.common

data class HsLoadingType(
    val showLoading: Boolean,
    val cancelEnable: Boolean
)
