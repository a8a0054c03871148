package com.hs.smart.bean.response.cloudservice

/**
 * Status 2 means expired here, unlike HsCloudServiceOrder; every field may be null.
 */
data class Hs4gOrder(

    /**
     * 0未开始  1已开通  2已经过期 3套餐已切换，待开通
     */
    val status: Int? = null,

    /**
     * 套餐过期时间
     */
    val packageEndTime: String? = null,

    /**
     * 0：未开启pcs断流，1： pcs已经长时间断流，2： pcs已成功控速
     */
    val networkStatus: Int? = null
)
