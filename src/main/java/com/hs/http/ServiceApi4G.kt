/*
 * Declares the Retrofit endpoints for 4G card data; each call POSTs its parameter object as the
 * request body and returns a Deferred holding a Base4GResponse, to be awaited from a coroutine.
 */
package com.hs.http

import com.hs.smart.bean.response.service4g.Hs4gServicePackage
import com.hs.smart.bean.response.service4g.HsCommodity4GUse
import com.hs.smart.bean.response.service4g.HsDevice4gCarInfo

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.POST

const val APP_ID: String = "YOUR_APP_ID"
const val APP_SECRET: String = "YOUR_APP_SECRET"

interface ServiceApi4G {

    /**
     * The single-card lookup returns a list, while the batch lookup wraps its results in
     * Hs4gListResponse.
     */
    @POST("/smartiot/api/v1/getCardInfoFast.json")
    fun getCarInfo(@Body param: Request4gInfoParam): Deferred<Base4GResponse<List<HsDevice4gCarInfo>>>
    @POST("/smartiot/api/v1/getCardInfoBat.json")
    fun getCarInfoList(@Body param: Request4gInfoListParam): Deferred<Base4GResponse<Hs4gListResponse>>
    @POST("/smartiot/api/v1/getCardPackage.json")
    fun getCardPackage(@Body param: Request4GParam): Deferred<Base4GResponse<List<HsCommodity4GUse>>>
    @POST("/smartiot/api/v1/getPackageCanBuy.json")
    fun getCardCanBuy(@Body param: Request4GParam): Deferred<Base4GResponse<List<Hs4gServicePackage>>>

}
