/*
 * Suspending wrapper that fetches 4G packages already bought: invoke passes the stored parameters
 * to the 4G API and awaits the result.
 */
package com.hs.http

import com.hs.smart.bean.response.service4g.HsCommodity4GUse

/**
 * 获取已经购买的流量卡
 * @param param Request4GParam
 * @constructor
 */
internal class CardPackageRequest(private val param: Request4GParam) {
	suspend operator fun invoke(): Base4GResponse<List<HsCommodity4GUse>> = LongSeHttp.get4GApiService().getCardPackage(param).await()
}
