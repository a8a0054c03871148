/*
 * Extends the millisecond span and color from IVideo with a cloud recording's id, text times, type
 * codes, file name, snapshot URL and tags. setFileName is its only setter.
 */
package com.hs.smart.interfaces;

public interface ICloudVideo extends IVideo {
    String getId();

    String getBeginTime();

    String getEndTime();

    int getType();

    String getAlarmType();

    String getFileName();

    void setFileName(String fileName);

    String getBeginTimeMinuteAndSeconds();

    String getSnapshotUrl();

    String getTotalTimeForFiles();

    String getTags();

    int getRecordType();
}
