/*
 * Gathers a device's configuration sections (speaker, lights, network, email, storage, camera,
 * alarms, detection, permissions, low power) into one object that callers fill and read section by
 * section. Most sections are public fields, so they can be set directly as well as through the
 * setters. The two CameraAlarm sections are private and reachable only through their getters and
 * setters. Nothing here creates a section, so each one stays null until it is assigned.
 */
package com.hs.smart.bean.device;

import com.hs.smart.bean.device.config.CameraAlarm;
import com.hs.smart.bean.device.config.CameraSettings;
import com.hs.smart.bean.device.config.GeneralFunctions;
import com.hs.smart.bean.device.config.IntelligentDetection;
import com.hs.smart.bean.device.config.MessagePush;
import com.hs.smart.bean.device.config.StorageSettings;
import com.hs.smart.bean.device.config.SurveillanceSetup;
import com.hs.smart.bean.device.config.UserPermissions;
import com.hs.smart.bean.device.config.aov.LowPowerDevice;

import java.util.List;

/**
 * @Description: 设备舱体参数
 */
public class HsDeviceConfig {
    /**
     * The first five sections have no accessors and are read and written only as public fields.
     */
    public HsSmartHubSpeakerConfig speaker;     //disabled 开启或关闭扬声器, volume 扬声器音量

    public HsSmartHubLightStatus lightStatus;   //灯光状态: OPT_LED_APP_COMMAND

    public HsSmartNetworkInfo networkInfo;

    public HsEmailSetting emailSetting;   //邮件配置： OPT_MSG_EMAIL_SETTING

    public HsSmartHubStorage storageStatus;     //存储设备总体状态：OPT_STORAGE_STATUS

    public CameraSettings cameraSettings;

    public GeneralFunctions generalFunctions;
    public SurveillanceSetup surveillanceSetup;
    public MessagePush messagePush;
    public StorageSettings storageSettings;

    /**
     * Shares the CameraAlarm type with localAlarm but is held apart from it, so callers must pick
     * the right getter.
     */
    private CameraAlarm cameraAlarm;

    /**
     * Stays null, not empty, when never set.
     */
    public List<IntelligentDetection> intelligentDetection;

    /**
     * Second CameraAlarm instance, independent of cameraAlarm, so setting one never changes the
     * other.
     */
    private CameraAlarm localAlarm;     //messagePushType为普通报警,SD卡不存在

    public List<UserPermissions> userPermissions;

    public LowPowerDevice lowPowerDevice;

    /**
     * surveillanceSetup has a setter but no getter, so reads go through the public field.
     */
    public void setSurveillanceSetup(SurveillanceSetup surveillanceSetup) {
        this.surveillanceSetup = surveillanceSetup;
    }

    public CameraAlarm getLocalAlarm() {
        return localAlarm;
    }

    public void setLocalAlarm(CameraAlarm localAlarm) {
        this.localAlarm = localAlarm;
    }

    public MessagePush getMessagePush() {
        return messagePush;
    }

    public void setMessagePush(MessagePush messagePush) {
        this.messagePush = messagePush;
    }

    public CameraAlarm getCameraAlarm() {
        return cameraAlarm;
    }

    public void setCameraAlarm(CameraAlarm cameraAlarm) {
        this.cameraAlarm = cameraAlarm;
    }

    public List<IntelligentDetection> getIntelligentDetection() {
        return intelligentDetection;
    }

    public void setIntelligentDetection(List<IntelligentDetection> intelligentDetection) {
        this.intelligentDetection = intelligentDetection;
    }

    public StorageSettings getStorageSettings() {
        return storageSettings;
    }

    public void setStorageSettings(StorageSettings storageSettings) {
        this.storageSettings = storageSettings;
    }

    public CameraSettings getCameraSettings() {
        return cameraSettings;
    }

    public void setCameraSettings(CameraSettings cameraSettings) {
        this.cameraSettings = cameraSettings;
    }

    public GeneralFunctions getGeneralFunctions() {
        return generalFunctions;
    }

    public void setGeneralFunctions(GeneralFunctions generalFunctions) {
        this.generalFunctions = generalFunctions;
    }

    public List<UserPermissions> getUserPermissions() {
        return userPermissions;
    }

    public void setUserPermissions(List<UserPermissions> userPermissions) {
        this.userPermissions = userPermissions;
    }

    public LowPowerDevice getLowPowerDevice() {
        return lowPowerDevice;
    }

    public void setLowPowerDevice(LowPowerDevice lowPowerDevice) {
        this.lowPowerDevice = lowPowerDevice;
    }
}
