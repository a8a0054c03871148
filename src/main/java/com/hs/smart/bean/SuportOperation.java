/*
 * Records which features a device supports as int flags, where the comments define 1 as supported
 * or available and 0 as not. Each flag starts at 0, so a feature counts as unsupported until it is
 * set. The fields are public and also have getters and setters, so both routes read and write the
 * same value.
 */
package com.hs.smart.bean;

/**
 * 设备支持的操作情况，包括是否支持 streamingMedia  voiceIntercom  ptz  zoom
 */
public class SuportOperation {
    public int streamVideoSupport = 0;   //是否支持视频播放 0 不支持 1 支持

    public int ptzSupport = 0;  //是否支持PTZ 0 不支持 1 支持

    /**
     * No value meanings are given for this flag, and it starts at 0 like the others.
     */
    public int voiceIntercomSupport = 0; // 是否支持语音对讲

    public int zoomSupport = 0;//是否支持可变焦 0 不支持 1 支持

    public int InspectionStatus = 0;  //视频巡航可用，0不可用，1可用

    public int getInspectionStatus() {
        return InspectionStatus;
    }

    public void setInspectionStatus(int inspectionStatus) {
        InspectionStatus = inspectionStatus;
    }

    public int getZoomSupport() {
        return zoomSupport;
    }

    public void setZoomSupport(int zoomSupport) {
        this.zoomSupport = zoomSupport;
    }

    public int getStreamVideoSupport() {
        return streamVideoSupport;
    }

    public void setStreamVideoSupport(int streamVideoSupport) {
        this.streamVideoSupport = streamVideoSupport;
    }

    public int getPtzSupport() {
        return ptzSupport;
    }

    public void setPtzSupport(int ptzSupport) {
        this.ptzSupport = ptzSupport;
    }

    public int getVoiceIntercomSupport() {
        return voiceIntercomSupport;
    }

    public void setVoiceIntercomSupport(int voiceIntercomSupport) {
        this.voiceIntercomSupport = voiceIntercomSupport;
    }

}
