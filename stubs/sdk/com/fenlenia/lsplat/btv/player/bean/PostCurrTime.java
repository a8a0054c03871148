// Stand-in for the device SDK's playback progress report (message 4615): the time shown by a
// playback stream, in milliseconds as text.
package com.fenlenia.lsplat.btv.player.bean;

public class PostCurrTime {
    private final int playerId;
    private final String currentTime;

    public PostCurrTime(int playerId, String currentTime) {
        this.playerId = playerId;
        this.currentTime = currentTime;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getCurrentTime() {
        return currentTime;
    }
}
