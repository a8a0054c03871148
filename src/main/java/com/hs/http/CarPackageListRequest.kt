/*
 * Suspending wrapper that sends the stored list parameters to the 4G API and awaits the list
 * response.
 */
package com.hs.http

/**
 * 购卡列表
 * @param param Request4gInfoListParam
 * @constructor
 */
internal class CarPackageListRequest(private val param: Request4gInfoListParam){
	suspend operator fun invoke(): Base4GResponse<Hs4gListResponse> {
		return LongSeHttp.get4GApiService().getCarInfoList(param).await()
	}
}
