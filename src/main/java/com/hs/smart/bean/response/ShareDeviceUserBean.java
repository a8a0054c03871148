/*
 * Serializable holder for one shared-device record. All seven fields are public, mutable and
 * unchecked. toString prints every field, quoting the four strings but not bindTime, status or
 * owned.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

/**
 * 设备分享 谁跟我分享的设备返回结果
 */
public class ShareDeviceUserBean implements Serializable{
    public String description;
    public String identityAlias;
    public String iotId;
    public String identityId; // 用户id
    public long bindTime;
    public int status;
    public int owned;

    @Override
    public String toString() {
        return "ShareDeviceUserBean{" +
                "description='" + description + '\'' +
                ", identityAlias='" + identityAlias + '\'' +
                ", iotId='" + iotId + '\'' +
                ", identityId='" + identityId + '\'' +
                ", bindTime=" + bindTime +
                ", status=" + status +
                ", owned=" + owned +
                '}';
    }
}
