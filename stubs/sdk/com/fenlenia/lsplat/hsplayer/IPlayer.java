// Stand-in for the device SDK's player interface. State bits: 1 and 8 stopped, 2 buffering,
// 4 playing, 0x10 sound on, 0x20 talking, 0x40 recording, 0x80 NVR call, 0x100 paused.
package com.fenlenia.lsplat.hsplayer;

import java.io.File;
import java.util.List;

public interface IPlayer {

    interface OnSeekCompleteListener {
        void onSeekComplete(IPlayer player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IPlayer player, int width, int height);
    }

    interface OnRenderedFirstFrameListener {
        void onRenderedFirstFrame();
    }

    interface OnCaptureListener {
        void captureResult(boolean success, String path);
    }

    interface OnPlayerStateChangedListener {
        void onPlayerStateChange(int state);
    }

    interface OnInfoListener {
        void liveStreamInfo(int fluencySupport, int bdSupport, int hdSupport, int highPpdChSupport);

        void liveCurrentStreamInfo(int currentStream);

        void playbackSearchRecordFiles(List<TVideoFile> fileList);

        void playbackProcess(long currentTime);

        void rate(int rate);
    }

    /**
     * what is a play error, extra an error of a control action (talk, pause, speed).
     */
    interface OnErrorListener {
        void onError(IPlayer player, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(IPlayer player);
    }

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnCaptureListener(OnCaptureListener listener);

    void setOnRenderedFirstFrameListener(OnRenderedFirstFrameListener listener);

    void setOnPlayerStateChangedListener(OnPlayerStateChangedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setVideoScalingMode(int mode);

    int getVideoScalingMode();

    void setVRMode(int vrMode);

    /**
     * Live: time is ignored. Playback: the day's recordings are searched and played from the
     * latest event.
     */
    void start(long time);

    /**
     * Playback from time, seeking to targetTime.
     */
    void start(long time, long targetTime);

    void stop(int code);

    void pause();

    void rePlay(int code);

    void seek(long time);

    void setRate(int rate);

    void switchStream(int quality);

    void switchSoundOn();

    void switchSoundOff();

    void openTalk(int openType, int code);

    void stopTalk();

    void ptz(int type, int speed);

    void openNVRCall();

    void stopNVRCall();

    void startRecord(File file);

    void stopRecord();

    /**
     * Writes a snapshot to path (a file, or a directory to put one in); the capture listener gets
     * the result.
     */
    void getCapture(String path);

    void release();
}
