package com.hs.smart.bean.cloud

/**
 * A group of cloud packages under one title, inside a package class (HsLargeClassCloudPackage).
 */
class HsSubClassCloudPackage(
    val title: String,
    val list: List<HsCloudPackage>
)
