/*
 * Abstract base for player implementations that holds the state every player shares: a status
 * bitmask, the decoded and requested video sizes, the attached device, the scaling mode and one
 * slot per listener type. Subclasses report state through changeStatus, which stores the mask and
 * forwards it to the state listener. The is* queries decode single bits of that same mask.
 * Listeners are attached through the setters and all dropped together by release.
 */
package com.fenlenia.lsplat.hsplayer;

public abstract class PlayerIml implements IPlayer {
    public int width;
    public int height;
    private int needWidth;
    private int needHeight;
    private IDevice device;
    /**
     * Defaults to 1; the value is only stored and returned here, so its meaning lies with whoever
     * reads getVideoScalingMode.
     */
    private int videoScalingMode = 1;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnRenderedFirstFrameListener onRenderedFirstFrameListener;
    private OnCaptureListener onCaptureListener;
    private OnPlayerStateChangedListener onPlayerStateChangedListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    /**
     * Bitmask of player flags. It starts at 1, a bit that none of the is* queries tests, so every
     * one of them returns false until a new status is set.
     */
    private int status = 1;
    /**
     * Held only around the write in changeStatus; getStatus and setStatus do not take it.
     */
    private final Object lock = new Object();

    /**
     * Bit 2, the one isLoading tests, is dropped whenever bit 4, the one isPlaying tests, is
     * present; then the mask is stored and passed to the state listener. Example: s = 6 becomes 4,
     * so isLoading turns false and isPlaying true. The listener runs outside the lock on the
     * caller's thread and is skipped when none is set.
     */
    public void changeStatus(int s) {
        int newStatus = s;
        // once playing, the loading flag is cleared
        if ((s & 4) > 0) {
            newStatus &= ~2;
        }
        synchronized (lock) {
            status = newStatus;
        }
        if (onPlayerStateChangedListener != null) {
            onPlayerStateChangedListener.onPlayerStateChange(newStatus);
        }
    }

    public IDevice getDevice() {
        return device;
    }

    public void setDevice(IDevice device) {
        this.device = device;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the mask as given: unlike changeStatus, it neither clears bit 2 when bit 4 is set nor
     * notifies the state listener.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * needWidth and needHeight are kept apart from width and height; this class only stores them
     * and never derives one pair from the other.
     */
    public int getNeedWidth() {
        return needWidth;
    }

    public void setNeedWidth(int needWidth) {
        this.needWidth = needWidth;
    }

    public int getNeedHeight() {
        return needHeight;
    }

    public void setNeedHeight(int needHeight) {
        this.needHeight = needHeight;
    }

    /**
     * Each query tests one bit of status: 4 playing, 2 loading, 0x40 recording, 0x20 talking, 0x80
     * NVR talking, 0x10 sound. Several bits can be set at once.
     */
    public boolean isPlaying() {
        return (status & 4) > 0;
    }

    public boolean isLoading() {
        return (status & 2) > 0;
    }

    public boolean isRecording() {
        return (status & 0x40) > 0;
    }

    public boolean isTalking() {
        return (status & 0x20) > 0;
    }

    public boolean isNVRTalking() {
        return (status & 0x80) > 0;
    }

    public boolean isSoundOn() {
        return (status & 0x10) > 0;
    }

    public OnSeekCompleteListener getOnSeekCompleteListener() {
        return onSeekCompleteListener;
    }

    public OnVideoSizeChangedListener getOnVideoSizeChangedListener() {
        return onVideoSizeChangedListener;
    }

    public OnRenderedFirstFrameListener getOnRenderedFirstFrameListener() {
        return onRenderedFirstFrameListener;
    }

    public OnCaptureListener getOnCaptureListener() {
        return onCaptureListener;
    }

    public OnPlayerStateChangedListener getOnPlayerStateChangedListener() {
        return onPlayerStateChangedListener;
    }

    public OnInfoListener getOnInfoListener() {
        return onInfoListener;
    }

    public OnErrorListener getOnErrorListener() {
        return onErrorListener;
    }

    public OnCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener) {
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.onVideoSizeChangedListener = onVideoSizeChangedListener;
    }

    @Override
    public void setOnCaptureListener(OnCaptureListener onCaptureListener) {
        this.onCaptureListener = onCaptureListener;
    }

    @Override
    public void setOnRenderedFirstFrameListener(OnRenderedFirstFrameListener onRenderedFirstFrameListener) {
        this.onRenderedFirstFrameListener = onRenderedFirstFrameListener;
    }

    @Override
    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener onPlayerStateChangedListener) {
        this.onPlayerStateChangedListener = onPlayerStateChangedListener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    @Override
    public void setVideoScalingMode(int mode) {
        this.videoScalingMode = mode;
    }

    @Override
    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    @Override
    public void setVRMode(int vrMode) {

    }


    @Override
    public void release() {
        this.onCompletionListener = null;
        this.onErrorListener = null;
        this.onInfoListener = null;
        this.onPlayerStateChangedListener = null;
        this.onRenderedFirstFrameListener = null;
        this.onSeekCompleteListener = null;
        this.onVideoSizeChangedListener = null;
        this.onCaptureListener = null;
    }
}
