/*
 * Holds one camera's configuration as a tree of plain holder objects: top-level settings for
 * lights, PIR, standby screen, fill light, intercom, screen flipping, volume, auto tracking,
 * anti-flicker, call buttons, battery and encoding, each behind a getter and setter. Most scalar
 * settings are nullable Integer fields. Each stays null until its setter runs, and its int getter
 * reports null as a default, 0 everywhere except power frequency, which reports 50. Nested
 * settings are static inner classes built the same way. Getters return the stored objects and
 * lists themselves, so changes made through them show up in this object.
 */
package com.hs.smart.bean.device.config;

import com.hs.smart.bean.device.config.aov.BatteryManage;

import java.util.List;

/**
 * 摄像机配置信息
 */
public class CameraSettings {

    /**
     * 更新配置中的照明状态
     */
    private Integer statusLights;
    /**
     * 更新配置中的  PIR  的布防等级
     */
    private PirSettings pirSettings;
    /**
     * 更新配置中的  屏幕  的休眠时间  壁纸地址
     */
    private StandbyConfig standbyConfig;
    /**
     * 更新配置中的  灯  的照明类型
     */
    private Integer fillLightMode = null;
    /**
     * 更新配置中的  通话  设置
     */
    private Integer intercomMode;
    /**
     * 更新配中的  屏幕翻转  的状态
     */
    private Integer screenFlipping = null;
    /**
     * 更新配置中的  音量  设置
     */
    private VolumeControl volumeControl;
    /**
     * 更新配置中的  自动跟踪  设置
     */
    private AutoTrackingConfig autoTrackingConfig;
    /**
     * 更新配置中的  防闪烁  设置
     */
    private AntiFlickerConfig antiFlickerConfig;
    /**
     * 更新配置中的  呼叫按钮
     */
    public List<CallButton> callButton;
    /**
     * 更新配置中的  电池管理
     */
    private BatteryManage batteryManage;

    /**
     * 更新配置中的  电池管理  设置
     */
    public BatteryManage getBatteryManage() {
        // Returns the stored BatteryManage, or null until setBatteryManage has run; no default
        // object is created.
        return batteryManage;
    }

    /**
     * 更新配置中的  电池管理  设置
     */
    public void setBatteryManage(BatteryManage batteryManage) {
        this.batteryManage = batteryManage;
    }

    /**
     * 更新配置中的  呼叫按钮  设置
     */
    public List<CallButton> getCallButton() {
        // Returns the same list held in the public callButton field, so this getter and direct
        // field access always see one list; null until set.
        return callButton;
    }

    /**
     * 更新配置中的  呼叫按钮  设置
     */
    public void setCallButton(List<CallButton> callButton) {
        // Stores the caller's list as given, so later changes the caller makes to that list are
        // visible here.
        this.callButton = callButton;
    }

    /**
     * 更新配置中的  编码参数  设置
     */
    private EncodingParameterConfig encodingParameterConfig;

    /**
     * 更新配置中的  编码参数  设置
     */
    public void setEncodingParameterConfig(EncodingParameterConfig encodingParameterConfig) {
        this.encodingParameterConfig = encodingParameterConfig;
    }

    /**
     * 更新配置中的  编码参数  设置
     */
    public EncodingParameterConfig getEncodingParameterConfig() {
        // Null until set; the EncodingParameterConfig in turn holds the encode type choice and a
        // list of per-stream parameters.
        return encodingParameterConfig;
    }

    /**
     * 更新配置中的  PIR  的布防等级
     */
    public void setPirSettings(PirSettings pirSettings) {
        this.pirSettings = pirSettings;
    }

    /**
     * 更新配置中的  PIR  的布防等级
     */
    public PirSettings getPirSettings() {
        // Returns the PirSettings object itself or null; unlike most settings in this class, its
        // sensitivity comes back as a nullable Integer.
        return pirSettings;
    }

    /**
     * 更新配中的  屏幕  的休眠时间  壁纸地址
     */
    public StandbyConfig getStandbyConfig() {
        // Null until setStandbyConfig runs, so callers must check it before reading the rest time
        // or wallpaper.
        return standbyConfig;
    }

    /**
     * 更新配置中的  屏幕  的休眠时间  壁纸地址
     */
    public void setStandbyConfig(StandbyConfig standbyConfig) {
        this.standbyConfig = standbyConfig;
    }

    /**
     * 获取  照明  状态
     */
    public int getStatusLights() {
        // Unboxes the stored Integer and reports 0 when it was never set; for example a fresh
        // object gives 0, and after setStatusLights(2) it gives 2.
        return statusLights == null ? 0 : statusLights;
    }

