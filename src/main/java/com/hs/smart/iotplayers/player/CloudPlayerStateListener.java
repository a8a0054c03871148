/*
 * Receives error, completion, buffering and position events from a cloud video player, with times
 * in milliseconds.
 */
package com.hs.smart.iotplayers.player;

public interface CloudPlayerStateListener {

    /**
     * 播放出错了
     */
    void playerError();

    /**
     * 播放完成
     */
    void playComplete();

    /**
     * 缓存更新
     */
    void onBufferingUpdate(long curMs, long durMs);

    /**
     * 播放回调
     */
    void onPlayerProcess(long startMs);

    /**
     * 开始缓存
     */
    void startBuffering();
}
