package com.hs.smart.bean.response.cloudservice

/**
 * Description:  服务套餐
 */
data class CloudServicePackage(
        val title: String,//标题
        val sub_title: String,//副标题
        val list: List<CloudServicePackageDetail>?//列表
)