    /**
     * 设置  照明  状态
     */
    public void setStatusLights(int statusLights) {
        // The int argument is boxed into the field, so this setter can never put the field back to
        // null.
        this.statusLights = statusLights;
    }

    /**
     * 获取  屏幕翻转  状态
     */
    public int getScreenFlipping() {
        // Same null-to-0 rule as the lights state; a stored 0 and an unset field read the same.
        return screenFlipping == null ? 0 : screenFlipping;
    }

    /**
     * 设置  屏幕翻转  状态
     */
    public void setScreenFlipping(int screenFlipping) {
        this.screenFlipping = screenFlipping;
    }

    /**
     * 获取  灯  的照明类型
     */
    public int getFillLightMode() {
        // An unset fill light mode reads as 0, indistinguishable from an explicit 0.
        return fillLightMode == null ? 0 : fillLightMode;
    }

    /**
     * 设置  灯  的照明类型
     */
    public void setFillLightMode(int fillLightMode) {
        this.fillLightMode = fillLightMode;
    }

    /**
     * 获取  通话  设置
     */
    public int getIntercomMode() {
        // An unset intercom mode reads as 0.
        return intercomMode == null ? 0 : intercomMode;
    }

    /**
     * 设置  对讲  设置
     */
    public void setIntercomMode(int intercomMode) {
        this.intercomMode = intercomMode;
    }

    /**
     * 音频
     */
    public VolumeControl getVolumeControl() {
        // May return null; a VolumeControl holds separate InputAudio and OutputAudio objects, and
        // either of those may also be null.
        return volumeControl;
    }

    /**
     * 音频设置
     */
    public void setVolumeControl(VolumeControl volumeControl) {
        this.volumeControl = volumeControl;
    }

    /**
     * 自动跟踪
     */
    public AutoTrackingConfig getAutoTrackingConfig() {
        // Null until set; once present, its own getters report a missing enable flag or type as 0.
        return autoTrackingConfig;
    }

    /**
     * 自动跟踪设置
     */
    public void setAutoTrackingConfig(AutoTrackingConfig autoTrackingConfig) {
        this.autoTrackingConfig = autoTrackingConfig;
    }

    /**
     * 防闪烁
     */
    public AntiFlickerConfig getAntiFlickerConfig() {
        // Null until set; once present, reading its power frequency yields 50 when that was never
        // set.
        return antiFlickerConfig;
    }

    /**
     * 防闪烁设置
     */
    public void setAntiFlickerConfig(AntiFlickerConfig antiFlickerConfig) {
        this.antiFlickerConfig = antiFlickerConfig;
    }

    /**
     * PirSettings的配置类
     */
    public static class PirSettings {

        /**
         * PirSettings，布防等级
         */
        private Integer detectionSensitivity = null;

        /**
         * PirSettings的配置，布防等级
         */
        public Integer getDetectionSensitivity() {
            // Unlike the other scalar getters, this one returns the Integer itself, so it yields
            // null when unset, and unboxing that result into an int throws NullPointerException.
            return detectionSensitivity;
        }

        /**
         * PirSettings的配置，布防等级
         */
        public void setDetectionSensitivity(Integer detectionSensitivity) {
            // Accepts null, which returns the level to the unset state.
            this.detectionSensitivity = detectionSensitivity;
        }
    }

    /**
     * StandbyConfig的配置类
     */
    public static class StandbyConfig {

        /**
         * StandbyConfig，屏幕休眠时间
         */
        private int screenRestTime;
        /**
         * StandbyConfig，壁纸地址
         */
        private String wallpaperUrl;

        /**
         * 屏幕休眠时间
         */
        public int getScreenRestTime() {
            // Primitive int, so an unset rest time reads as 0, never null.
            return screenRestTime;
        }

        /**
         * 屏幕休眠时间
         */
        public void setScreenRestTime(int screenRestTime) {
            this.screenRestTime = screenRestTime;
        }

        /**
         * 壁纸地址
         */
        public String getWallpaperUrl() {
            // Null until set; the string is returned exactly as stored, with no checks.
            return wallpaperUrl;
        }

        /**
         * 壁纸地址
         */
        public void setWallpaperUrl(String wallpaperUrl) {
            this.wallpaperUrl = wallpaperUrl;
        }
    }

    /**
     * volumeControl的配置类
     */
    public static class VolumeControl {

        /**
         * volumeControl的配置，输入音量设置
         */
        private InputAudio inputAudio;
        /**
         * volumeControl的配置，输出音量设置
         */
        private OutputAudio outputAudio;

        /**
         * volumeControl，输入音量设置
         */
        public InputAudio getInputAudio() {
            // Null until set.
            return inputAudio;
        }

        /**
         * volumeControl，输入音量设置
         */
        public void setInputAudio(InputAudio inputAudio) {
            this.inputAudio = inputAudio;
        }

