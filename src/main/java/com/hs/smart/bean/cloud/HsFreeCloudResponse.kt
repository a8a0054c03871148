/*
 * Pairs a result flag with the free cloud package data, which is never null.
 */
package com.hs.smart.bean.cloud

class HsFreeCloudResponse(
    val result : Boolean,
    val package_info : HsFreeCloudData
)
