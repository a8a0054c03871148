/*
 * Lists detection event kinds, each with a fixed int code read through getValue: 0x01 through 0x0F
 * for single kinds, 0xFF (255) for all, and 1000 for a manual alarm.
 */
package com.hs.smart.bean.device.config;

/***
 * 智能监测类型
 */
public enum IntelligentDetectionType {

    /***
     * 目标移动
     */
    SDK_ALARM_EVENT_MOVEMENT(0x01),

    /***
     * 声音检测
     */
    SDK_ALARM_EVENT_SOUND(0x02),

    /***
     * 人体检测
     */
    SDK_ALARM_EVENT_HUMAN(0x03),

    /***
     * 宠物检测
     */
    SDK_ALARM_EVENT_PET(0x04),

    /***
     * 越线检测
     */
    SDK_ALARM_EVENT_CROSS_LINE(0x05),

    /***
     * 区域入侵
     */
    SDK_ALARM_EVENT_REGIONAL_INVASION(0x06),

    /***
     * 跌倒检测
     */
    SDK_ALARM_EVENT_FALL(0x07),

    /***
     * 人脸检测
     */
    SDK_ALARM_EVENT_FACE(0x08),

    /***
     * 微笑检测
     */
    SDK_ALARM_EVENT_SMILING(0x09),

    /***
     * 异常声音检测
     */
    SDK_ALARM_EVENT_ABNORMAL_SOUND(0x0A),

    /***
     * 哭声检测
     */
    SDK_ALARM_EVENT_CRY(0x0B),

    /***
     * 笑声检测
     */
    SDK_ALARM_EVENT_LAUGH(0x0C),

    /***
     * 车辆检测
     */
    SDK_ALARM_EVENT_CAR(0x0D),

    /***
     * 包裹检测
     */
    SDK_ALARM_EVENT_PARCEL(0x0E),

    /***
     * 非机动车辆检测
     */
    SDK_ALARM_EVENT_NON_MOTOR_VEHICLE(0x0F),

    /***
     * 全部
     */
    SDK_ALARM_EVENT_ALL(0xFF),

    /***
     * 手动报警
     */
    SDK_ALARM_EVENT_MANUAL(1000),
    ;
    private int value;
    /**
     * Codes are assigned only here, and this enum has no lookup from a code back to its constant;
     * mapping an int back needs a scan of values().
     */
    IntelligentDetectionType(int value) {
        this.value = value;
    }
    /**
     * Returns the code, not ordinal(), and the two differ: MOVEMENT has ordinal 0 but value 1.
     */
    public int getValue() {
        return value;
    }
}
