/*
 * Carries a camera's detection settings. These are on/off switches for motion, human, vehicle and
 * alarm light, plus alarm sound type and volume with its bounds, sensitivity, an area list, and a
 * schedule of SchedTimeBean entries that each hold OneDayBean time segments. Every field is public
 * and also has a getter and setter, so code may read or write either way and both see the same
 * value. Nothing is validated or copied: each list is stored and returned by reference, so changes
 * made through a returned list show up in the bean.
 */
package com.hs.smart.bean.response.nvr;

import java.util.List;

/**
 * 设备检测配置 bean
 */

public class NVRCameraDetectionConfBean {

    public boolean motionEnable;
    public boolean humanEnable;
    public boolean vehicleEnable;
    public boolean alarmLightEnable;
    /**
     * The chosen type is held apart from alarmSoundTypeList, and no check here requires the value
     * to appear in that list.
     */
    public int alarmSoundType;
    public List<Integer> alarmSoundTypeList;
    public List<Integer> area;
    public List<SchedTimeBean> schedTimeBeans;
    /**
     * The setters store any int, so a volume outside alarmSoundVolumeMin..alarmSoundVolumeMax, or
     * a Min above Max, is kept as given. For example, with Max 10, setAlarmSoundVolume(15) leaves
     * 15.
     */
    public int alarmSoundVolume;
    public int alarmSoundVolumeMin;
    public int alarmSoundVolumeMax;
    /**
     * Like alarmSoundType, this value is not checked against sensitivityList.
     */
    public int sensitivity;
    public List<Integer> sensitivityList;

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public List<Integer> getSensitivityList() {
        return sensitivityList;
    }

    public void setSensitivityList(List<Integer> sensitivityList) {
        this.sensitivityList = sensitivityList;
    }

    public boolean isMotionEnable() {
        return motionEnable;
    }

    public void setMotionEnable(boolean motionEnable) {
        this.motionEnable = motionEnable;
    }

    public boolean isHumanEnable() {
        return humanEnable;
    }

    public void setHumanEnable(boolean humanEnable) {
        this.humanEnable = humanEnable;
    }

    public boolean isVehicleEnable() {
        return vehicleEnable;
    }

    public void setVehicleEnable(boolean vehicleEnable) {
        this.vehicleEnable = vehicleEnable;
    }

    public boolean isAlarmLightEnable() {
        return alarmLightEnable;
    }

    public void setAlarmLightEnable(boolean alarmLightEnable) {
        this.alarmLightEnable = alarmLightEnable;
    }

    public int getAlarmSoundType() {
        return alarmSoundType;
    }

    public void setAlarmSoundType(int alarmSoundType) {
        this.alarmSoundType = alarmSoundType;
    }

    public List<Integer> getAlarmSoundTypeList() {
        return alarmSoundTypeList;
    }

    public void setAlarmSoundTypeList(List<Integer> alarmSoundTypeList) {
        this.alarmSoundTypeList = alarmSoundTypeList;
    }

    public int getAlarmSoundVolume() {
        return alarmSoundVolume;
    }

    public void setAlarmSoundVolume(int alarmSoundVolume) {
        this.alarmSoundVolume = alarmSoundVolume;
    }

    public int getAlarmSoundVolumeMin() {
        return alarmSoundVolumeMin;
    }

    public void setAlarmSoundVolumeMin(int alarmSoundVolumeMin) {
        this.alarmSoundVolumeMin = alarmSoundVolumeMin;
    }

    public int getAlarmSoundVolumeMax() {
        return alarmSoundVolumeMax;
    }

    public void setAlarmSoundVolumeMax(int alarmSoundVolumeMax) {
        this.alarmSoundVolumeMax = alarmSoundVolumeMax;
    }

    public List<Integer> getArea() {
        return area;
    }

    public void setArea(List<Integer> area) {
        this.area = area;
    }

    public List<SchedTimeBean> getSchedTimeBeans() {
        return schedTimeBeans;
    }

    public void setSchedTimeBeans(List<SchedTimeBean> schedTimeBeans) {
        this.schedTimeBeans = schedTimeBeans;
    }


    /**
     * Groups the time segments for one weedDay. segNum is stored separately from oneDayBeans, and
     * nothing here keeps it equal to the list's size.
     */
    public static class SchedTimeBean {

        public int weedDay;
        public int segNum;
        public List<OneDayBean> oneDayBeans;

        public int getWeedDay() {
            return weedDay;
        }

        public void setWeedDay(int weedDay) {
            this.weedDay = weedDay;
        }

        public int getSegNum() {
            return segNum;
        }

        public void setSegNum(int segNum) {
            this.segNum = segNum;
        }

        public List<OneDayBean> getOneDayBeans() {
            return oneDayBeans;
        }

        public void setOneDayBeans(List<OneDayBean> oneDayBeans) {
            this.oneDayBeans = oneDayBeans;
        }

        /**
         * One segment as two plain ints; no check orders startTime before endTime.
         */
        public static class OneDayBean {

            public int startTime;
            public int endTime;

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }
        }
    }
}
