/*
 * Holds a private start and end time as ints, serializable.
 */
package com.hs.smart.bean.response.nvr;

import java.io.Serializable;

/**
 * 移动侦测 各个星期的 布防时间
 */

public class NVRScheduleDay implements Serializable {

    private int startTime;
    private int endTime;


}
