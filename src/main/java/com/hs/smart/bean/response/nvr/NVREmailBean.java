/*
 * Holds the single mail address field that an NVR's mail setting reads or writes.
 */
package com.hs.smart.bean.response.nvr;

/**
 * The security mail address of an NVR.
 */
public class NVREmailBean {

    private String newEmail;

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }
}
