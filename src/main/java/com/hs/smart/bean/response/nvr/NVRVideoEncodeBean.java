/*
 * Models the video encoding settings of one recorder channel: the channel number, the chosen
 * encode type with its list of offered types, and one StreamEncodeBean per stream. Each stream
 * holds its current bitrate, frame rate and resolution, the values offered for each, and auto
 * flags for bitrate and frame rate. Setters store the caller's list references and getters hand
 * back those same lists, so edits through either side show in the bean. clone() is the way to get
 * an independent copy: it rebuilds every list and clones each stream in turn.
 */
package com.hs.smart.bean.response.nvr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable is declared, but clone() builds the copy by hand with new and field copies rather than
 * calling super.clone().
 */
public class NVRVideoEncodeBean implements Serializable,Cloneable{
    private int channel;

    /**
     * One entry per stream, identified by streamNo. Bitrate and frame rate each carry a current
     * value, a list of allowed values and an auto flag; resolution is a String with its list of
     * choices and has no auto flag.
     */
    public static class StreamEncodeBean implements Serializable,Cloneable{
        private int streamNo;
        private int encodeBiterate;
        private List<Integer> encodeBiterateList;
        private boolean autoEncodeBiterate;
        private int encodeFrameRate;
        private List<Integer> encodeFrameRateList;
        private boolean autoEncodeFrameRate;
        private String encodeResolution;
        private List<String> encodeResolutionList;

        /**
         * Puts quotes only around encodeResolution; the lists print through their own toString, so
         * a null list prints as null.
         */
        @Override
        public String toString() {
            return "StreamEncodeBean{" +
                    "streamNo=" + streamNo +
                    ", encodeBiterate=" + encodeBiterate +
                    ", encodeBiterateList=" + encodeBiterateList +
                    ", autoEncodeBiterate=" + autoEncodeBiterate +
                    ", encodeFrameRate=" + encodeFrameRate +
                    ", encodeFrameRateList=" + encodeFrameRateList +
                    ", autoEncodeFrameRate=" + autoEncodeFrameRate +
                    ", encodeResolution='" + encodeResolution + '\'' +
                    ", encodeResolutionList=" + encodeResolutionList +
                    '}';
        }

        /**
         * Copies int, boolean and String fields directly, which is enough since Strings are
         * immutable, and gives the copy three new ArrayLists filled from the originals. Adding to
         * or removing from a list in the copy therefore leaves this bean unchanged. All three
         * lists must be non-null, because addAll(null) throws NullPointerException.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            StreamEncodeBean streamEncodeBean = new StreamEncodeBean();
            streamEncodeBean.streamNo = this.streamNo;
            streamEncodeBean.encodeBiterate = this.encodeBiterate;
            streamEncodeBean.encodeBiterateList = new ArrayList<>();
            streamEncodeBean.encodeBiterateList.addAll(this.encodeBiterateList);
            streamEncodeBean.autoEncodeBiterate = this.autoEncodeBiterate;
            streamEncodeBean.encodeFrameRate = this.encodeFrameRate;
            streamEncodeBean.encodeFrameRateList = new ArrayList<>();
            streamEncodeBean.encodeFrameRateList.addAll(this.encodeFrameRateList);
            streamEncodeBean.autoEncodeFrameRate = this.autoEncodeFrameRate;
            streamEncodeBean.encodeResolution = this.encodeResolution;
            streamEncodeBean.encodeResolutionList = new ArrayList<>();
            streamEncodeBean.encodeResolutionList.addAll(this.encodeResolutionList);

            return streamEncodeBean;
        }

        public int getStreamNo() {
            return streamNo;
        }

        public void setStreamNo(int streamNo) {
            this.streamNo = streamNo;
        }

        public int getEncodeBiterate() {
            return encodeBiterate;
        }

        public void setEncodeBiterate(int encodeBiterate) {
            this.encodeBiterate = encodeBiterate;
        }

        /**
         * Returns the stored list itself, not a copy, so changing it changes this bean.
         */
        public List<Integer> getEncodeBiterateList() {
            return encodeBiterateList;
        }

