/*
 * Gson type token that captures the generic list type for deserialising home device items.
 */
package com.hs.main.home

import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.device.HomeDeviceListItem

class ParseUserListType: TypeToken<MutableList<HomeDeviceListItem>>()
