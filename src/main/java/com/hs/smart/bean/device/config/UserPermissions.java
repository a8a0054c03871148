/*
 * Holds only a private userId field, with no accessors.
 */
package com.hs.smart.bean.device.config;

public class UserPermissions {
    private String userId;
}
