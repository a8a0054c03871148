package com.hs.smart.bean.response.nvr

/**
 * Every field is non-null and has no default, so each must be supplied.
 */
data class NVRChannelBaseInfo(
    var channel: Int,        //通道
    var model: String,          //设备型号
    var cameraName: String,    //通道名
    var firmwareVersion: String, //固件版本号
    var softwareVersion: String,         //软件版本号
    var buildDate: String,   //编译日期
    var mac: String,             //MAC地址
    var wirelessMac: String,     //无线设置的MAC地址
)
