/*
 * Holds one message picture as strings: device and event ids, the capture time as given and in
 * UTC, a picture id, and full and thumbnail links.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class MessagePictureBean implements Serializable {

    public String iotId;
    public String eventId;
    public String pictureTime;
    public String alarmPicId;
    public String picUrl;
    public String thumbUrl;
    public String pictureTimeUTC;

    /**
     * Prints all seven fields in declaration order, each quoted; a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "MessagePictureBean{" +
                "iotId='" + iotId + '\'' +
                ", eventId='" + eventId + '\'' +
                ", pictureTime='" + pictureTime + '\'' +
                ", alarmPicId='" + alarmPicId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", pictureTimeUTC='" + pictureTimeUTC + '\'' +
                '}';
    }
}
