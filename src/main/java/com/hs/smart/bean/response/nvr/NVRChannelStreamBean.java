/*
 * Describes a channel's encoding streams as a channel number plus a list of StreanmEncodeBean
 * entries, each tagged with its own streamNo. Each entry pairs current bitrate, frame rate and
 * resolution values with lists of values, plus auto flags for bitrate and frame rate. All fields
 * are public and also have getters and setters. Lists are stored by reference, and nothing checks
 * values or streamNo uniqueness.
 */
package com.hs.smart.bean.response.nvr;

import java.util.List;

/**
 *  通道的 码流  bean
 */

public class NVRChannelStreamBean {

    public int channel;
    public List<StreanmEncodeBean> streanmEncodesBean;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public List<StreanmEncodeBean> getStreanmEncodesBean() {
        return streanmEncodesBean;
    }

    public void setStreanmEncodesBean(List<StreanmEncodeBean> streanmEncodesBean) {
        this.streanmEncodesBean = streanmEncodesBean;
    }

    /**
     * Settings for one stream, identified by streamNo. Two entries with the same streamNo are both
     * kept in the outer list.
     */
    public static class StreanmEncodeBean {

        public int streamNo;
        /**
         * The auto flag is held beside the number; setting it true does not clear or change
         * encodeBiterate, and the same holds for encodeFrameRate and its flag.
         */
        public int encodeBiterate;
        public List<Integer> encodeBiterateList;
        public boolean autoEncodeBiterate;
        public int encodeFrameRate;
        public List<Integer> encodeFrameRateList;
        public boolean autoEncodeFrameRate;
        /**
         * Resolution is held as text, a String with a list of Strings, unlike the integer bitrate
         * and frame rate.
         */
        public String encodeResolution;
        public List<String> encodeResolutionList;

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

        public List<Integer> getEncodeBiterateList() {
            return encodeBiterateList;
        }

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
}
