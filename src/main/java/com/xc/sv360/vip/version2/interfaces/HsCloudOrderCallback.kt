/*
 * Four callbacks that each take an HsMyCloudOrder, so one implementer can handle every action on
 * an order.
 */
package com.xc.sv360.vip.version2.interfaces

import com.hs.smart.bean.cloud.HsMyCloudOrder

interface HsCloudOrderCallback {
    fun showDetail(order:HsMyCloudOrder)
    fun payContinue(order:HsMyCloudOrder)
    fun configOrder(order:HsMyCloudOrder)
    fun buyAgain(order:HsMyCloudOrder)
}
