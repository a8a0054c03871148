/*
 * Part of the stand-in for the vendor cloud: the simulated devices, reached by the device-SDK
 * stand-in (stubs/sdk) over HTTP, so that one place holds each device's state.
 */
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static standin.cloud.CloudServer.obj;

/**
 * The protocol between the SDK stand-in and the simulated devices. All calls are POST with a JSON
 * body and get a JSON reply:
 * <ul>
 * <li>{@code /sim/platform/login} {"user_id"} → {"code":0} when the user exists, else {"code":1}.</li>
 * <li>{@code /sim/device/cmd} {"device_id","channel","request":{"cmd":"cmd_get_param"|"cmd_set_param",
 * "controlParam":{"action","data"}}} → the device's reply: for cmd_get_param
 * {"controlParam":{"code":0,"action","data":<data stored for (device, channel, action), {} when none>}};
 * for cmd_set_param the data's keys are merged into the stored data and the reply is
 * {"controlParam":{"code":0,"action","data":{"code":0}}}. Record days (action 12) are computed from the
 * card's records; "cmd_play_live_video" is answered with the stream sizes the device has.
 * Unknown device → {"controlParam":{"code":-1}}; offline
 * device → {"controlParam":{"code":-2}}. Every command is logged in the device's commands. Formatting
 * (action 9) empties the device's cards, or answers code 404 when it has none. A recorder request
 * carries "httpSDKParam":{"url","action","data"} instead; it is stored under url#action and answered
 * {"code":0,"httpSDKParam":{"data":{"code":0,"data":<stored>}}} (no inner data for a set). A "cmd_ptz_control"
 * request turns the camera: it is logged with action "ptz" and its ptz_cmd as data, and answered
 * {"controlParam":{"code":0}}. A hub answers the camera search, ONVIF check and camera bind actions
 * from the cameras on its LAN (see hubCameras).</li>
 * <li>{@code /sim/device/local} {} → {"devices":[{"DEVICE_TYPE","DevChannelNum","device_id","dev_local_ip",
 * "dev_local_port","DevBindSta"}]}: the devices on the LAN (created by a test) not yet bound.</li>
 * <li>{@code /sim/device/wifi} {"ssid","bssid","pwd","random","ip_port","user_id"} → {"code":0}: the LAN
 * device at ip_port (or every unbound one when none is there) joins the Wi-Fi and reports the pair
 * token, upper-case MD5 of pwd + random, with the user id, so the cloud's pair-token lookup finds it
 * and binds it to that user. A device whose router a test set joins only with that router's ssid and
 * pwd; given others it stays offline and reports no token.</li>
 * <li>{@code /sim/device/records} {"device_id","channel","start","end"} (epoch seconds) →
 * {"records":[{"start","end","type"}]}: the records a test gave the device that overlap the window.</li>
 * </ul>
 */
public final class SimApi {
    /** The action code of "format the storage card" (the app's HsDeviceAction.SD_FORMAT). */
    static final int SD_FORMAT = 9;
    /** The action code of "which days of a month hold records" (the app's HsDeviceAction.GET_RECORD_DAYS). */
    static final int RECORD_DAYS = 12;

