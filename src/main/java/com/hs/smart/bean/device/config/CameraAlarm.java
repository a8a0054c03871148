/*
 * Holds a camera's alarm settings and decides whether sound and lighting alarms are on. When
 * detectionAlarm holds exactly one entry whose push type equals SDK_ALARM_EVENT_ALL's value, the
 * alarm counts as merged and that entry's own flags decide. Otherwise the single cameraAlarmEnable
 * flag decides both. Integer fields use null for unset; the plain getters for several of them turn
 * null into 0, while the getters ending in Original return the stored value, null included.
 */
package com.hs.smart.bean.device.config;

import com.hs.smart.bean.device.SchedTimeBean;

import java.util.List;

public class CameraAlarm {

    /**
     * Nullable so that unset can be told apart from 0. getCameraAlarmEnable reports null as 0, and
     * getCameraAlarmEnableOriginal returns it as stored.
     */
    private Integer cameraAlarmEnable = null;    //工厂模式ALL, APP默认个人
    private Integer alarmEnable = null;  //开启模式：0关闭 1开启  个人模式
    private List<SchedTimeBean> schedTime;   //智能报警时间配置 个人模式
    private List<DetcetionAlarm> detectionAlarm;  //不同事件的报警设置

    private String[] alarmSounds;   //内置报警声数组
    private String[] customAlarmSounds; //自定义报警声数组
    private String devLanguage; //设备语言