        /**
         * volumeControl，输出音频
         */
        public OutputAudio getOutputAudio() {
            return outputAudio;
        }

        /**
         * volumeControl，输出音频
         */
        public void setOutputAudio(OutputAudio outputAudio) {
            this.outputAudio = outputAudio;
        }
    }

    /*
    自动跟踪的状态和跟踪的类型
     */
    public static class AutoTrackingConfig {

        /**
         * 自动跟踪
         */
        private Integer autoTrackingEnable;
        /**
         * 跟踪类型
         */
        private Integer autoTrackingType;

        /**
         * 自动跟踪
         */
        public int getAutoTrackingEnable() {
            // Null reads as 0, so a stored 0 and a never-set flag cannot be told apart here.
            return autoTrackingEnable == null ? 0 : autoTrackingEnable;
        }

        /**
         * 自动跟踪
         */
        public void setAutoTrackingEnable(int autoTrackingEnable) {
            this.autoTrackingEnable = autoTrackingEnable;
        }

        /**
         * 跟踪类型
         */
        public int getAutoTrackingType() {
            // An unset tracking type reads as 0.
            return autoTrackingType == null ? 0 : autoTrackingType;
        }

        /**
         * 跟踪类型
         */
        public void setAutoTrackingType(int autoTrackingType) {
            this.autoTrackingType = autoTrackingType;
        }
    }

    /**
     * 防闪烁
     */
    public static class AntiFlickerConfig {

        /**
         * 全局  电源频率
         */
        private Integer powerFrequency;
        /**
         * 防闪烁
         */
        private AntiFlicker antiFlicker;

        /**
         * 全局电源频率
         */
        public int getPowerFrequency() {
            // Falls back to 50 when unset, the one non-zero default in this class; a new
            // AntiFlickerConfig reports 50, and after setPowerFrequency(60) it reports 60.
            return powerFrequency == null ? 50 : powerFrequency;
        }

        /**
         * 全局电源频率
         */
        public void setPowerFrequency(int powerFrequency) {
            this.powerFrequency = powerFrequency;
        }

        /**
         * 防闪烁
         */
        public AntiFlicker getAntiFlicker() {
            // Null until set.
            return antiFlicker;
        }

        /**
         * 防闪烁
         */
        public void setAntiFlicker(AntiFlicker antiFlicker) {
            this.antiFlicker = antiFlicker;
        }
    }

    /**
     * Holds three lists (resolutions, bitrates and the franeRateSupport strings) and three int
     * index fields. Nothing here links an index to its list or checks it against the list size,
     * and an unset index reads as 0.
     */
    public static class EncodeParam {
        private List<String> resolutionSupport;
        private int currentResolutionIndex;
        private List<Integer> bitrateSupport;
        private int currentBitrateIndex;
        private List<String> franeRateSupport;
        private int currentFrameRateIndex;

        /**
         * Returns the stored list itself; null until setResolutionSupport runs.
         */
        public List<String> getResolutionSupport() {
            return resolutionSupport;
        }

        public int getCurrentResolutionIndex() {
            return currentResolutionIndex;
        }

        public List<Integer> getBitrateSupport() {
            return bitrateSupport;
        }

        public int getCurrentBitrateIndex() {
            return currentBitrateIndex;
        }

        public List<String> getFraneRateSupport() {
            return franeRateSupport;
        }

        public int getCurrentFrameRateIndex() {
            return currentFrameRateIndex;
        }

        public void setResolutionSupport(List<String> resolutionSupport) {
            this.resolutionSupport = resolutionSupport;
        }

        public void setCurrentResolutionIndex(int currentResolutionIndex) {
            this.currentResolutionIndex = currentResolutionIndex;
        }

        public void setBitrateSupport(List<Integer> bitrateSupport) {
            this.bitrateSupport = bitrateSupport;
        }

        public void setCurrentBitrateIndex(int currentBitrateIndex) {
            this.currentBitrateIndex = currentBitrateIndex;
        }

        public void setFraneRateSupport(List<String> franeRateSupport) {
            this.franeRateSupport = franeRateSupport;
        }

        public void setCurrentFrameRateIndex(int currentFrameRateIndex) {
            this.currentFrameRateIndex = currentFrameRateIndex;
        }
    }

    /**
     * Pairs an int stream id, 0 by default, with an EncodeParam, null by default. The class is
     * private, so only code inside CameraSettings can name it.
     */
    private static class EncodingParameter {
        private int streamId;
        private EncodeParam encodeParam;

        public int getStreamId() {
            return streamId;
        }

        public EncodeParam getEncodeParam() {
            return encodeParam;
        }

        public void setStreamId(int streamId) {
            this.streamId = streamId;
        }

