// Stand-in for the device SDK's record-search result holder kept by the playback player.
package com.fenlenia.lsplat.btv.player.bean;

public class SearchTimeResult {
    private int playerId;
    private JniResponseBean response;

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public JniResponseBean getResponse() {
        return response;
    }

    public void setResponse(JniResponseBean response) {
        this.response = response;
    }
}
