/*
 * Parses one NVR reply and reports the result on the main thread. A wrapped data block with code 0
 * counts as success, while any other code, or an exception while parsing, counts as failure. Each
 * path then deregisters the request, so a later reply with the same number finds no handler.
 */
package com.hs.smart.device.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.response.nvr.NVRHttpSDKParamData
import com.hs.smart.bean.response.nvr.NVRHttpSDKParamWrapper
import com.hs.smart.device.R
import com.hs.smart.log.LogUtils
import com.hs.smart.util.MainHandler

data class NVRSettingResponseHandler(
        val requestNo: Int,
        val url: String,
        val action: String,
        val jsonParseCallback: (json: String) -> Unit,
        val onFailure: (errorMessage: String?) -> Unit
) {
    fun parseJson(requestNo: Int, json: String) {
        try {
            val nvrParam = Gson().fromJson<NVRHttpSDKParamWrapper<NVRHttpSDKParamData<Any>>>(
                json,
                object : TypeToken<NVRHttpSDKParamWrapper<NVRHttpSDKParamData<Any>>>() {}.type
            )
            if (nvrParam?.httpSDKParam?.data != null && nvrParam.httpSDKParam?.data?.code == 0) {
                LogUtils.d("NVR响应:\"${nvrParam.httpSDKParam?.url}\" -> ${nvrParam.httpSDKParam?.data?.data}")

                // Gson reads the inner data as Any, so an object becomes a map and toString gives
                // text such as {a=1.0} rather than JSON, while null becomes an empty string.
                val resultJson = nvrParam.httpSDKParam?.data?.data?.toString()?: ""
                MainHandler.getInstance().post{
                    jsonParseCallback.invoke(resultJson)
                }
            } else {
                LogUtils.d("NVR响应 -> ${nvrParam?.httpSDKParam?.url} -> ${nvrParam?.httpSDKParam?.data?.code}")
                val errorText = HsDeviceSettingRequestManager.getApplication()?.getString(R.string.hs_network_error)?:""
                val code = nvrParam.httpSDKParam?.data?.code ?: -1
                // With code 5, this gives "<network error text>:(5)". It falls back to -1 when
                // there is no code, and the text part is empty when init was never called.
                val resultJson = "$errorText:($code)"
                MainHandler.getInstance().post{
                    onFailure.invoke(resultJson)
                }
            }
            HsDeviceSettingRequestManager.removeRequestCallback(requestNo)
        } catch (e: Exception) {
            LogUtils.e("解析出错：json->$json 报错信息->${e.message}")
            // Malformed JSON or any other exception reports null instead of an error text.
            MainHandler.getInstance().post{
                onFailure.invoke(null)
            }
            HsDeviceSettingRequestManager.removeRequestCallback(requestNo)
        }
    }
}