        public void setEncodeParam(EncodeParam encodeParam) {
            this.encodeParam = encodeParam;
        }
    }


    /**
     * Holds a list of supported encode type strings and an int index that defaults to 0; no check
     * ties the index to the list.
     */
    public static class EncodeTypeConfig {
        private int currentEncodeTypeIndex;
        private List<String> encodeTypeSupport;

        public void setEncodeTypeSupport(List<String> encodeTypeSupport) {
            this.encodeTypeSupport = encodeTypeSupport;
        }

        public List<String> getEncodeTypeSupport() {
            return encodeTypeSupport;
        }

        public void setCurrentEncodeTypeIndex(int currentEncodeTypeIndex) {
            this.currentEncodeTypeIndex = currentEncodeTypeIndex;
        }

        public int getCurrentEncodeTypeIndex() {
            return currentEncodeTypeIndex;
        }
    }

    /**
     * Holds one EncodeTypeConfig plus a list of EncodingParameter. Both are null until set.
     */
    public static class EncodingParameterConfig {
        private EncodeTypeConfig encodeTypeConfig;
        private List<EncodingParameter> encodingParameter;

        public void setEncodeTypeConfig(EncodeTypeConfig encodeTypeConfig) {
            this.encodeTypeConfig = encodeTypeConfig;
        }

        public EncodeTypeConfig getEncodeTypeConfig() {
            return encodeTypeConfig;
        }

        /**
         * Stores the list reference as given; each element pairs a stream id with its EncodeParam.
         */
        public void setEncodingParameter(List<EncodingParameter> encodingParameter) {
            this.encodingParameter = encodingParameter;
        }

        public List<EncodingParameter> getEncodingParameter() {
            return encodingParameter;
        }
    }

    /**
     * antiFlickerConfig的antiFlicker
     */
    public static class AntiFlicker {

        /**
         * antiFlickerConfig的antiFlicker的  是否开启
         */
        private Integer antiFlickerEnable;
        /**
         * antiFlickerConfig的antiFlicker的  级别
         */
        private Integer antiFlickerLevel;
        /**
         * antiFlickerConfig的antiFlicker的  级别  能够支持的级别等级
         */
        private Integer antiFlickerLevelsSupport;


        /**
         * antiFlickerLevelsSupport
         */
        public int getAntiFlickerLevelsSupport() {
            // Null reads as 0.
            return antiFlickerLevelsSupport == null ? 0 : antiFlickerLevelsSupport;
        }

        /**
         * antiFlickerLevelsSupport
         */
        public void setAntiFlickerLevelsSupport(int antiFlickerLevelsSupport) {
            this.antiFlickerLevelsSupport = antiFlickerLevelsSupport;
        }

        /**
         * 是否开启自动
         */
        public int getAntiFlickerEnable() {
            // An unset enable flag reads as 0.
            return antiFlickerEnable == null ? 0 : antiFlickerEnable;
        }

        /**
         * 是否开启自动
         */
        public void setAntiFlickerEnable(int antiFlickerEnable) {
            this.antiFlickerEnable = antiFlickerEnable;
        }

        /**
         * 获取antiFlicker的  级别
         */
        public int getAntiFlickerLevel() {
            // An unset level reads as 0; nothing here compares it with the supported-levels value.
            return antiFlickerLevel == null ? 0 : antiFlickerLevel;
        }

        /**
         * 设置antiFlicker的  级别
         */
        public void setAntiFlickerLevel(int antiFlickerLevel) {
            this.antiFlickerLevel = antiFlickerLevel;
        }
    }

    /**
     * 输出音频
     */
    public static class OutputAudio {
        /**
         * 音量
         */
        private Integer volume;

        /**
         * 音量
         */
        public int getVolume() {
            // OutputAudio and InputAudio have the same shape. Both report an unset volume as 0,
            // and neither limits the int that is stored.
            return volume == null ? 0 : volume;
        }

        /**
         * 音量
         */
        public void setVolume(int volume) {
            this.volume = volume;
        }
    }

    /**
     * 输入音频
     */
    public static class InputAudio {
        /**
         * 音量
         */
        private Integer volume;

        /**
         * 音量
         */
        public int getVolume() {
            // Null reads as 0, as in OutputAudio.
            return volume == null ? 0 : volume;
        }

        /**
         * 音量
         */
        public void setVolume(int volume) {
            this.volume = volume;
        }
    }

    /**
     * Pairs a keyId string with a list of user id strings; both are null until set and are
     * returned as stored.
     */
    public static class CallButton {
        private String keyId;
        private List<String> userId;

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public List<String> getUserId() {
            return userId;
        }

        public void setUserId(List<String> userId) {
            this.userId = userId;
        }
    }
}