    public Integer getAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmEnable(Integer alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    public List<SchedTimeBean> getSchedTime() {
        return schedTime;
    }

    public void setSchedTime(List<SchedTimeBean> schedTime) {
        this.schedTime = schedTime;
    }

    public Integer getCameraAlarmEnable() {
        return cameraAlarmEnable == null ? 0 : cameraAlarmEnable;
    }

    /**
     * Example: one entry with the all-events push type and isSoundAlarm 1 gives true whatever
     * cameraAlarmEnable holds. Two entries, or one entry with another push type, give true only
     * when cameraAlarmEnable is 1. A null isSoundAlarm counts as off, and getMessagePushType reads
     * a null push type as 0.
     */
    public boolean soundAlarm() {
        if (null != detectionAlarm && detectionAlarm.size() == 1 && detectionAlarm.get(0).getMessagePushType().intValue() == IntelligentDetectionType.SDK_ALARM_EVENT_ALL.getValue()) {
            return detectionAlarm.get(0).isSoundAlarm != null && detectionAlarm.get(0).isSoundAlarm == 1 ? true : false;
        } else {
            return cameraAlarmEnable != null && cameraAlarmEnable == 1 ? true : false;
        }
    }

    /**
     * Runs the same test as soundAlarm but reads lightingAlarm. Outside merged mode both methods
     * fall back to cameraAlarmEnable, so there they always agree.
     */
    public boolean lightingAlarm() {
        if (null != detectionAlarm && detectionAlarm.size() == 1 && detectionAlarm.get(0).getMessagePushType().intValue() == IntelligentDetectionType.SDK_ALARM_EVENT_ALL.getValue()) {
            return detectionAlarm.get(0).lightingAlarm != null && detectionAlarm.get(0).lightingAlarm == 1 ? true : false;
        } else {
            return cameraAlarmEnable != null && cameraAlarmEnable == 1 ? true : false;
        }
    }

    public void setDevLanguage(String devLanguage) {
        this.devLanguage = devLanguage;
    }

    public String getDevLanguage() {
        return devLanguage;
    }

    public Integer getCameraAlarmEnableOriginal() {
        return cameraAlarmEnable;
    }

    /**
     * Takes an int, so once a value is set it cannot be put back to null through this setter.
     */
    public void setCameraAlarmEnable(int cameraAlarmEnable) {
        this.cameraAlarmEnable = cameraAlarmEnable;
    }

    public List<DetcetionAlarm> getDetectionAlarm() {
        return detectionAlarm;
    }

    public void setDetectionAlarm(List<DetcetionAlarm> detectionAlarm) {
        this.detectionAlarm = detectionAlarm;
    }

    public String[] getAlarmSounds() {
        return alarmSounds;
    }

    public void setAlarmSounds(String[] alarmSounds) {
        this.alarmSounds = alarmSounds;
    }

    public String[] getCustomAlarmSounds() {
        return customAlarmSounds;
    }

    public void setCustomAlarmSounds(String[] customAlarmSounds) {
        this.customAlarmSounds = customAlarmSounds;
    }

    /**
     * Returns false for a null or empty list, and otherwise applies the same single-entry
     * all-events test as soundAlarm and lightingAlarm.
     */
    public boolean isEventMerging() {
        if (null != detectionAlarm && !detectionAlarm.isEmpty()) {
            return (detectionAlarm != null && detectionAlarm.size() == 1 && detectionAlarm.get(0).getMessagePushType().intValue() == IntelligentDetectionType.SDK_ALARM_EVENT_ALL.getValue());
        } else {
            return false;
        }
    }


    /**
     * An inner, not static, class, so each instance is tied to an enclosing CameraAlarm and is
     * created as cameraAlarm.new DetcetionAlarm().
     */
    public class DetcetionAlarm {
        private Integer eventType = null;     //事件：0所有事件（全推），其它为 定义的事件
        private Integer enableSoundAlarm = null;  //私有字段：工程模式用到
        private Integer messagePushType;  //1推送，2不推送
        private Integer isSoundAlarm;  //报警声：1开启，2关闭
        private Integer lightingAlarm; //1 开启
        private Integer alarmSoundType; //报警声内容  0.我们内置的报警声（公共模式） 1.用户自定义的（个人模式）
        private Integer linkageAlarmSound; //联动报警声内容，对应内置报警声 0 默认 智能车 1 轿车 2 狗 3 救护车 4 消防车
        private Integer alarmSoundCount;  //报警声播放次数

        public Integer getEventType() {
            return eventType;
        }

        public void setEventType(Integer eventType) {
            this.eventType = eventType;
        }

        public Integer getEnableSoundAlarm() {
            return enableSoundAlarm;
        }

        public void setEnableSoundAlarm(Integer enableSoundAlarm) {
            this.enableSoundAlarm = enableSoundAlarm;
        }

        /**
         * Turns null into 0, which keeps the push-type checks in CameraAlarm from unboxing null.
         */
        public Integer getMessagePushType() {
            return (messagePushType == null) ? 0 : messagePushType;
        }

        public Integer getMessagePushTypeOriginal() {
            return messagePushType;
        }

        /**
         * Setters in this class take int, so they always store a non-null value.
         */
        public void setMessagePushType(int messagePushType) {
            this.messagePushType = messagePushType;
        }

        public Integer getIsSoundAlarm() {
            return isSoundAlarm == null ? 0 : isSoundAlarm;
        }

        public Integer getIsSoundAlarmOriginal() {
            return isSoundAlarm;
        }

        public void setIsSoundAlarm(int isSoundAlarm) {
            this.isSoundAlarm = isSoundAlarm;
        }

        /**
         * Unlike the other sound getters, this one returns the field unchanged, so it can be null.
         */
        public Integer getLightingAlarm() {
            return lightingAlarm;
        }

        public void setLightingAlarm(int lightingAlarm) {
            this.lightingAlarm = lightingAlarm;
        }

        public Integer getAlarmSoundType() {
            return alarmSoundType == null ? 0 : alarmSoundType;
        }

        public Integer getAlarmSoundTypeOriginal() {
            return alarmSoundType;
        }

        public void setAlarmSoundType(int alarmSoundType) {
            this.alarmSoundType = alarmSoundType;
        }

        public Integer getLinkageAlarmSound() {
            return linkageAlarmSound == null ? 0 : linkageAlarmSound;
        }

        public Integer getLinkageAlarmSoundOriginal() {
            return linkageAlarmSound;
        }

        public void setLinkageAlarmSound(int linkageAlarmSound) {
            this.linkageAlarmSound = linkageAlarmSound;
        }

        /**
         * Returns the raw value, which is null when unset.
         */
        public Integer getAlarmSoundCount() {
            return alarmSoundCount;
        }

        public void setAlarmSoundCount(int alarmSoundCount) {
            this.alarmSoundCount = alarmSoundCount;
        }
    }

}
