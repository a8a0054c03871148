// Stand-in for the device SDK's JNI boundary (the native P2P video library, not available here).
// Each call is carried to the simulated devices of the stand-in cloud (SimDeviceLink); replies come
// back as NativeHandler messages: 7827 with a JniResponseBean, 4615 with a PostCurrTime. The
// recorded streams of playback are simulated here: a clock per player that reports progress once
// a second and "file_end" at the end of the requested segment; no video is decoded.
package com.xc.p2pVideo;

import android.util.Log;

import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;
import com.fenlenia.lsplat.btv.player.bean.PostCurrTime;
import com.fenlenia.lsplat.btv.player.bean.RecordTimeBean;
import com.fenlenia.lsplat.btv.player.PlatformManager;
import com.fenlenia.lsplat.hsplayer.Code;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class NativeMediaPlayer {

    public static int isCanShowLog = 1;

    private static final NativeMediaPlayer INSTANCE = new NativeMediaPlayer();

    private static final int MSG_RESPONSE = 7827;
    private static final int MSG_PLAY_TIME = 4615;
    /** Failure codes of the device SDK for a LAN device. */
    private static final int LAN_CONNECT_FAILED = 200;
    private static final int PLAYBACK_PAUSE_FAILED = 432;
    private static final int PLAYBACK_RESUME_FAILED = 435;
    private static final int PLAYBACK_SPEED_FAILED = 438;

    private static final ScheduledExecutorService STREAM_CLOCK = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "p2p-stream-clock");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Integer, RecordStream> RECORD_STREAMS = new ConcurrentHashMap<>();

    /**
     * One playback stream: the shown time moves 2^rate seconds per second while not paused (rate
     * is the app's speed step: 0 normal, 1 double, -1 half...).
     */
    private static final class RecordStream {
        final int playerId;
        volatile long time;
        volatile long end;
        volatile int rate = 0;
        volatile boolean paused;
        ScheduledFuture<?> clock;

        RecordStream(int playerId) {
            this.playerId = playerId;
        }

        void tick() {
            if (paused) {
                return;
            }
            time = Math.min(end, time + (long) (1000 * Math.pow(2, rate)));
            SimDeviceLink.send(MSG_PLAY_TIME, new PostCurrTime(playerId, String.valueOf(time)));
            if (time >= end) {
                clock.cancel(false);
                SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("file_end", 0, "", playerId));
            }
        }
    }

    public static NativeMediaPlayer getInstance() {
        return INSTANCE;
    }

    public static void JniEnableDebugLog(int enable) {
        SimDeviceLink.debugLog = enable != 0;
    }

    /**
     * Signs the platform in again as userId; the result comes as a "login" message.
     */
    public static void JniChangeLoginUserName(String userId) {
        PlatformManager.getInstance().login(userId);
    }

    /**
     * Every request opens its own exchange with the simulated device, so no session is kept to
     * delete.
     */
    public static void JniDeleteDevSession(String deviceId) {
    }

    public static void JniDeleteDevLocalSession(String deviceId) {
    }

    public static void JniDeleteAllLocalDevices() {
    }

    /**
     * The devices on the local network, as {"devices":[{DEVICE_TYPE, DevChannelNum, device_id,
     * dev_local_ip, dev_local_port, DevBindSta}]}; "" when the search fails. Blocks the caller.
     */
    public static String JniGetLocalDevices() {
        try {
            return SimDeviceLink.post("/sim/device/local", new JSONObject()).toString();
        } catch (IOException e) {
            Log.w("NativeMediaPlayer", "local device search failed: " + e.getMessage());
            return "";
        }
    }

    /**
     * Opens a session with a LAN device; a "session_status" reply follows, code 0 when the device
     * is among the local devices.
     */
    public static void JniSendLocalJsonReqToPlatformV2(String deviceId, String json) {
        SimDeviceLink.run(() -> {
            int code = LAN_CONNECT_FAILED;
            try {
                JSONObject request = SimDeviceLink.parse(json);
                String address = request.optString("dev_local_ip") + ":" + request.optInt("dev_local_port");
                JSONArray devices = SimDeviceLink.post("/sim/device/local", new JSONObject()).optJSONArray("devices");
                for (int i = 0; devices != null && i < devices.length(); i++) {
                    JSONObject device = devices.getJSONObject(i);
                    String deviceAddress = device.optString("dev_local_ip") + ":" + device.optInt("dev_local_port");
                    if (device.optString("device_id").equals(deviceId) || deviceAddress.equals(address)) {
                        code = 0;
                    }
                }
            } catch (IOException | JSONException | SimDeviceLink.DeviceException e) {
                Log.w("NativeMediaPlayer", "local session failed: " + e.getMessage());
            }
            SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("session_status", code, "", 0));
        });
    }

    /**
     * Passes json to the device; its reply comes as a "p2p_status" message for requestId (the play
     * id of a player, or 0). An unreachable device answers 400 (unknown) or the offline code.
     */
    public static void JniSendJsonReqToPlatformV2Iml(String deviceId, String json, int batteryPowered, int requestId) {
        SimDeviceLink.run(() -> {
            try {
                JSONObject reply = SimDeviceLink.deviceCommand(deviceId, SimDeviceLink.parse(json));
                SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("p2p_status", 0, reply.toString(), requestId));
            } catch (SimDeviceLink.DeviceException e) {
                SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("p2p_status", streamError(e), "", requestId));
            }
        });
    }

    /**
     * Gives a device on the LAN (ipPort) the Wi-Fi to join and the pairing code; a "send_status"
     * reply follows, code 0 when the device took it.
     */
    public static void JniSendWifiInfo(String ssid, String bssid, String pwd, String random, String ipPort,
                                       String userId, int broadcast) {
        SimDeviceLink.run(() -> {
            int code;
            try {
                JSONObject body = new JSONObject();
                body.put("ssid", ssid);
                body.put("bssid", bssid);
                body.put("pwd", pwd);
                body.put("random", random);
                body.put("ip_port", ipPort);
                body.put("user_id", userId);
                code = SimDeviceLink.post("/sim/device/wifi", body).optInt("code", 0) == 0 ? 0 : LAN_CONNECT_FAILED;
            } catch (IOException | JSONException e) {
                code = LAN_CONNECT_FAILED;
            }
            SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("send_status", code, "", 0));
        });
    }

    /**
     * The simulated devices take the Wi-Fi from JniSendWifiInfo directly, so nothing is broadcast.
     */
    public static void JniStopBroadcastWifiInfo() {
    }

    /**
     * Searches the device's card (the simulated device counts in seconds, the app in
     * milliseconds); a "record_search" reply with the segments follows, or a "p2p_status" failure
     * when the device can't be reached.
     */
    public static void JniGetRecordSearchReqIml(String deviceId, String json, int playerId, int batteryPowered, int code) {
        SimDeviceLink.run(() -> {
            try {
                JSONObject request = SimDeviceLink.parse(json);
                JSONObject body = new JSONObject();
                body.put("device_id", deviceId);
                body.put("channel", request.optInt("channel_id"));
                body.put("start", request.optLong("start_time") / 1000);
                body.put("end", request.optLong("end_time") / 1000);
                JSONObject reply = SimDeviceLink.checked(SimDeviceLink.post("/sim/device/records", body));
                List<RecordTimeBean> records = new ArrayList<>();
                JSONArray found = reply.optJSONArray("records");
                for (int i = 0; found != null && i < found.length(); i++) {
                    JSONObject record = found.getJSONObject(i);
                    records.add(new RecordTimeBean(record.getLong("start") * 1000, record.getLong("end") * 1000,
                            record.optInt("type")));
                }
                JniResponseBean bean = SimDeviceLink.reply("record_search", 0, reply.toString(), playerId);
                bean.setRecordTimes(records);
                SimDeviceLink.send(MSG_RESPONSE, bean);
            } catch (IOException | JSONException e) {
                SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("p2p_status", Code.NVR_OFFLINE, "", playerId));
            } catch (SimDeviceLink.DeviceException e) {
                SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("p2p_status", streamError(e), "", playerId));
            }
        });
    }

    /**
     * Plays the recorded segment start_time..end_time of json: "p2p_status" and
     * "record_playing_percent" replies, then progress messages.
     */
    public static void JniPlayRecordStreamIml(int playerId, String json, int batteryPowered, int code) {
        SimDeviceLink.run(() -> openRecordStream(playerId, json));
    }

    /**
     * Moves the stream of playerId to the segment of json, opening it again if it had ended.
     */
    public static void JniSkipRecordStreamIml(int playerId, String json, int batteryPowered, int code, int seek) {
        SimDeviceLink.run(() -> openRecordStream(playerId, json));
    }

    public static void JniStopRecordStream(int playerId, String json, int batteryPowered, int reConnect) {
        SimDeviceLink.run(() -> {
            RecordStream stream = RECORD_STREAMS.remove(playerId);
            if (stream != null) {
                stream.clock.cancel(false);
            }
        });
    }

    public static void JniRecordVideoPauseIml(int playerId, String json, int batteryPowered, int code) {
        SimDeviceLink.run(() -> {
            RecordStream stream = reachedStream(playerId, json);
            if (stream != null) {
                stream.paused = true;
            }
            SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("pause_record",
                    stream != null ? 0 : PLAYBACK_PAUSE_FAILED, "", playerId));
        });
    }

    public static void JniRecordVideoResumeIml(int playerId, String json, int batteryPowered, int code) {
        SimDeviceLink.run(() -> {
            RecordStream stream = reachedStream(playerId, json);
            if (stream != null) {
                stream.paused = false;
            }
            SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("resume_record",
                    stream != null ? 0 : PLAYBACK_RESUME_FAILED, "", playerId));
        });
    }

    /**
     * Sets the speed step to frame_rate_times of json (-3 for 1/8 up to 5 for 32 times); a
     * "variable_record" reply follows.
     */
    public static void JniRecordVideoVariableSpeedIml(int playerId, String json, int batteryPowered, int code) {
        SimDeviceLink.run(() -> {
            RecordStream stream = reachedStream(playerId, json);
            int rate = Integer.MIN_VALUE;
            try {
                rate = SimDeviceLink.parse(json).optInt("frame_rate_times", Integer.MIN_VALUE);
            } catch (SimDeviceLink.DeviceException ignored) {
                // a request that is not JSON has no rate and fails below
            }
            boolean valid = rate >= -3 && rate <= 5;
            if (stream != null && valid) {
                stream.rate = rate;
            }
            SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("variable_record",
                    stream != null && valid ? 0 : PLAYBACK_SPEED_FAILED, "", playerId));
        });
    }

    /**
     * The open stream of playerId when its device answers the request json, else null.
     */
    private static RecordStream reachedStream(int playerId, String json) {
        RecordStream stream = RECORD_STREAMS.get(playerId);
        if (stream == null) {
            return null;
        }
        try {
            JSONObject request = SimDeviceLink.parse(json);
            SimDeviceLink.deviceCommand(request.optString("device_id"), request);
            return stream;
        } catch (SimDeviceLink.DeviceException e) {
            return null;
        }
    }

    private static void openRecordStream(int playerId, String json) {
        try {
            JSONObject request = SimDeviceLink.parse(json);
            SimDeviceLink.deviceCommand(request.optString("device_id"), request);
            RecordStream stream = RECORD_STREAMS.get(playerId);
            if (stream == null) {
                stream = new RecordStream(playerId);
                RECORD_STREAMS.put(playerId, stream);
            } else {
                stream.clock.cancel(false);
            }
            stream.time = request.optLong("start_time");
            stream.end = request.optLong("end_time");
            stream.paused = false;
            RecordStream started = stream;
            stream.clock = STREAM_CLOCK.scheduleAtFixedRate(started::tick, 1, 1, TimeUnit.SECONDS);
            SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("p2p_status", 0, "", playerId));
            JniResponseBean percent = SimDeviceLink.reply("record_playing_percent", 0, "", playerId);
            percent.setStream_id(request.optInt("stream_id", -1));
            SimDeviceLink.send(MSG_RESPONSE, percent);
        } catch (SimDeviceLink.DeviceException e) {
            SimDeviceLink.send(MSG_RESPONSE, SimDeviceLink.reply("p2p_status", streamError(e), "", playerId));
        }
    }

    /**
     * A stream to an offline device fails with Code.NVR_OFFLINE, to an unknown one with 400.
     */
    private static int streamError(SimDeviceLink.DeviceException e) {
        return e.code == SimDeviceLink.OFFLINE ? Code.NVR_OFFLINE : 400;
    }
}
