// Stand-in for the device SDK's live player: asks the simulated device for its live stream, reports
// the stream qualities it offers and passes intercom on to it; no video or sound is carried.
package com.fenlenia.lsplat.btv.player.ls;

import android.os.Message;

import com.fenlenia.lsplat.btv.player.bean.ImageInfo;
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;
import com.xc.p2pVideo.NativeMediaPlayer;

import org.json.JSONException;
import org.json.JSONObject;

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
            map.put("stream_id", getCurrentStream());
            map.put("dev_username", getDevice().hsPlayerDeviceAccount());
            map.put("dev_passwd", getDevice().hsPlayerDevicePassword());
            sendToDevice(map, player);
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
                // The device names the streams it offers in its answer to the play command.
                JSONObject streams;
                try {
                    streams = new JSONObject(reply.getJsonData());
                } catch (JSONException e) {
                    streams = new JSONObject();
                }
                getOnInfoListener().liveStreamInfo(streams.optInt("fluency_support"), streams.optInt("bd_support"),
                        streams.optInt("hd_support"), streams.optInt("hdpicture_support"));
                getOnInfoListener().liveCurrentStreamInfo(streams.optInt("stream_id", getCurrentStream()));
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
            sendDeviceCmd("cmd_start_talk");
            updateStatus(getStatus() | 0x20);
        }
    }

    @Override
    public void stopTalk() {
        sendDeviceCmd("cmd_stop_talk");
        updateStatus(getStatus() & ~0x20);
    }

    /**
     * Sends cmd to the device of the stream, as the app sends its PTZ commands: no answer is awaited.
     */
    private void sendDeviceCmd(String cmd) {
        postPlayerAction(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("cmd", cmd);
            sendToDevice(map, 0);
        });
    }

    /** Sends the request, with the stream's device, channel and lens added, to that device for the player. */
    private void sendToDevice(Map<String, Object> map, int player) {
        map.put("device_id", getDevice().hsPlayerDevicePlatformId());
        map.put("channel_id", getDevice().hsPlayerDeviceChannel() - 1);
        map.put("lens_id", getDevice().hsPlayLens());
        NativeMediaPlayer.JniSendJsonReqToPlatformV2Iml(getDevice().hsPlayerDevicePlatformId(),
                JniRequestUtils.getRequestToJni(map), getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, player);
    }

    /**
     * The app turns the camera through HsDeviceRequest.ptzAction.
     */
    @Override
    public void ptz(int type, int speed) {
    }

    @Override
    public void openNVRCall() {
        if (isPlaying()) {
            sendDeviceCmd("cmd_start_nvr_call");
            updateStatus(getStatus() | 0x80);
        }
    }

    @Override
    public void stopNVRCall() {
        sendDeviceCmd("cmd_stop_nvr_call");
        updateStatus(getStatus() & ~0x80);
    }
}
