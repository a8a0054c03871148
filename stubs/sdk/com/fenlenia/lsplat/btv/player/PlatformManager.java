// Stand-in for the device SDK's platform session: the sign-in of the app's user to the device
// platform, and the JSON passthrough of device settings, both answered by the stand-in cloud
// (see com.xc.p2pVideo.SimDeviceLink).
package com.fenlenia.lsplat.btv.player;

import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;
import com.xc.p2pVideo.SimDeviceLink;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class PlatformManager {

    public interface DeviceSettingListener {
        void success(JniResponseBean result);

        void error(int errorCode);
    }

    /** Platform sign-in refused: the account does not exist. */
    private static final int LOGIN_NO_ACCOUNT = 701;
    /** The platform server can't be reached. */
    private static final int LOGIN_NO_SERVER = 101;
    /** Sent when the app leaves the platform. */
    private static final int LOGGED_OUT = 156;

    private static final PlatformManager INSTANCE = new PlatformManager();

    private volatile boolean login;

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void exitPlatform() {
        login = false;
        JniResponseBean bean = SimDeviceLink.reply("login", LOGGED_OUT, "", 0);
        SimDeviceLink.send(7827, bean);
    }

    /**
     * Signs userId in to the platform. The outcome arrives as a "login" message (7827): code 0 with
     * percent 100 on success, 701 for an unknown user, 101 when the cloud can't be reached.
     */
    public void login(String userId) {
        SimDeviceLink.run(() -> {
            int code;
            try {
                JSONObject body = new JSONObject();
                body.put("user_id", userId == null ? "" : userId);
                code = SimDeviceLink.post("/sim/platform/login", body).optInt("code", 1) == 0 ? 0 : LOGIN_NO_ACCOUNT;
            } catch (IOException | JSONException e) {
                code = LOGIN_NO_SERVER;
            }
            login = code == 0;
            JniResponseBean bean = SimDeviceLink.reply("login", code, "", 0);
            bean.setPercent(code == 0 ? 100 : 0);
            SimDeviceLink.send(7827, bean);
        });
    }

    /**
     * Wakes a sleeping (battery) device.
     */
    public void needAwakeDevice(int type, String deviceId, DeviceSettingListener listener) {
        JSONObject request = new JSONObject();
        try {
            request.put("cmd", "cmd_wake_up_device");
            request.put("device_id", deviceId);
            request.put("type", type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deviceSettingRequest(0, false, deviceId, request.toString(), 0, listener);
    }

    public void deviceSettingRequest(boolean local, String deviceId, String json, DeviceSettingListener listener) {
        deviceSettingRequest(0, local, deviceId, json, 0, listener);
    }

    /**
     * Passes json to the device and hands its reply to the listener on the main thread: success
     * with code 0 and the reply as jsonData, or error 400 (unknown device), 401 (offline or no
     * cloud) or 441 (json is not an object).
     */
    public void deviceSettingRequest(int batteryPowered, boolean local, String deviceId, String json,
                                     int timeOutRetry, DeviceSettingListener listener) {
        SimDeviceLink.run(() -> {
            try {
                JSONObject reply = SimDeviceLink.deviceCommand(deviceId, SimDeviceLink.parse(json));
                JniResponseBean bean = SimDeviceLink.reply("device_setting", 0, reply.toString(), 0);
                SimDeviceLink.onMain(() -> listener.success(bean));
            } catch (SimDeviceLink.DeviceException e) {
                int code = e.code == SimDeviceLink.UNKNOWN_DEVICE ? 400
                        : e.code == SimDeviceLink.BAD_REQUEST ? 441 : 401;
                SimDeviceLink.onMain(() -> listener.error(code));
            }
        });
    }
}
