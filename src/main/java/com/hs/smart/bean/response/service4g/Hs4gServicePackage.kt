/*
 * Holds one 4G card package's fields and converts it into a cloud service package detail, so the
 * same detail model can present it. The conversion passes packageId, packageDesc,
 * validityDuration, displayPackageName and settlementMode through, fills the other slots with
 * empty strings, zero or false, and builds its price from listPriceC and priceC.
 */
package com.hs.smart.bean.response.service4g

import com.hs.smart.bean.response.cloudservice.CloudPackagePrice
import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail

/**
 * Of the four price fields, only listPriceC and priceC feed the cloud detail; for example,
 * listPriceC 30 and priceC 25 set the discount flag to true.
 */
class Hs4gServicePackage(
    val iccid: String,
    val cardNumber: String,
    val cardPackageId: Int,
    val packageGroupId: Int,
    val packageActiveTime: String,
    val packageEndTime: String,
    val packageId: Int,
    val packageName: String,
    val displayPackageName: String,
    val packageDesc: String,
    val networkGrade: Int,
    val status: Int,
    val segmentNum: Int,
    val packageTraffic: Int,
    val trafficUni: Int,
    val packageTrafficReal: Int,
    val packageTrafficOut: Int,
    val carrierOperator: Int,
    val packageVoice: Int,
    val packageVoiceReal: Int,
    val packageVoiceOut: Int,
    val packageTrafficUsed: Int,
    val useTrafficHis: Int,
    val packageVoiceUsed: Int,
    val useVoiceHis: Int,
    val validityDuration: Int,
    val settlementMode: Int,
    val packageType: Int,
    val packageTypeStr: String,
    val priceC: Float,
    val listPriceC: Float,
    val listpriceb: Float,
    val priceb: Float,
    val trialPackage: Int
) {
    // Maps this 4G package onto the cloud service package model; discounted when priceC is below listPriceC
    fun getCloudServicePackageDetail() = CloudServicePackageDetail(
        packageId, packageDesc, "", 0, validityDuration, displayPackageName, false, "",
        CloudPackagePrice(2, listPriceC, priceC,priceC < listPriceC), false, settlementMode
    )
}
