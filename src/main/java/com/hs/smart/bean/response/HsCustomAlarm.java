/*
 * Describes one recorded alarm sound by its id, display name and address, filled through the
 * setters.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

/**
 * A custom alarm sound the user recorded for a device.
 */
public class HsCustomAlarm implements Serializable {

    /**
     * Boxed, so it stays null while no id has been set.
     */
    private Integer dav_id;
    private String name;
    private String url;

    public Integer getDav_id() {
        return dav_id;
    }

    public void setDav_id(Integer dav_id) {
        this.dav_id = dav_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
