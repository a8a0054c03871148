/*
 * Holds a device's identifiers, model data, image strings and cloud storage state. Most fields are
 * public and also have plain getters and setters. The one private field, hasUsedCloudStorage, is
 * stored as a string and read only as a boolean. device_model_token and device_promptTone start at
 * an empty string and 1 instead of the Java defaults.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class DeviceTypesBean implements Serializable {

    public String deviceId;
    public boolean used_cloud_storage;
    public String dp_id;
    public int cloud_storage_status;
    /**
     * Set only through its setter; its raw text is never returned, only the boolean test below.
     */
    private String hasUsedCloudStorage;
    public String small;
    public String large;
    public String reset;
    public String model_description;
    public String device_model;
    public String device_model_token = "";
    /**
     * Starts at 1, not 0, so a bean that never has this field set still reports 1.
     */
    public int device_promptTone=1;

    /**
     * True only when the stored string is exactly notnull. Null, an empty string or any other
     * text, including another letter case such as NOTNULL, gives false.
     */
    public boolean hasUsedCloudStorage() {
        return hasUsedCloudStorage != null && "notnull".equals(hasUsedCloudStorage);
    }

    public void setHasUsedCloudStorage(String hasUsedCloudStorage) {
        this.hasUsedCloudStorage = hasUsedCloudStorage;
    }

    public boolean isUsed_cloud_storage() {
        return used_cloud_storage;
    }

    public void setUsed_cloud_storage(boolean used_cloud_storage) {
        this.used_cloud_storage = used_cloud_storage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDp_id() {
        return dp_id;
    }

    public void setDp_id(String dp_id) {
        this.dp_id = dp_id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getModel_description() {
        return model_description;
    }


    public void setModel_description(String model_description) {
        this.model_description = model_description;
    }


    public String device_type;

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }



}
