/*
 * Loads the payment methods offered for a package and posts a filtered list to the view model. It
 * also sets the view model's PayPal and Stripe flags. When type "12" is offered, the V5 products
 * are fetched second and appended. Loading is dismissed on every path.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.cloud.HsPayMethod
import com.hs.smart.bean.device.HsDevice

import java.util.ArrayList

internal class PayMethodRequest(
    private val packageType: Int?,
    private val device: HsDevice?,
    private val viewModel: HsCloudServiceViewModelV2
) {
    suspend fun execute() {
        // The device id and channel are sent only for package type 1, and the channel only when it
        // is zero or more.
        val result = LongSeHttp.getPayMethod(
            if (packageType == 1 && device != null) device.getDeviceId() else null,
            if (packageType == 1 && device?.channel != null && device.channel!! >= 0)
                device.channel else null
        ).await()
        // A first pass finds type "12", so the product fetch is decided apart from the
        // list-building pass.
        var hasV5 = false
        if (result.success()) {
            val dataList = result.data
            dataList?.forEach {
                if (it.pay_type == "12") {
                    hasV5 = true
                }
            }
            val newList = ArrayList<HsPayMethod>()
            // Both flags are reset before the scan, so a true value left by an earlier call does
            // not persist.
            viewModel.hasPaypal = false
            viewModel.hasStripe = false
            dataList?.forEach {
                if (it.pay_type == "6") {
                    viewModel.hasPaypal = true
                }
                if (it.pay_type == "9") {
                    viewModel.hasStripe = true
                }
                // Only types 9, 6 and 4 are kept, each with a null product, and other types are
                // dropped. For example, [6, 3, 12] yields [6] plus one entry per V5 product, with
                // hasPaypal true.
                if (it.pay_type != "12") {
                    if (it.pay_type == "9"
                        || it.pay_type == "6"
                        || it.pay_type == "4"
                    ) {
                        newList.add(HsPayMethod(it.pay_type, null))
                    }
                }
            }
            if (hasV5) {
                // Pay type "12" is expanded into one entry per V5 product
                val v5Result = LongSeHttp.getV5PayProduct().await()
                // If the product fetch fails, the list is still posted without any "12" entries.
                if (v5Result.success()) {
                    v5Result.data?.forEach {
                        newList.add(HsPayMethod("12", it))
                    }
                }
                viewModel.mPayMethodListMd.postValue(newList)
                viewModel.dismissLoading()
            } else {
                viewModel.mPayMethodListMd.postValue(newList)
                viewModel.dismissLoading()
            }
        } else {
            // A failed request posts an empty list rather than an error message.
            viewModel.mPayMethodListMd.postValue(ArrayList())
            viewModel.dismissLoading()
        }
    }
}
