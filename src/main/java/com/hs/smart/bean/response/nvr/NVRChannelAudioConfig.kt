/*
 * Holds one NVR channel's audio settings and makes them Parcelable so they can pass between
 * Android components. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and stores each boolean as one byte.
 */
package com.hs.smart.bean.response.nvr

import android.os.Parcel
import android.os.Parcelable

/**
 * 通道音频设置
 * @property channel 通道号
 * @property micEnable 按键通话 true-开启，false-关闭
 * @property speakerVolume 扬声器音量值
 * @property speakerVolumeMin 扬声器音量最小值
 * @property speakerVolumeMax 扬声器音量最大值
 */
class NVRChannelAudioConfig() : Parcelable {
    var channel: Int = 0
    var micEnable: Boolean = false
    var speakerVolume: Int = 0
    var speakerVolumeMin: Int = 0
    var speakerVolumeMax: Int = 0
    /**
     * Unlike the other fields, this one defaults to true when no value is set.
     */
    var speakerAlarmIsSupport: Boolean = true

    /**
     * Reads must match writeToParcel field by field, because a mismatch shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        channel = parcel.readInt()
        // Any nonzero byte reads as true.
        micEnable = parcel.readByte() != 0.toByte()
        speakerVolume = parcel.readInt()
        speakerVolumeMin = parcel.readInt()
        speakerVolumeMax = parcel.readInt()
        speakerAlarmIsSupport = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channel)
        parcel.writeByte(if (micEnable) 1 else 0)
        parcel.writeInt(speakerVolume)
        parcel.writeInt(speakerVolumeMin)
        parcel.writeInt(speakerVolumeMax)
        parcel.writeByte(if (speakerAlarmIsSupport) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android runtime finds this companion by its name CREATOR when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<NVRChannelAudioConfig> {
        override fun createFromParcel(parcel: Parcel): NVRChannelAudioConfig {
            return NVRChannelAudioConfig(parcel)
        }

        override fun newArray(size: Int): Array<NVRChannelAudioConfig?> {
            return arrayOfNulls(size)
        }
    }
}
