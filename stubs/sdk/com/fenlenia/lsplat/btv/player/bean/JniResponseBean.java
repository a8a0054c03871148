// Stand-in for the device SDK's reply bean: one reply of the native library, sent as message
// 7827 (login, session_status, send_status, p2p_status, record_search, ...) or handed to a
// PlatformManager.DeviceSettingListener.
package com.fenlenia.lsplat.btv.player.bean;

import java.util.ArrayList;
import java.util.List;

public class JniResponseBean {
    private final String type;
    private final int responseCode;
    private final String jsonData;
    private int percent;
    private int playerId;
    private int dev_liveplay_code;
    private int HD = 1;
    private int BD = 1;
    private int Fluent = 1;
    private int highPpdCh;
    private int stream_id = -1;
    private List<RecordTimeBean> recordTimes = new ArrayList<>();

    public JniResponseBean(String type, int responseCode, String jsonData) {
        this.type = type;
        this.responseCode = responseCode;
        this.jsonData = jsonData;
    }

    public String getType() {
        return type;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getJsonData() {
        return jsonData;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * The play id of the player a stream reply belongs to; 0 for replies that belong to no
     * player.
     */
    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getDev_liveplay_code() {
        return dev_liveplay_code;
    }

    public int getHD() {
        return HD;
    }

    public int getBD() {
        return BD;
    }

    public int getFluent() {
        return Fluent;
    }

    public int getHighPpdCh() {
        return highPpdCh;
    }

    public int getStream_id() {
        return stream_id;
    }

    public void setStream_id(int stream_id) {
        this.stream_id = stream_id;
    }

    public List<RecordTimeBean> getRecordTimes() {
        return recordTimes;
    }

    public void setRecordTimes(List<RecordTimeBean> recordTimes) {
        this.recordTimes = recordTimes;
    }

    @Override
    public String toString() {
        return "JniResponseBean{type=" + type + ", responseCode=" + responseCode + ", percent=" + percent
                + ", playerId=" + playerId + ", jsonData=" + jsonData + '}';
    }
}
