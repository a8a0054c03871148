// Stand-in for the device SDK's live player: asks the simulated device for its live stream and
// reports the stream qualities it offers; no video is decoded.
package com.fenlenia.lsplat.btv.player.ls;

import android.os.Message;

import com.fenlenia.lsplat.btv.player.bean.ImageInfo;
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;
import com.xc.p2pVideo.NativeMediaPlayer;

import java.util.HashMap;
import java.util.Map;

class LSLivePlayer extends BvPlayerIml {
    private boolean isShouldRePlay = false;

    @Override
    void sendPlayCmd(int code) {
        postPlayerAction(() -> {
            int player = getPlayId();
            if (player <= 0) return;
            Map<String, Object> map = new HashMap<>();
            map.put("cmd", "cmd_play_live_video");
            map.put("device_id", getDevice().hsPlayerDevicePlatformId());
            map.put("channel_id", getDevice().hsPlayerDeviceChannel() - 1);
            map.put("lens_id", getDevice().hsPlayLens());
            map.put("stream_id", getCurrentStream());
            map.put("dev_username", getDevice().hsPlayerDeviceAccount());
            map.put("dev_passwd", getDevice().hsPlayerDevicePassword());
            NativeMediaPlayer.JniSendJsonReqToPlatformV2Iml(getDevice().hsPlayerDevicePlatformId(),
                    JniRequestUtils.getRequestToJni(map), getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, player);
        });
    }

    @Override
    void sendCloseCmdIml(int code) {
        postPlayerAction(() -> {
            if (isRecording()) {
                stopRecordIml();
            }
            releasePlayId();
            if (isShouldRePlay) {
                isShouldRePlay = false;
                start(0);
            }
        });
    }

    @Override
    void reconnectCurrentPlay(int code) {
        if (getPlayId() <= 0) return;
        isShouldRePlay = true;
        stop(code);
    }

    @Override
    boolean isPlayback() {
        return false;
    }

    @Override
    public void onChildHandleMsg(Message msg) {
        if (msg.what == 7524) {
            if (getOnCaptureListener() != null) {
                getOnCaptureListener().captureResult(true, ((ImageInfo) msg.obj).getImgPath());
            }
        } else if (msg.what == 7525) {
            if (getOnCaptureListener() != null) {
                getOnCaptureListener().captureResult(false, "");
            }
        } else if (msg.what == 7827 && msg.obj instanceof JniResponseBean) {
            JniResponseBean reply = (JniResponseBean) msg.obj;
            if ("p2p_status".equals(reply.getType()) && reply.getResponseCode() == 0 && getOnInfoListener() != null) {
                // The simulated devices offer the fluent, BD and HD streams.
                getOnInfoListener().liveStreamInfo(1, 1, 1, 0);
                getOnInfoListener().liveCurrentStreamInfo(getCurrentStream());
            }
        }
    }

    @Override
    public void start(long time, long targetTime) {
        start(time);
    }

    /**
     * Opens the stream again with the new quality.
     */
    @Override
    public void switchStream(int quality) {
        setCurrentStream(quality);
        reconnectCurrentPlay(0);
    }

    @Override
    public void pause() {
        updateStatus(getStatus() | 0x100);
    }

    @Override
    public void rePlay(int code) {
        updateStatus(getStatus() & ~0x100);
    }

    @Override
    public void seek(long time) {
    }

    @Override
    public void setRate(int rate) {
    }

    @Override
    public void openTalk(int openType, int code) {
        if (isPlaying()) {
            updateStatus(getStatus() | 0x20);
        }
    }

    @Override
    public void stopTalk() {
        updateStatus(getStatus() & ~0x20);
    }

    /**
     * The app turns the camera through HsDeviceRequest.ptzAction.
     */
    @Override
    public void ptz(int type, int speed) {
    }

    @Override
    public void openNVRCall() {
    }

    @Override
    public void stopNVRCall() {
    }
}
