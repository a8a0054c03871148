/*
 * Holds recording settings through one RecordingSettings: a schedule list, status, recording type,
 * supported types, streams and audio. The status and type getters read null as 0, while
 * recordStreams and recordAudio come back as nullable Integers.
 */
package com.hs.smart.bean.device.config;

import java.util.List;

public class StorageSettings {

    private RecordingSettings recordingSettings;

    public RecordingSettings getRecordingSettings() {
        return recordingSettings;
    }

    public void setRecordingSettings(RecordingSettings recordingSettings) {
        this.recordingSettings = recordingSettings;
    }


    public static class RecordingSettings {
        private List<RecordingSchedule> recordingSchedule;
        private Integer recordingStatus;
        private Integer videoRecordingType;
        private List<Integer> videoRecordingTypeSupports;
        private Integer recordStreams;
        private Integer recordAudio;

        /**
         * Returns null when unset, so unboxing the result into an int throws NullPointerException.
         */
        public Integer getRecordStreams() {
            return recordStreams;
        }

        public void setRecordStreams(Integer recordStreams) {
            this.recordStreams = recordStreams;
        }

        public Integer getRecordAudio() {
            return recordAudio;
        }

        public List<Integer> getVideoRecordingTypeSupports() {
            return videoRecordingTypeSupports;
        }

        public void setVideoRecordingTypeSupports(List<Integer> videoRecordingTypeSupports) {
            this.videoRecordingTypeSupports = videoRecordingTypeSupports;
        }

        public void setRecordAudio(Integer recordAudio) {
            this.recordAudio = recordAudio;
        }

        /**
         * An unset status reads as 0; the setter takes an int, so it cannot store null again.
         */
        public int getRecordingStatus() {
            return recordingStatus == null ? 0 : recordingStatus;
        }

        public void setRecordingStatus(int recordingStatus) {
            this.recordingStatus = recordingStatus;
        }

        public int getVideoRecordingType() {
            return videoRecordingType == null ? 0 : videoRecordingType;
        }

        public void setVideoRecordingType(int videoRecordingType) {
            this.videoRecordingType = videoRecordingType;
        }

        /**
         * Returns the list as stored; null until set.
         */
        public List<RecordingSchedule> getRecordingSchedule() {
            return recordingSchedule;
        }

        public void setRecordingSchedule(List<RecordingSchedule> recordingSchedule) {
            this.recordingSchedule = recordingSchedule;
        }
    }

    /**
     * One schedule entry of three ints, each 0 by default; nothing here checks their ranges or
     * that startTime comes before endTime.
     */
    public static class RecordingSchedule {

        private int weekDays;
        private int startTime;
        private int endTime;

        public int getWeekDays() {
            return weekDays;
        }

        public void setWeekDays(int weekDays) {
            this.weekDays = weekDays;
        }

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
