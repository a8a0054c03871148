/*
 * Holds one message record as public string fields plus UI flags (selected, hasDelete,
 * areContentsTheSame). Accessors turn "0"/other flag strings into booleans and digit strings into
 * numbers, falling back to a default when a field is not all digits.
 */
package com.hs.smart.bean.response.ownmessage;

import java.io.Serializable;

public class OwnMessageBean implements Serializable {
    public String iot_id;
    public String am_id;
    public String is_read;
    public String content;
    public String alarm_time; //时间
    public String type;
    public String pic; //报警图片
    public String device_id;
    public String channel;
    public String device_name;
    public String area_id;
    public String is_master;
    public boolean selected; // 是否选择

    public boolean hasDelete = false;//是否去删除
    public boolean areContentsTheSame = true;

    private String videoUrl;

    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
    }

    /**
     * Any value other than "0", such as "1" or "yes", counts as true. A null is_master throws
     * NullPointerException.
     */
    public boolean isMaster() {
        return !is_master.equals("0");
    }

    public boolean isRead() {
        return !is_read.equals("0");
    }

    public void setRead(boolean read) {
        if(read){
            this.is_read = "1";
        }else {
            this.is_read = "0";
        }
    }

    public int getType(){
        if(isNumeric(type)){
            return Integer.parseInt(type);
        }
        return 0;
    }

    /**
     * alarm_time is read as seconds and multiplied by 1000L to give milliseconds, so "60" gives
     * 60000. If the field is non-numeric the current time is returned. A digit string beyond int
     * range makes Integer.parseInt throw NumberFormatException.
     */
    public long getBeginTime(){
        if(isNumeric(alarm_time)){
            return Integer.parseInt(alarm_time) * 1000L;
        }
        return System.currentTimeMillis();
    }

    /**
     * Accepts only non-empty strings made entirely of digits, checked from the last character
     * back. "-5" therefore fails, and getType() returns 0 for it.
     */
    private boolean isNumeric(String content){
        if (content == null || content.isEmpty()) {
            return false;
        }
        for (int i = content.length(); --i >= 0; ) {
            if (!Character.isDigit(content.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public int getAmid(){
        if(isNumeric(am_id)){
            return Integer.parseInt(am_id);
        }
        return 0;
    }
}
