/*
 * Describes one NVR user for its user commands; it is read and written through plain getters and
 * setters.
 */
package com.hs.smart.bean.response;

/**
 * A user account on an NVR, as its user commands name it.
 */
public class DeviceUserInfo {

    private String userId;
    private String username;
    /**
     * An int, so a level that is never set reads as 0.
     */
    private int userLevel;
    private String password;
    private String oldPassword;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