    SimApi(CloudServer server) {
        server.plain("sim/platform/login", (body, query) ->
                obj("code", server.accounts.byId(CloudServer.str(body, "user_id")) != null ? 0 : 1));
        server.plain("sim/device/cmd", (body, query) -> {
            DeviceApi.Device device = server.devices.find(CloudServer.str(body, "device_id"), null);
            if (device == null) return obj("controlParam", obj("code", -1));
            if (!device.online) return obj("controlParam", obj("code", -2));
            JsonObject request = body.getAsJsonObject("request");
            String cmd = CloudServer.str(request, "cmd");
            if (request.has("httpSDKParam")) {
                // A recorder (NVR) request: the same store, keyed by url and action, in the recorder's envelope.
                JsonObject http = request.getAsJsonObject("httpSDKParam");
                String action = CloudServer.str(http, "url") + "#" + CloudServer.str(http, "action");
                JsonObject stored = store(device, CloudServer.integer(body, "channel"), action, cmd, http.get("data"));
                JsonObject inner = "cmd_set_param".equals(cmd) ? obj("code", 0) : obj("code", 0, "data", stored);
                return obj("code", 0, "httpSDKParam", obj("data", inner));
            }
            if ("cmd_ptz_control".equals(cmd)) {
                // The camera turns: a direction starts a move, that direction plus one stops it.
                store(device, CloudServer.integer(body, "channel"), "ptz", cmd, request.get("ptz_cmd"));
                return obj("controlParam", obj("code", 0));
            }
            if ("cmd_play_live_video".equals(cmd)) {
                // The device streams in the sizes it has: the main stream always, the sub and third when its capability names them.
                store(device, CloudServer.integer(body, "channel"), null, cmd, request.get("stream_id"));
                JsonObject sizes = resolution(camera(server, body, device));
                return obj("controlParam", obj("code", 0), "hd_support", 1, "bd_support", sizes.has("subStream") ? 1 : 0,
                        "fluency_support", sizes.has("thirdStream") ? 1 : 0, "stream_id", request.get("stream_id"));
            }
            JsonObject control = request.has("controlParam") ? request.getAsJsonObject("controlParam") : new JsonObject();
            String action = CloudServer.str(control, "action");
            if ("cmd_get_param".equals(cmd) && String.valueOf(RECORD_DAYS).equals(action)) {
                store(device, CloudServer.integer(body, "channel"), action, cmd, control.get("data"));
                return obj("controlParam", obj("code", 0, "action", action, "data", recordDays(camera(server, body, device), control.getAsJsonObject("data"))));
            }
            if ("cmd_set_param".equals(cmd) && String.valueOf(SD_FORMAT).equals(action) && !formatCard(device, control.get("data"))) {
                return obj("controlParam", obj("code", 404, "action", action));
            }
            JsonObject camerasAnswer = device.isHub() ? hubCameras(device, action, control.get("data")) : null;
            if (camerasAnswer != null) {
                store(device, CloudServer.integer(body, "channel"), action, cmd, control.get("data"));
                return obj("controlParam", camerasAnswer);
            }
            JsonObject stored = store(device, CloudServer.integer(body, "channel"), action, cmd, control.get("data"));
            if ("cmd_set_param".equals(cmd)) return obj("controlParam", obj("code", 0, "action", action, "data", obj("code", 0)));
            return obj("controlParam", obj("code", 0, "action", action, "data", stored));
        });
        server.plain("sim/device/local", (body, query) -> {
            List<JsonObject> list = new ArrayList<>();
            for (DeviceApi.Device device : server.devices.all()) {
                if (device.lanIp != null && device.ownerId == null) {
                    list.add(obj("DEVICE_TYPE", device.lanType, "DevChannelNum", CloudServer.integer(device.info, "channel_num"),
                            "device_id", device.deviceId, "dev_local_ip", device.lanIp, "dev_local_port", device.lanPort, "DevBindSta", 0));
                }
            }
            return obj("devices", list);
        });
        server.plain("sim/device/wifi", (body, query) -> {
            String ipPort = CloudServer.str(body, "ip_port");
            List<DeviceApi.Device> targets = new ArrayList<>();
            for (DeviceApi.Device device : server.devices.all()) {
                if (device.lanIp != null && device.ownerId == null && (device.lanIp + ":" + device.lanPort).equals(ipPort)) targets.add(device);
            }
            if (targets.isEmpty()) {
                for (DeviceApi.Device device : server.devices.all()) if (device.lanIp != null && device.ownerId == null) targets.add(device);
            }
            String token = CloudServer.md5(CloudServer.str(body, "pwd") + CloudServer.str(body, "random")).toUpperCase();
            for (DeviceApi.Device device : targets) {
                boolean joins = device.routerSsid == null || (device.routerSsid.equals(CloudServer.str(body, "ssid"))
                        && device.routerPassword.equals(CloudServer.str(body, "pwd")));
                if (!joins) continue;
                device.pairToken = token;
                device.pairUserId = CloudServer.str(body, "user_id");
            }
            return obj("code", 0);
        });
        server.plain("sim/device/records", (body, query) -> {
            DeviceApi.Device device = server.devices.find(CloudServer.str(body, "device_id"), CloudServer.integer(body, "channel"));
            long start = Long.parseLong(CloudServer.str(body, "start"));
            long end = Long.parseLong(CloudServer.str(body, "end"));
            List<JsonObject> records = new ArrayList<>();
            if (device != null) {
                for (JsonObject record : device.records) {
                    if (record.get("end").getAsLong() > start && record.get("start").getAsLong() < end) records.add(record);
                }
            }
            return obj("records", records);
        });
    }

