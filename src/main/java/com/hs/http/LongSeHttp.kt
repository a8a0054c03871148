package com.hs.http

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.CameraAlarm
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDetectionAlarmJsonSerializer
import com.hs.smart.util.HsDeviceAlarmJsonSerializer
import com.hs.smart.util.HsDeviceConfigJsonDeserializer
import com.hs.smart.util.HsDeviceConfigJsonSerializer
import com.hs.smart.util.ToastUtils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the whole body once. Only code 0 is fully deserialized; any other code keeps just code and
 * msg, with null data.
 */
fun <RESPONSE> ResponseBody.parseJson(typeToken: TypeToken<RESPONSE>): BVHttpResponse<RESPONSE> {
    val result = string()
    return if (!TextUtils.isEmpty(result)) {
        // Text that is not a JSON object throws here, outside the try, so that error reaches the
        // caller.
        val json = JSONObject(result)
        // A missing "code" reads as 0 and goes through full deserialization.
        val code = json.optInt("code")
        val msg = json.optString("msg")
        when (code) {
            0 -> {
                try {
                    // newBuilder leaves the shared Gson untouched, so these adapters apply to this
                    // parse only. A null result fails the !! and is caught below as a data error.
                    val entity = GsonUtil.getGson().newBuilder()
                        .registerTypeAdapter(CameraAlarm::class.java,HsDeviceAlarmJsonSerializer())
                        .registerTypeAdapter(HsDeviceConfig::class.java,HsDeviceConfigJsonSerializer())
                        .registerTypeAdapter(CameraAlarm.DetcetionAlarm::class.java,HsDetectionAlarmJsonSerializer())
                        .registerTypeAdapter(HsDeviceConfig::class.java, HsDeviceConfigJsonDeserializer())
                        .create()
                        .fromJson<BVHttpResponse<RESPONSE>>(
                            result,
                            TypeToken.getParameterized(
                                BVHttpResponse::class.java,
                                typeToken.type
                            ).type
                        )!!
                    entity
                } catch (e: Exception) {
                    LogUtils.e(e.message, e)
                    val errMsg = LongSeHttp.mApp?.getString(R.string.hs_network_data_exception) ?: ""
                    BVHttpResponse(-1, errMsg, null)
                }
            }
            // Treated the same as other nonzero codes. The Class overload also shows a toast for
            // it.
            15 -> {
                BVHttpResponse(code, msg, null)
            }
            else -> {
                BVHttpResponse(code, msg, null)
            }
        }
    } else {
        //解析失败
        BVHttpResponse(-1, "msg", null)
    }
}


/**
 * Unlike the TypeToken overload, this one uses the shared Gson without the extra adapters and lets
 * parse errors propagate.
 */
@Throws(IOException::class, JSONException::class)
fun <R> ResponseBody.parseJson(clazz: Class<R>): BVHttpResponse<R> {
    val result = string()
    return if (!TextUtils.isEmpty(result)) {
        val json = JSONObject(result)
        val code = json.optInt("code")
        val msg = json.optString("msg")
        when (code) {
            0 -> {
                val entity: BVHttpResponse<R> = GsonUtil.jsonToObject(
                    result,
                    TypeToken.getParameterized(
                        BVHttpResponse::class.java,
                        clazz
                    ).type
                )
                entity
            }
            15 -> {
                // Shows the server message as a toast before returning code 15 with null data.
                ToastUtils.showToast(LongSeHttp.mApp, msg, 0)
                BVHttpResponse(code, msg, null)
            }
            else -> {
                BVHttpResponse(code, msg, null)
            }
        }
    } else {
        //解析失败
        BVHttpResponse(-1, "msg", null)
    }
}
