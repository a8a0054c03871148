/*
 * Groups sub-class packages under one version name and two descriptions.
 */
package com.hs.smart.bean.cloud

class HsLargeClassCloudPackage(
    val version_id: Int,
    val version_name: String,
    val version_des_one: String,
    val version_des_two: String,
    var data: List<HsSubClassCloudPackage>
)
