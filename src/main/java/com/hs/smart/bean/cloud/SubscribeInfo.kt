package com.hs.smart.bean.cloud

//{
//    "status": -1
//}
class SubscribeInfo(
    val status: Int?,
)
