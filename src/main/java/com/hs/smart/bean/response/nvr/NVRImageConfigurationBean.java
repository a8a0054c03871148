/*
 * Holds overlay and orientation settings for one channel. These are camera name and time
 * positions, a logo switch, rotation angle and mirror mode, most paired with a list of integer
 * values. Fields are public and also have getters and setters, and lists are shared by reference.
 */
package com.hs.smart.bean.response.nvr;

import java.util.List;

/**
 * 图片属性配置 bean
 */

public class NVRImageConfigurationBean {

    public int channel;
    /**
     * Each current value (name position, time position, rotation, mirror) is stored apart from its
     * list, and no check requires it to be one of the list's entries.
     */
    public int cameraNamePostion;
    public List<Integer> cameraNamePostionList;
    public int timePostion;
    public List<Integer> timePostionList;
    /**
     * The only setting here with no companion list, since it is a plain boolean switch.
     */
    public boolean logoEnable;
    public int rotateAngle;
    public List<Integer> rotateAngleList;
    public int mirrorMode;
    public List<Integer> mirrorModeList;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getCameraNamePostion() {
        return cameraNamePostion;
    }

    public void setCameraNamePostion(int cameraNamePostion) {
        this.cameraNamePostion = cameraNamePostion;
    }

    public List<Integer> getCameraNamePostionList() {
        return cameraNamePostionList;
    }

    public void setCameraNamePostionList(List<Integer> cameraNamePostionList) {
        this.cameraNamePostionList = cameraNamePostionList;
    }

    public int getTimePostion() {
        return timePostion;
    }

    public List<Integer> getTimePostionList() {
        return timePostionList;
    }

    public void setTimePostionList(List<Integer> timePostionList) {
        this.timePostionList = timePostionList;
    }

    public void setTimePostion(int timePostion) {
        this.timePostion = timePostion;
    }

    public boolean isLogoEnable() {
        return logoEnable;
    }

    public void setLogoEnable(boolean logoEnable) {
        this.logoEnable = logoEnable;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public List<Integer> getRotateAngleList() {
        return rotateAngleList;
    }

    public void setRotateAngleList(List<Integer> rotateAngleList) {
        this.rotateAngleList = rotateAngleList;
    }

    public int getMirrorMode() {
        return mirrorMode;
    }

    public void setMirrorMode(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public List<Integer> getMirrorModeList() {
        return mirrorModeList;
    }

    public void setMirrorModeList(List<Integer> mirrorModeList) {
        this.mirrorModeList = mirrorModeList;
    }
}
