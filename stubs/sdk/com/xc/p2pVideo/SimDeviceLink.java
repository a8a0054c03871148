// Stand-in for the device SDK's network layer: the native library's P2P links are replaced by
// JSON POSTs to the simulated devices that the stand-in cloud hosts at the address in the system
// property "cloud.url". Work runs on one SDK thread in call order; replies reach the app on the
// main looper, as the native library's do.
package com.xc.p2pVideo;

import android.os.Message;
import android.util.Log;

import com.fenlenia.lsplat.btv.player.NativeHandler;
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SimDeviceLink {

    /**
     * A device the simulated cloud does not know (its reply code -1).
     */
    public static final int UNKNOWN_DEVICE = -1;
    /**
     * A device that is offline (its reply code -2), and any device when the cloud can't be
     * reached.
     */
    public static final int OFFLINE = -2;
    /**
     * A request that is not a JSON object.
     */
    public static final int BAD_REQUEST = -3;

    private static final ExecutorService SDK_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "p2p-sdk");
        thread.setDaemon(true);
        return thread;
    });

    static boolean debugLog;

    private SimDeviceLink() {
    }

    /**
     * Thrown when a device can't be reached; code is UNKNOWN_DEVICE, OFFLINE or BAD_REQUEST.
     */
    public static final class DeviceException extends Exception {
        public final int code;

        DeviceException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void run(Runnable work) {
        SDK_THREAD.execute(work);
    }

    public static void onMain(Runnable work) {
        NativeHandler.getInstance().post(work);
    }

    public static void send(int what, Object obj) {
        Message.obtain(NativeHandler.getInstance(), what, obj).sendToTarget();
    }

    public static JniResponseBean reply(String type, int responseCode, String jsonData, int playerId) {
        JniResponseBean bean = new JniResponseBean(type, responseCode, jsonData);
        bean.setPlayerId(playerId);
        return bean;
    }

    /**
     * POSTs body to the simulated cloud and returns its JSON reply. Fails with an IOException when
     * "cloud.url" is unset or the cloud can't be reached.
     */
    public static JSONObject post(String path, JSONObject body) throws IOException {
        String base = System.getProperty("cloud.url");
        if (base == null || base.isEmpty()) {
            throw new IOException("cloud.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + path);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                text = bytes.toString(StandardCharsets.UTF_8.name());
            }
            if (debugLog) {
                Log.d("p2p-sdk", path + " " + body + " -> " + text);
            }
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException("reply of " + path + " is not JSON", e);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Sends one request object to a device and returns the device's reply.
     */
    public static JSONObject deviceCommand(String deviceId, JSONObject request) throws DeviceException {
        try {
            JSONObject body = new JSONObject();
            body.put("device_id", deviceId);
            body.put("channel", request.optInt("channel", request.optInt("channel_id", -1)));
            body.put("request", request);
            return checked(post("/sim/device/cmd", body));
        } catch (IOException | JSONException e) {
            throw new DeviceException(OFFLINE, String.valueOf(e.getMessage()));
        }
    }

    /**
     * A reply whose code, or controlParam code, is UNKNOWN_DEVICE or OFFLINE means the device was
     * not reached.
     */
    public static JSONObject checked(JSONObject reply) throws DeviceException {
        JSONObject control = reply.optJSONObject("controlParam");
        int code = control != null ? control.optInt("code", 0) : reply.optInt("code", 0);
        if (code == UNKNOWN_DEVICE || code == OFFLINE) {
            throw new DeviceException(code, reply.toString());
        }
        return reply;
    }

    public static JSONObject parse(String json) throws DeviceException {
        try {
            return new JSONObject(json == null ? "{}" : json);
        } catch (JSONException e) {
            throw new DeviceException(BAD_REQUEST, "request is not JSON: " + json);
        }
    }
}
