/*
 * Part of the stand-in for the vendor cloud: devices' alarm messages (which a test raises through
 * the server object, as a device would), the cloud recordings of those alarms and each account's
 * system messages. A device records an alarm to the cloud while it has an effective cloud order; the
 * recording is served back by this server as an HLS playlist of one short MPEG-TS segment that it
 * writes itself (silent MPEG audio).
 */
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.cloud.CloudServer.obj;

public final class MessageApi {
    static final class Alarm {
        final String amId;
        final String deviceId;
        final Integer channel;
        final int type;
        final long time;
        final String pic;
        /** URL of the recording's playlist, or null when the alarm has no cloud recording. */
        String video;

        Alarm(String amId, String deviceId, Integer channel, int type, long time, String pic) {
            this.amId = amId;
            this.deviceId = deviceId;
            this.channel = channel;
            this.type = type;
            this.time = time;
            this.pic = pic;
        }
    }

    private final CloudServer server;
    private final Map<String, Alarm> alarms = new ConcurrentHashMap<>();
    /** user id + "/" + am id of alarms the user has listed. */
    private final Set<String> seen = ConcurrentHashMap.newKeySet();
    /** user id to that user's system messages (HsSystemMessage fields). */
    private final Map<String, List<JsonObject>> systemMessages = new ConcurrentHashMap<>();

