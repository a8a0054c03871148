/*
 * Holds detection settings: a push type, an area-config support flag and a list of per-lens
 * CameraConfig entries. Each entry has a status, a sensitivity, an int area array and an area size
 * string, all plain fields behind accessors.
 */
package com.hs.smart.bean.device.config;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class IntelligentDetection {
    private int messagePushType;
    private List<CameraConfig> cameraConfig;
    private int isSupportAreaConfig;

    public int getMessagePushType() {
        return messagePushType;
    }

    public void setMessagePushType(int messagePushType) {
        this.messagePushType = messagePushType;
    }

    /**
     * Returns the list as stored; null until set.
     */
    public List<CameraConfig> getCameraConfig() {
        return cameraConfig;
    }

    public void setCameraConfig(List<CameraConfig> cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public int getIsSupportAreaConfig() {
        return isSupportAreaConfig;
    }

    public void setIsSupportAreaConfig(int isSupportAreaConfig) {
        this.isSupportAreaConfig = isSupportAreaConfig;
    }

    public static class CameraConfig implements Serializable {
        private int camLensIndex;
        private int detectionStatus;
        private int[] detectionArea;
        private String areaHightWidth;
        private int detectionSensitivity;

        public int getCamLensIndex() {
            return camLensIndex;
        }

        public void setCamLensIndex(int camLensIndex) {
            this.camLensIndex = camLensIndex;
        }

        public int getDetectionStatus() {
            return detectionStatus;
        }

        public void setDetectionStatus(int detectionStatus) {
            this.detectionStatus = detectionStatus;
        }

        /**
         * Returns the stored string, or "5:5" when it is null; this class has a getter but no
         * setter for the field.
         */
        public String getAreaHightWidth() {
            return Objects.requireNonNullElse(areaHightWidth,"5:5");
        }

        /**
         * Returns the array itself, so writes into it change this entry.
         */
        public int[] getDetectionArea() {
            return detectionArea;
        }

        public void setDetectionArea(int[] detectionArea) {
            this.detectionArea = detectionArea;
        }

        public int getDetectionSensitivity() {
            return detectionSensitivity;
        }

        public void setDetectionSensitivity(int detectionSensitivity) {
            this.detectionSensitivity = detectionSensitivity;
        }
    }
}