        /**
         * Keeps the given reference, so later changes the caller makes to that list show up here.
         */
        public void setEncodeBiterateList(List<Integer> encodeBiterateList) {
            this.encodeBiterateList = encodeBiterateList;
        }

        public boolean isAutoEncodeBiterate() {
            return autoEncodeBiterate;
        }

        public void setAutoEncodeBiterate(boolean autoEncodeBiterate) {
            this.autoEncodeBiterate = autoEncodeBiterate;
        }

        public int getEncodeFrameRate() {
            return encodeFrameRate;
        }

        public void setEncodeFrameRate(int encodeFrameRate) {
            this.encodeFrameRate = encodeFrameRate;
        }

        public List<Integer> getEncodeFrameRateList() {
            return encodeFrameRateList;
        }

        public void setEncodeFrameRateList(List<Integer> encodeFrameRateList) {
            this.encodeFrameRateList = encodeFrameRateList;
        }

        public boolean isAutoEncodeFrameRate() {
            return autoEncodeFrameRate;
        }

        public void setAutoEncodeFrameRate(boolean autoEncodeFrameRate) {
            this.autoEncodeFrameRate = autoEncodeFrameRate;
        }

        public String getEncodeResolution() {
            return encodeResolution;
        }

        public void setEncodeResolution(String encodeResolution) {
            this.encodeResolution = encodeResolution;
        }

        public List<String> getEncodeResolutionList() {
            return encodeResolutionList;
        }

        public void setEncodeResolutionList(List<String> encodeResolutionList) {
            this.encodeResolutionList = encodeResolutionList;
        }
    }

    /**
     * 录像编码类型
     */
    private String encodeType;
    private List<String> encodeTypeList;
    /**
     * Per-stream settings in the order given. clone() keeps that order and clones each element.
     */
    private List<StreamEncodeBean> streamEncode;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(String encodeType) {
        this.encodeType = encodeType;
    }

    public List<String> getEncodeTypeList() {
        return encodeTypeList;
    }

    public void setEncodeTypeList(List<String> encodeTypeList) {
        this.encodeTypeList = encodeTypeList;
    }

    public List<StreamEncodeBean> getStreamEncode() {
        return streamEncode;
    }

    public void setStreamEncode(List<StreamEncodeBean> streamEncode) {
        this.streamEncode = streamEncode;
    }

    /**
     * streamEncode prints through each StreamEncodeBean.toString, so one call shows the channel
     * and every stream.
     */
    @Override
    public String toString() {
        return "NVRVideoEncodeBean{" +
                "channel=" + channel +
                ", encodeType='" + encodeType + '\'' +
                ", encodeTypeList=" + encodeTypeList +
                ", streamEncode=" + streamEncode +
                '}';
    }

    /**
     * Produces a deep copy. encodeTypeList is copied into a new list, and every StreamEncodeBean
     * is cloned on its own, so edits to the copy's streams never reach this bean. Both
     * encodeTypeList and streamEncode must be non-null, or addAll or the for loop throws
     * NullPointerException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        NVRVideoEncodeBean nvrVideoEncodeBean = new NVRVideoEncodeBean();
        nvrVideoEncodeBean.channel = this.channel;
        nvrVideoEncodeBean.encodeType = this.encodeType;
        nvrVideoEncodeBean.encodeTypeList = new ArrayList<>();
        nvrVideoEncodeBean.encodeTypeList.addAll(this.encodeTypeList);
        nvrVideoEncodeBean.streamEncode = new ArrayList<>();
        // A null element here would throw NullPointerException on eac.clone(). The cast is needed
        // because StreamEncodeBean.clone() is declared to return Object.
        for(StreamEncodeBean eac : this.streamEncode){
            nvrVideoEncodeBean.streamEncode.add((StreamEncodeBean)eac.clone());
        }
        return nvrVideoEncodeBean  ;
    }
}