    MessageApi(CloudServer server) {
        this.server = server;
        server.api("consumer/lp-device-alarm/get-device-latest-alarm-message", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : call.param.getAsJsonArray("device_ids")) {
                DeviceApi.Device device = server.devices.visible(call, id.getAsString(), null);
                Alarm latest = alarmsOf(device.deviceId, null).stream().findFirst().orElse(null);
                boolean unseen = alarmsOf(device.deviceId, null).stream().anyMatch(a -> !seen.contains(call.user.userId + "/" + a.amId));
                list.add(obj("device_id", device.deviceId, "alarm_info", latest == null ? null : obj("alarm_time", String.valueOf(latest.time),
                        "device_alarm_pic", latest.pic, "pic", latest.pic, "type", String.valueOf(latest.type),
                        "type_name", typeName(latest.type), "have_new_message", unseen ? 1 : 0)));
            }
            return list;
        });
        server.api("consumer/lp-device-alarm/get-alarm-list", true, call -> page(call, false));
        server.api("consumer/lp-device-alarm/get-cloud-replay-list", true, call -> page(call, true));
        server.api("consumer/lp-device-alarm/get-exist-date", true, call -> {
            DeviceApi.Device device = server.devices.visible(call, call.required("device_id"), null);
            int offset = call.integer("time_zone_offset") == null ? 0 : call.integer("time_zone_offset");
            boolean videosOnly = Integer.valueOf(0).equals(call.integer("is_alarm_message"));
            YearMonth month = YearMonth.from(localDay(call.integer("search_time") == null ? 0 : call.integer("search_time"), offset));
            char[] days = "0".repeat(month.lengthOfMonth()).toCharArray();
            for (Alarm alarm : alarmsOf(device.deviceId, channels(call))) {
                LocalDate day = localDay(alarm.time, offset);
                if (ofType(alarm, call.integer("type")) && (!videosOnly || hasVideo(alarm)) && YearMonth.from(day).equals(month)) {
                    days[day.getDayOfMonth() - 1] = '1';
                }
            }
            return obj("date_string", new String(days));
        });
        server.api("consumer/lp-device-alarm/get-alarm-url", true, call -> {
            Alarm alarm = alarms.get(call.required("am_id"));
            if (alarm == null || !alarm.deviceId.equals(call.str("device_id"))) throw new CloudServer.Reply(4001, "The message does not exist");
            server.devices.visible(call, alarm.deviceId, null);
            if (!hasVideo(alarm)) throw new CloudServer.Reply(4002, "The message has no cloud video");
            return obj("list", List.of(obj("cam_lens_id", 0, "m3u8_address", alarm.video)), "amId", alarm.amId);
        });
        server.api("consumer/lp-device-alarm/del-alarm", true, call -> {
            DeviceApi.Device device = server.devices.visible(call, call.required("device_id"), null);
            for (JsonElement amId : call.param.getAsJsonArray("am_ids")) {
                Alarm alarm = alarms.get(amId.getAsString());
                if (alarm != null && alarm.deviceId.equals(device.deviceId)) alarm.video = null;
            }
            return null;
        });
        server.api("consumer/lp-device-alarm/get-alarm-info", true, call -> {
            Alarm alarm = alarms.get(call.required("am_id"));
            if (alarm == null) throw new CloudServer.Reply(4001, "The message does not exist");
            server.devices.visible(call, alarm.deviceId, null);
            return json(alarm);
        });
        server.api("consumer/lp-device-alarm/del-alarm-message", true, call -> {
            server.devices.visible(call, call.required("device_id"), null);
            for (JsonElement amId : call.param.getAsJsonArray("am_ids")) alarms.remove(amId.getAsString());
            return null;
        });
        server.api("consumer/lp-device-alarm/check-system-message", true, call -> obj("have_new_system_message",
                systemOf(call.user.userId).stream().anyMatch(m -> !"1".equals(CloudServer.str(m, "is_read"))) ? 1 : 0));
        server.api("consumer/lp-device-alarm/get-system-message-list", true, call -> {
            List<JsonObject> all = systemOf(call.user.userId);
            int size = call.integer("page_count") == null ? 20 : call.integer("page_count");
            int page = call.integer("page") == null ? 1 : Math.max(1, call.integer("page"));
            List<JsonObject> list = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            return obj("current_page", page, "have_next_page", all.size() > page * size ? 1 : 0, "list", list);
        });
        server.api("consumer/lp-device-alarm/get-system-message-info", true, call -> {
            for (JsonObject message : systemOf(call.user.userId)) {
                if (CloudServer.str(message, "dsm_id").equals(call.str("dsm_id"))) return message;
            }
            throw new CloudServer.Reply(4001, "The message does not exist");
        });
        server.api("consumer/lp-device-alarm/batch-set-system-message-is-read", true, call -> {
            for (JsonElement id : call.param.getAsJsonArray("dsm_ids")) markRead(call.user.userId, id.getAsString());
            return null;
        });
        server.api("consumer/lp-device-alarm/set-system-message-is-read", true, call -> {
            for (String key : call.param.keySet()) markRead(call.user.userId, call.str(key));
            return null;
        });
        server.api("consumer/lp-device-alarm/del-system-message", true, call -> {
            for (JsonElement id : call.param.getAsJsonArray("dsm_ids")) {
                systemOf(call.user.userId).removeIf(m -> CloudServer.str(m, "dsm_id").equals(id.getAsString()));
            }
            return null;
        });
    }

    // Calls for tests.

    /** A device raises an alarm (type as the app numbers them) at the given epoch second. */
    public String addAlarm(String deviceId, Integer channel, int type, long epochSeconds) {
        return addAlarm(deviceId, channel, type, epochSeconds, null);
    }

    /**
     * As {@link #addAlarm(String, Integer, int, long)}, with the snapshot the device uploads (null:
     * none). A device with an effective cloud order also records the alarm to the cloud.
     */
    public String addAlarm(String deviceId, Integer channel, int type, long epochSeconds, byte[] picture) {
        String amId = server.newId();
        Alarm alarm = new Alarm(amId, deviceId, channel, type, epochSeconds, picture == null ? "" : server.storeFile(amId + ".jpg", "image/jpeg", picture));
        DeviceApi.Device device = server.devices.find(deviceId, channel);
        if (device != null && server.orders.hasEffectiveOrder(device)) {
            String segment = server.storeFile(amId + ".ts", "video/mp2t", silentSegment());
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:1.0,\n" + segment + "\n#EXT-X-ENDLIST\n";
            alarm.video = server.storeFile(amId + ".m3u8", "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        }
        alarms.put(amId, alarm);
        return amId;
    }

    /** A system message for the account (type as the app reads them, e.g. a share or low battery). */
    public String addSystemMessage(String userName, String type, String deviceId) {
        return addSystemMessage(server.accounts.find(userName).userId, type, deviceId, null);
    }

    /**
     * As above, for a user id. A share message (type 2) names the device's owner as the sharer, a
     * low-battery one (type 3) carries the battery level the device reports.
     */
    String addSystemMessage(String userId, String type, String deviceId, Integer channel) {
        String dsmId = server.newId();
        DeviceApi.Device device = deviceId == null ? null : server.devices.get(deviceId);
        JsonObject message = obj("dsm_id", dsmId, "device_id", deviceId, "type", type, "is_read", "0",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000), "device_name", device == null ? null : DeviceApi.name(device),
                "channel", channel == null ? null : String.valueOf(channel));
        if (device != null && "2".equals(type)) {
            AccountApi.Account sharer = server.accounts.byId(device.owner());
            message.addProperty("share_user_id", device.owner());
            message.addProperty("share_user_name", sharer == null ? null : sharer.userName());
        }
        JsonElement extend = device == null ? null : device.info.get("device_info_extend");
        if ("3".equals(type) && extend != null && extend.isJsonObject()) {
            message.addProperty("battery_num", CloudServer.str(extend.getAsJsonObject(), "battery_level"));
        }
        systemOf(userId).add(0, message);
        return dsmId;
    }

    /** One page of the device's alarms (or of those with a cloud recording) of the day and type asked for, newest first. */
    private JsonObject page(CloudServer.Call call, boolean videosOnly) {
        DeviceApi.Device device = server.devices.visible(call, call.required("device_id"), null);
        long dayStart = call.integer("begin_time") == null ? 0 : call.integer("begin_time");
        List<Alarm> matching = new ArrayList<>();
        for (Alarm alarm : alarmsOf(device.deviceId, channels(call))) {
            if (ofType(alarm, call.integer("type")) && (!videosOnly || hasVideo(alarm))
                    && (dayStart <= 0 || (alarm.time >= dayStart && alarm.time < dayStart + 86400))) {
                matching.add(alarm);
            }
        }
        int size = call.integer("page_count") == null ? 30 : call.integer("page_count");
        int page = call.integer("page") == null ? 1 : Math.max(1, call.integer("page"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            list.add(json(matching.get(i)));
            if (!videosOnly) seen.add(call.user.userId + "/" + matching.get(i).amId);
        }
        return obj("current_page", page, "have_next_page", matching.size() > page * size ? 1 : 0, "list", list);
    }

    private static List<Integer> channels(CloudServer.Call call) {
        List<Integer> channels = new ArrayList<>();
        if (call.param.has("channels") && call.param.get("channels").isJsonArray()) {
            for (JsonElement channel : call.param.getAsJsonArray("channels")) channels.add(channel.getAsInt());
        }
        return channels;
    }

    /** Type 0 (or none) asks for every type. */
    private static boolean ofType(Alarm alarm, Integer type) {
        return type == null || type <= 0 || alarm.type == type;
    }

    /** Recordings are kept while the device's cloud service lasts. */
    private boolean hasVideo(Alarm alarm) {
        DeviceApi.Device device = server.devices.find(alarm.deviceId, alarm.channel);
        return alarm.video != null && device != null && server.orders.hasEffectiveOrder(device);
    }

    private static LocalDate localDay(long epochSeconds, int offsetSeconds) {
        return Instant.ofEpochSecond(epochSeconds + offsetSeconds).atOffset(ZoneOffset.UTC).toLocalDate();
    }

    /**
     * One second of silence as an MPEG transport stream: a PAT, a PMT with one MPEG-1 audio stream,
     * and one PES packet of 38 silent Layer III frames (128 kbit/s, 44.1 kHz, mono).
     */
    static byte[] silentSegment() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int[] counters = new int[0x2000];
        byte[] pat = {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00};
        byte[] pmt = {0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0x00,
                0x03, (byte) 0xE1, 0x01, (byte) 0xF0, 0x00};
        tsPackets(out, counters, 0x0000, section(pat));
        tsPackets(out, counters, 0x1000, section(pmt));
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC0;
        java.io.ByteArrayOutputStream pes = new java.io.ByteArrayOutputStream();
        int pesLength = 8 + 38 * frame.length;
        pes.writeBytes(new byte[]{0x00, 0x00, 0x01, (byte) 0xC0, (byte) (pesLength >> 8), (byte) pesLength, (byte) 0x80, (byte) 0x80, 0x05, 0x21, 0x00, 0x01, 0x00, 0x01});
        for (int i = 0; i < 38; i++) pes.writeBytes(frame);
        tsPackets(out, counters, 0x0101, pes.toByteArray());
        return out.toByteArray();
    }

    /** A PSI section with its pointer field and CRC-32/MPEG-2. */
    private static byte[] section(byte[] body) {
        int crc = 0xFFFFFFFF;
        for (byte b : body) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(0);
        out.writeBytes(body);
        out.writeBytes(new byte[]{(byte) (crc >>> 24), (byte) (crc >>> 16), (byte) (crc >>> 8), (byte) crc});
        return out.toByteArray();
    }

    /** Splits a payload into 188-byte packets; the last one is filled out with an adaptation field. */
    private static void tsPackets(java.io.ByteArrayOutputStream out, int[] counters, int pid, byte[] payload) {
        for (int at = 0; at < payload.length; at += 184) {
            int length = Math.min(184, payload.length - at);
            int stuffing = 184 - length;
            out.write(0x47);
            out.write((at == 0 ? 0x40 : 0) | pid >> 8);
            out.write(pid & 0xFF);
            out.write((stuffing > 0 ? 0x30 : 0x10) | counters[pid]++ & 0x0F);
            if (stuffing > 0) {
                out.write(stuffing - 1);
                if (stuffing > 1) {
                    out.write(0x00);
                    for (int i = 2; i < stuffing; i++) out.write(0xFF);
                }
            }
            out.write(payload, at, length);
        }
    }

    private List<Alarm> alarmsOf(String deviceId, List<Integer> channels) {
        List<Alarm> list = new ArrayList<>();
        for (Alarm alarm : alarms.values()) {
            if (alarm.deviceId.equals(deviceId) && (channels == null || channels.isEmpty() || channels.contains(alarm.channel))) list.add(alarm);
        }
        list.sort(Comparator.comparingLong((Alarm a) -> -a.time));
        return list;
    }

    private JsonObject json(Alarm alarm) {
        DeviceApi.Device device = server.devices.get(alarm.deviceId);
        return obj("am_id", alarm.amId, "device_id", alarm.deviceId, "channel", alarm.channel, "alarm_time", String.valueOf(alarm.time),
                "type", String.valueOf(alarm.type), "pic", alarm.pic, "have_videotape", hasVideo(alarm) ? 1 : 0, "device_name", device == null ? "" : DeviceApi.name(device));
    }

    private static String typeName(int type) {
        return "Alarm " + type;
    }

    private List<JsonObject> systemOf(String userId) {
        return systemMessages.computeIfAbsent(userId, id -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    private void markRead(String userId, String dsmId) {
        for (JsonObject message : systemOf(userId)) {
            if (CloudServer.str(message, "dsm_id").equals(dsmId)) message.addProperty("is_read", "1");
        }
    }
}
