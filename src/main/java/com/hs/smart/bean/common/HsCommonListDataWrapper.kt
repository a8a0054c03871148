/*
 * Generic list holder; list is nullable, so null differs from an empty list.
 */
package com.hs.smart.bean.common

data class HsCommonListDataWrapper<T>(val list: List<T>?)
