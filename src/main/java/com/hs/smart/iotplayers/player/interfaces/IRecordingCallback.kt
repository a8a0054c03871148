package com.hs.smart.iotplayers.player.interfaces

/**
 * Description     : 录制视频操作
 * 启动视频录制结果回调接口
 */
interface IRecordingCallback {
    /**
     * 录制成功回调
     * @param currentRecordingFilePath 录制完成的文件路径
     * @param lens 录制的镜头
     */
    fun onSuccess(currentRecordingFilePath: String, lens: Int)

    /**
     * 录制失败回调
     * @param lens 录制的镜头
     */
    fun onError(lens: Int)
}
