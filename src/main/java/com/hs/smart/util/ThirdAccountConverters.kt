/*
 * Room type converters that store a List<ThirdAccount> as one JSON column through GsonUtil. A null
 * column reads back as an empty list, while a null list is stored as null.
 */
package com.hs.smart.util

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.response.ThirdAccount

class ThirdAccountConverters {

        @TypeConverter
        fun jsonToEntity(json:String?):List<ThirdAccount>{
                return json?.let {
                        run {
                                val type = TypeToken.getParameterized(ArrayList::class.java,ThirdAccount::class.java).type
                                GsonUtil.jsonToObject<List<ThirdAccount>>(json,type)
                        }
                }?: emptyList()
        }



        @TypeConverter
        fun entityToJson(thirdAccountList:List<ThirdAccount>?):String?{
                return thirdAccountList?.let { GsonUtil.objToJson(thirdAccountList) }
        }
}
