/*
 * Wraps one suspending fetch of purchasable 4G packages: invoking it passes the stored parameters
 * to the 4G API and awaits the response.
 */
package com.hs.http

import com.hs.smart.bean.response.service4g.Hs4gServicePackage

/**
 * 可购买的流量卡
 * @param param Request4GParam
 * @constructor
 */
internal class CarCanBuyRequest(private val param: Request4GParam){
	suspend operator fun invoke(): Base4GResponse<List<Hs4gServicePackage>> = LongSeHttp.get4GApiService().getCardCanBuy(param).await()
}
