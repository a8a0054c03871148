/*
 * Names one language choice, with its list position and whether it is selected. The no-argument
 * constructor leaves name as an empty string, not null.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class DeviceLanguageBean implements Serializable {

    public String name = "";
    public int position;
    public boolean isSelect;

    public DeviceLanguageBean() {

    }

    public DeviceLanguageBean(String name, int position, boolean isSelect) {
        this.name = name;
        this.position = position;
        this.isSelect = isSelect;
    }
}
