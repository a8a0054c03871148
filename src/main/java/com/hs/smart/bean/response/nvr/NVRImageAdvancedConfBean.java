/*
 * Wraps image adjustment values in a nested BaseBean. BaseBean holds brightness, contrast,
 * saturation and sharpness, each with its own Min and Max field. All values are public ints with
 * getters and setters, and nothing checks them against each other.
 */
package com.hs.smart.bean.response.nvr;

/**
 * 图片属性配置 bean
 */

public class NVRImageAdvancedConfBean {

    /**
     * Null until assigned. The outer class has no getter or setter, so callers read and write this
     * field directly.
     */
    public BaseBean baseBean;

    /**
     * Each of the four values sits beside its Min and Max, but the setters store any int. A value
     * outside its bounds, or a Min above its Max, is kept as given. For example,
     * setBrightness(150) with brightnessMax 100 leaves brightness at 150.
     */
    public static class BaseBean {

        public int brightness;
        public int brightnessMin;
        public int brightnessMax;
        public int contrast;
        public int contrastMin;
        public int contrastMax;
        public int saturation;
        public int saturationMin;
        public int saturationMax;
        public int sharpness;
        public int sharpnessMin;
        public int sharpnessMax;

        public int getBrightness() {
            return brightness;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public int getBrightnessMin() {
            return brightnessMin;
        }

        public void setBrightnessMin(int brightnessMin) {
            this.brightnessMin = brightnessMin;
        }

        public int getBrightnessMax() {
            return brightnessMax;
        }

        public void setBrightnessMax(int brightnessMax) {
            this.brightnessMax = brightnessMax;
        }

        public int getContrast() {
            return contrast;
        }

        public void setContrast(int contrast) {
            this.contrast = contrast;
        }

        public int getContrastMin() {
            return contrastMin;
        }

        public void setContrastMin(int contrastMin) {
            this.contrastMin = contrastMin;
        }

        public int getContrastMax() {
            return contrastMax;
        }

        public void setContrastMax(int contrastMax) {
            this.contrastMax = contrastMax;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        public int getSaturationMin() {
            return saturationMin;
        }

        public void setSaturationMin(int saturationMin) {
            this.saturationMin = saturationMin;
        }

        public int getSaturationMax() {
            return saturationMax;
        }

        public void setSaturationMax(int saturationMax) {
            this.saturationMax = saturationMax;
        }

        public int getSharpness() {
            return sharpness;
        }

        public void setSharpness(int sharpness) {
            this.sharpness = sharpness;
        }

        public int getSharpnessMin() {
            return sharpnessMin;
        }

        public void setSharpnessMin(int sharpnessMin) {
            this.sharpnessMin = sharpnessMin;
        }

        public int getSharpnessMax() {
            return sharpnessMax;
        }

        public void setSharpnessMax(int sharpnessMax) {
            this.sharpnessMax = sharpnessMax;
        }
    }
}