    /** The camera a command is for: the hub's channel when it names one, else the device. */
    private static DeviceApi.Device camera(CloudServer server, JsonObject body, DeviceApi.Device device) {
        DeviceApi.Device camera = server.devices.find(CloudServer.str(body, "device_id"), CloudServer.integer(body, "channel"));
        return camera != null ? camera : device;
    }

    /** The stream sizes the camera's capability names ({"mainStream","subStream","thirdStream"}), {} when none. */
    private static JsonObject resolution(DeviceApi.Device camera) {
        JsonElement capability = camera.info.get("capability");
        JsonElement sizes = capability != null && capability.isJsonObject() ? capability.getAsJsonObject().get("videoResolution") : null;
        return sizes != null && sizes.isJsonObject() ? sizes.getAsJsonObject() : new JsonObject();
    }

    /**
     * The days of the asked month ({"year","month","appTimeZoneOffset"} in seconds east of UTC) as the app's
     * RecordDaysResponse: one character a day, '1' when a record on the card overlaps that day.
     */
    private static JsonObject recordDays(DeviceApi.Device camera, JsonObject query) {
        YearMonth month = YearMonth.of(CloudServer.integer(query, "year"), CloudServer.integer(query, "month"));
        ZoneOffset zone = ZoneOffset.ofTotalSeconds(CloudServer.integer(query, "appTimeZoneOffset"));
        StringBuilder days = new StringBuilder();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            long start = month.atDay(day).atStartOfDay(zone).toEpochSecond();
            boolean recorded = false;
            for (JsonObject record : camera.records) {
                recorded |= record.get("end").getAsLong() > start && record.get("start").getAsLong() < start + 86400;
            }
            days.append(recorded ? '1' : '0');
        }
        return obj("code", 0, "month", month.getMonthValue(), "recordDay", days.toString());
    }

    /**
     * A hub's answers about the cameras on its LAN (null for other actions): the search (action 13)
     * lists those on none of its channels, the ONVIF check (31) compares the account and password
     * with the camera's own (result 0 when they match), and the bind (14) puts the camera on the
     * channel asked for when it is free, else on the hub's lowest free channel.
     */
    private static JsonObject hubCameras(DeviceApi.Device hub, String action, JsonElement sent) {
        JsonObject data = sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        JsonObject camera = null;
        for (JsonObject lan : hub.lanCameras) {
            boolean sameAddress = Objects.equals(CloudServer.str(lan, "camIpAddress"), CloudServer.str(data, "camIpAddress"))
                    && Objects.equals(CloudServer.integer(lan, "camPort"), CloudServer.integer(data, "camPort"));
            if (sameAddress || lan.has("deviceId") && lan.get("deviceId").getAsString().equals(CloudServer.str(data, "deviceId"))) camera = lan;
        }
        boolean credentials = camera != null && Objects.equals(CloudServer.str(camera, "account"), CloudServer.str(data, "account"))
                && Objects.equals(CloudServer.str(camera, "password"), CloudServer.str(data, "password"));
        switch (action) {
            case "13": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject lan : hub.lanCameras) {
                    boolean bound = hub.channels.values().stream().anyMatch(c -> c.deviceId.equals(CloudServer.str(lan, "deviceId")));
                    if (!bound) found.add(obj("deviceId", lan.get("deviceId"), "camIpAddress", lan.get("camIpAddress"),
                            "camPort", lan.get("camPort"), "channelProtocolType", lan.get("channelProtocolType")));
                }
                return obj("code", 0, "action", action, "data", obj("cameraList", found));
            }
            case "31":
                return obj("code", 0, "action", action, "data", obj("result", credentials ? 0 : 1));
            case "14": {
                if (camera == null) return obj("code", 400, "action", action);
                if (Integer.valueOf(2).equals(CloudServer.integer(camera, "channelProtocolType")) && !credentials) return obj("code", 402, "action", action);
                Integer wanted = CloudServer.integer(data, "channelId");
                int channel;
                try {
                    channel = DeviceApi.freeChannel(hub, wanted == null ? -1 : wanted);
                } catch (CloudServer.Reply full) {
                    return obj("code", 443, "action", action);
                }
                String id = CloudServer.str(camera, "deviceId");
                hub.channels.put(channel, new DeviceApi.Device(id, obj("name", id, "device_model", "IPC_1"), channel, hub));
                return obj("code", 0, "action", action);
            }
            default:
                return null;
        }
    }

    /** Logs the command and keeps (set) or returns (get) the data stored for (channel, action). */
    private static JsonObject store(DeviceApi.Device device, Integer channel, String action, String cmd, JsonElement data) {
        synchronized (device.commands) {
            device.commands.add(obj("cmd", cmd, "action", action, "data", data));
        }
        JsonObject stored = device.params.computeIfAbsent(channel + "/" + action, k -> new JsonObject());
        if ("cmd_set_param".equals(cmd) && data != null && data.isJsonObject()) {
            for (String name : data.getAsJsonObject().keySet()) stored.add(name, data.getAsJsonObject().get(name));
        }
        return stored;
    }

    /**
     * Formats the device's cards (only the one in slot deviceIdx when the request names one): each
     * becomes empty and healthy, on the card list and in the hub's storage status. False when it
     * has no such card.
     */
    private static boolean formatCard(DeviceApi.Device device, JsonElement data) {
        Integer slot = data != null && data.isJsonObject() ? CloudServer.integer(data.getAsJsonObject(), "deviceIdx") : null;
        boolean formatted = false;
        JsonElement extend = device.info.get("device_info_extend");
        JsonElement cards = extend != null && extend.isJsonObject() ? extend.getAsJsonObject().get("storage_capacity") : null;
        if (cards != null && cards.isJsonArray()) {
            for (JsonElement card : cards.getAsJsonArray()) {
                JsonObject entry = card.getAsJsonObject();
                if (slot != null && !slot.equals(CloudServer.integer(entry, "storage_num"))) continue;
                entry.add("storage_available", entry.get("storage_total"));
                entry.addProperty("storage_status", 1);
                extend.getAsJsonObject().addProperty("storage_status", 1);
                formatted = true;
            }
        }
        JsonElement status = device.config.get("storageStatus");
        JsonElement disks = status != null && status.isJsonObject() ? status.getAsJsonObject().get("device") : null;
        if (disks != null && disks.isJsonArray()) {
            for (JsonElement disk : disks.getAsJsonArray()) {
                JsonObject entry = disk.getAsJsonObject();
                if (slot != null && !slot.equals(CloudServer.integer(entry, "deviceIdx"))) continue;
                entry.add("surplusCapacity", entry.get("totalCapacity"));
                entry.addProperty("recordingStatus", 1);
                formatted = true;
            }
        }
        return formatted;
    }
}
