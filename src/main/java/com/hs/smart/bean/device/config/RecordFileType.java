/*
 * Lists recording types as bit flags: each constant's value equals 1 << position, so values can be
 * ORed into one int mask and position gives the bit index.
 */
package com.hs.smart.bean.device.config;

/**
 * 录像计划类型
 */
public enum RecordFileType {
    /**
     * Shifting by 0 leaves a number unchanged; for example CRY_DETECTION stores 1024, which is 1
     * << 10, matching its position 10.
     */
    MOTION_DETECTION(1 << 0 , 0),//移动侦测
    TIME_RECORD(2 << 0 ,1),//定时录像
    MANUAL_ALARM_RECORD(4 << 0 ,2),//手动告警录像
    HUMAN_DETECTION(8 << 0 ,3),//人体检测
    CAR_DETECTION(16 << 0 ,4),//车辆检测
    AREA_INVASION(32 << 0 ,5),//区域入侵
    PERSON_GATHER_RECORD(64 << 0 ,6),//人员聚集录像
    CROSSING_DETECTION(128 << 0 ,7),//过线检测
    WANDERING_DETECTION(256 << 0 ,8),//徘徊检测
    PET_DETECTION(512 << 0 ,9),//宠物检测
    CRY_DETECTION(1024 << 0 ,10),//哭声检测
    PARCEL_DETECTION(2048 << 0 ,11),//包裹检测
    PASSENGER_STATISTICS(4096 << 0 ,12),//客流统计
    AIANALYSIS_DETECTION(8192 << 0 ,13) ,//AI分析检测
    NON_MOTORIZED_VEHICLE(16384 << 0 ,14),//非机动车辆检测
    LOW_POWER_RECORDING(32768 << 0,15), //低功耗录像
    ;
    private int value;
    private int position;
    private RecordFileType(int value , int position) {
        this.value = value;
        this.position = position;
    }
    public int getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }
}
