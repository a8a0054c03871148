package com.hs.smart.device.api

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.response.nvr.NVRHttpSDKParamData

/**
 * 文件名字：com.hs.smart.device.api
 * 类的介绍：解析旧版本透传接口
 */
class ParseOldVersionResponseJsonType : TypeToken<NVRHttpSDKParamData<JsonElement>>() {
}
