// Stand-in for the device SDK's record-search entry: one recorded segment on the device's card,
// times in milliseconds.
package com.fenlenia.lsplat.btv.player.bean;

public class RecordTimeBean {
    private final long startTime;
    private final long endTime;
    private final int fileType;

    public RecordTimeBean(long startTime, long endTime, int fileType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.fileType = fileType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFileType() {
        return fileType;
    }
}
