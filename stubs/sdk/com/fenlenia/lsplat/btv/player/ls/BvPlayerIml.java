// Stand-in for the device SDK's stream player base: one stream session (play id) at a time, its
// state bits, sound, recording and snapshots, and the NativeHandler replies of its session.
// Subclasses send the stream commands (LSLivePlayer for live, LSPlaybackPlayer for the card).
package com.fenlenia.lsplat.btv.player.ls;

import android.os.Looper;
import android.os.Message;

import com.fenlenia.lsplat.HsPlayerControl;
import com.fenlenia.lsplat.btv.player.NativeHandler;
import com.fenlenia.lsplat.btv.player.bean.ImageInfo;
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;
import com.fenlenia.lsplat.hsplayer.PlayerIml;
import com.xc.hdscreen.view.GLPlayView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BvPlayerIml extends PlayerIml implements NativeHandler.NativeMsgListener {
    private static final AtomicInteger PLAY_IDS = new AtomicInteger();

    private volatile int playId;
    private volatile int currentStream;
    private GLPlayView playView;
    private boolean capturePending;

    /**
     * A playback player for playType 2, a live player otherwise.
     */
    public static BvPlayerIml create(int playType) {
        return playType == 2 ? new LSPlaybackPlayer() : new LSLivePlayer();
    }

    public void setPlayView(GLPlayView playView) {
        this.playView = playView;
    }

    /**
     * Sends the command that opens the stream of the current play id.
     */
    abstract void sendPlayCmd(int code);

    /**
     * Closes the stream; must end with releasePlayId.
     */
    abstract void sendCloseCmdIml(int code);

    /**
     * Closes the stream and opens it again.
     */
    abstract void reconnectCurrentPlay(int code);

    abstract boolean isPlayback();

    /**
     * The NativeHandler messages of this player's session, after the base handling.
     */
    public abstract void onChildHandleMsg(Message msg);

    int getPlayId() {
        return playId;
    }

    /**
     * Ends the session: the play id is dropped and the state becomes stopped.
     */
    void releasePlayId() {
        playId = 0;
        updateStatus(8);
    }

    int getCurrentStream() {
        return currentStream;
    }

    void setCurrentStream(int currentStream) {
        this.currentStream = currentStream;
    }

    /**
     * A device reached at a LAN address rather than through the platform.
     */
    boolean isLocalDevice() {
        String ip = getDevice().hsPlayerDeviceIP();
        return ip != null && !ip.isEmpty();
    }

    long getStartTime() {
        return getDevice().hsPlaybackStartTime();
    }

    long getEndTime() {
        return getDevice().hsPlaybackEndTime();
    }

    void postPlayerAction(Runnable action) {
        HsPlayerControl.getInstance().post(action, 0);
    }

    void postPlayError(int code) {
        NativeHandler.getInstance().post(() -> {
            if (getOnErrorListener() != null) {
                getOnErrorListener().onError(this, code, 0);
            }
        });
    }

    void postActionError(int code) {
        NativeHandler.getInstance().post(() -> {
            if (getOnErrorListener() != null) {
                getOnErrorListener().onError(this, 0, code);
            }
        });
    }

    /**
     * The state is set at once, so the calling thread reads it back; the listener hears of it on
     * the main thread.
     */
    void updateStatus(int status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            changeStatus(status);
        } else {
            setStatus((status & 4) > 0 ? status & ~2 : status);
            NativeHandler.getInstance().post(() -> changeStatus(status));
        }
    }

    /**
     * Opens a session unless one is open; the state is buffering until the device answers.
     */
    @Override
    public void start(long time) {
        if (playId > 0) {
            return;
        }
        playId = PLAY_IDS.incrementAndGet();
        currentStream = getDevice().hsPlayerStream();
        NativeHandler.getInstance().addHandleMsgListener(this);
        updateStatus(2);
        sendPlayCmd(0);
    }

    @Override
    public void stop(int code) {
        if (playId > 0) {
            sendCloseCmdIml(code);
        }
    }

    @Override
    public void switchSoundOn() {
        updateStatus(getStatus() | 0x10);
    }

    @Override
    public void switchSoundOff() {
        updateStatus(getStatus() & ~0x10);
    }

    /**
     * The stream carries no video here, so the recording is an empty file.
     */
    @Override
    public void startRecord(File file) {
        try {
            File dir = file.getParentFile();
            if ((dir != null && !dir.isDirectory() && !dir.mkdirs()) || (!file.exists() && !file.createNewFile())) {
                throw new IOException("cannot create " + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        updateStatus(getStatus() | 0x40);
    }

    @Override
    public void stopRecord() {
        stopRecordIml();
    }

    void stopRecordIml() {
        updateStatus(getStatus() & ~0x40);
    }

    @Override
    public void getCapture(String path) {
        File file = new File(path);
        if (file.isDirectory() || path.endsWith("/")) {
            file = new File(file, "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        ImageInfo info = new ImageInfo();
        info.setWidth(playView.getWidth());
        info.setHeight(playView.getHeight());
        info.setFileName(file.getName());
        info.setPath(file.getAbsolutePath());
        capturePending = true;
        playView.takePhoto(info);
    }

    @Override
    public void onHandleMsg(Message msg) {
        if (msg.what == 7827 && msg.obj instanceof JniResponseBean) {
            JniResponseBean reply = (JniResponseBean) msg.obj;
            if (playId <= 0 || reply.getPlayerId() != playId) {
                return;
            }
            if ("p2p_status".equals(reply.getType())) {
                if (reply.getResponseCode() != 0) {
                    releasePlayId();
                    postPlayError(reply.getResponseCode());
                } else if (isLoading()) {
                    changeStatus((getStatus() & ~0xB) | 4);
                }
            }
        } else if (msg.what == 7524 || msg.what == 7525) {
            if (!capturePending) {
                return;
            }
            capturePending = false;
        }
        onChildHandleMsg(msg);
    }

    @Override
    public void release() {
        stop(0);
        NativeHandler.getInstance().removeHandleMsgListener(this);
        super.release();
    }
}
