/*
 * Groups nullable event and stream cloud service package lists.
 */
package com.hs.smart.bean.response.cloudservice

data class HsCloudService(
    val event: List<CloudServicePackage>?,
    val stream: List<CloudServicePackage>?
)
