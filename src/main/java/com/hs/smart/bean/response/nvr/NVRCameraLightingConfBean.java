/*
 * Holds one light mode beside a list of integer modes, as public fields that also have getters and
 * setters, with no check tying the value to the list.
 */
package com.hs.smart.bean.response.nvr;

import java.util.List;

/**
 * 灯光配置 bean
 */

public class NVRCameraLightingConfBean {

    public int lightMode;
    public List<Integer> lightModeList;

    public int getLightMode() {
        return lightMode;
    }

    public void setLightMode(int lightMode) {
        this.lightMode = lightMode;
    }

    public List<Integer> getLightModeList() {
        return lightModeList;
    }

    public void setLightModeList(List<Integer> lightModeList) {
        this.lightModeList = lightModeList;
    }
}
