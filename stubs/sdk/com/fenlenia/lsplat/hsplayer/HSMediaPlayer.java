// Stand-in for the device SDK's media player: the app's handle on one stream (live, or playback
// of the device's card for play type 2) with its play view; listeners may be added several times.
// The streams are the simulated ones of the stand-in cloud; the view shows no video.
package com.fenlenia.lsplat.hsplayer;

import android.view.View;

import com.fenlenia.lsplat.HsPlayerControl;
import com.fenlenia.lsplat.btv.player.ls.BvPlayerIml;
import com.xc.hdscreen.view.GLPlayView;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HSMediaPlayer {
    private final List<IPlayer.OnErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final List<IPlayer.OnCaptureListener> captureListeners = new CopyOnWriteArrayList<>();
    private final List<IPlayer.OnInfoListener> infoListeners = new CopyOnWriteArrayList<>();
    private final List<IPlayer.OnPlayerStateChangedListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<IPlayer.OnRenderedFirstFrameListener> firstFrameListeners = new CopyOnWriteArrayList<>();
    private BvPlayerIml player;
    private int playType;
    private GLPlayView playView;
    private int videoScalingMode = 1;

    public View getPlayView() {
        if (playView == null) {
            playView = new GLPlayView(HsPlayerControl.getInstance().getApplicationContext());
        }
        return playView;
    }

    /**
     * The player of playType (2 playback, otherwise live) is made on first use or when the type
     * changes; a running stream of the old type is stopped.
     */
    public void setDataSource(IDevice device, int playType) {
        if (player == null || this.playType != playType) {
            if (player != null) {
                player.release();
            }
            this.playType = playType;
            player = BvPlayerIml.create(playType);
            player.setPlayView((GLPlayView) getPlayView());
            player.setVideoScalingMode(videoScalingMode);
            player.setOnErrorListener((p, what, extra) -> {
                for (IPlayer.OnErrorListener listener : errorListeners) listener.onError(p, what, extra);
            });
            player.setOnCaptureListener((success, path) -> {
                for (IPlayer.OnCaptureListener listener : captureListeners) listener.captureResult(success, path);
            });
            player.setOnPlayerStateChangedListener(state -> {
                for (IPlayer.OnPlayerStateChangedListener listener : stateListeners) listener.onPlayerStateChange(state);
                if ((state & 4) > 0 && (state & 0x100) == 0) {
                    for (IPlayer.OnRenderedFirstFrameListener listener : firstFrameListeners) listener.onRenderedFirstFrame();
                }
            });
            player.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void liveStreamInfo(int fluencySupport, int bdSupport, int hdSupport, int highPpdChSupport) {
                    for (IPlayer.OnInfoListener listener : infoListeners) {
                        listener.liveStreamInfo(fluencySupport, bdSupport, hdSupport, highPpdChSupport);
                    }
                }

                @Override
                public void liveCurrentStreamInfo(int currentStream) {
                    for (IPlayer.OnInfoListener listener : infoListeners) listener.liveCurrentStreamInfo(currentStream);
                }

                @Override
                public void playbackSearchRecordFiles(List<TVideoFile> fileList) {
                    for (IPlayer.OnInfoListener listener : infoListeners) listener.playbackSearchRecordFiles(fileList);
                }

                @Override
                public void playbackProcess(long currentTime) {
                    for (IPlayer.OnInfoListener listener : infoListeners) listener.playbackProcess(currentTime);
                }

                @Override
                public void rate(int rate) {
                    for (IPlayer.OnInfoListener listener : infoListeners) listener.rate(rate);
                }
            });
        }
        player.setDevice(device);
    }

    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
        if (player != null) {
            player.setVideoScalingMode(mode);
        }
    }

    public void addOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addOnCaptureListener(IPlayer.OnCaptureListener listener) {
        captureListeners.add(listener);
    }

    public void addOnInfoListener(IPlayer.OnInfoListener listener) {
        if (listener != null) {
            infoListeners.add(listener);
        }
    }

    public void removeOnInfoListener(IPlayer.OnInfoListener listener) {
        infoListeners.remove(listener);
    }

    public void addOnPlayerStateChangedListener(IPlayer.OnPlayerStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void addOnRenderedFirstFrameListener(IPlayer.OnRenderedFirstFrameListener listener) {
        firstFrameListeners.add(listener);
    }

    public void start() {
        if (player != null) player.start(0);
    }

    public void start(long time) {
        if (player != null) player.start(time);
    }

    public void start(long time, long targetTime) {
        if (player != null) player.start(time, targetTime);
    }

    public void stop() {
        if (player != null) player.stop(0);
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void rePlay() {
        if (player != null) player.rePlay(0);
    }

    public void seek(long time) {
        if (player != null) player.seek(time);
    }

    public void setRate(int rate) {
        if (player != null) player.setRate(rate);
    }

    public void switchStream(int quality) {
        if (player != null) player.switchStream(quality);
    }

    public void switchSoundOn() {
        if (player != null) player.switchSoundOn();
    }

    public void switchSoundOff() {
        if (player != null) player.switchSoundOff();
    }

    public void openTalk() {
        openTalk(0, 0);
    }

    public void openTalk(int talkMode, int sampleRate) {
        if (player != null) player.openTalk(talkMode, sampleRate);
    }

    public void stopTalk() {
        if (player != null) player.stopTalk();
    }

    public void startRecord(File file) {
        if (player != null) player.startRecord(file);
    }

    public void stopRecord() {
        if (player != null) player.stopRecord();
    }

    public void getCapture(String path) {
        if (player != null) player.getCapture(path);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        errorListeners.clear();
        captureListeners.clear();
        infoListeners.clear();
        stateListeners.clear();
        firstFrameListeners.clear();
    }
}
