/*
 * Lists three recording modes, each with an int code.
 */
package com.hs.smart.bean.device.config;

/**
 * 录像类型列表
 */
public enum RecordTypeConfigEnu {

    /**
     * 事件录像
     */
    EVENT_RECORD(1),
    /**
     * 定时录像
     */
    TIME_RECORD(2),
    /**
     * 全天录像
     */
    ALLDAY_RECORD(0),
    ;

    private int value;

    private RecordTypeConfigEnu(int value) {
        this.value = value;
    }

    /**
     * ALLDAY_RECORD is declared last but has value 0, so getValue differs from ordinal(); for
     * example EVENT_RECORD has ordinal 0 and value 1.
     */
    public int getValue() {
        return this.value;
    }
}
