/*
 * Part of the stand-in for the vendor cloud: devices' alarm messages (which a test raises through
 * the server object, as a device would) and each account's system messages.
 */
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        server.api("consumer/lp-device-alarm/get-alarm-list", true, call -> {
            DeviceApi.Device device = server.devices.visible(call, call.required("device_id"), null);
            List<Integer> channels = new ArrayList<>();
            if (call.param.has("channels") && call.param.get("channels").isJsonArray()) {
                for (JsonElement channel : call.param.getAsJsonArray("channels")) channels.add(channel.getAsInt());
            }
            Integer type = call.integer("type");
            long dayStart = call.integer("begin_time") == null ? 0 : call.integer("begin_time");
            List<Alarm> matching = new ArrayList<>();
            for (Alarm alarm : alarmsOf(device.deviceId, channels)) {
                if ((type == null || type <= 0 || alarm.type == type) && (dayStart <= 0 || (alarm.time >= dayStart && alarm.time < dayStart + 86400))) {
                    matching.add(alarm);
                }
            }
            int size = call.integer("page_count") == null ? 30 : call.integer("page_count");
            int page = call.integer("page") == null ? 1 : Math.max(1, call.integer("page"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
                list.add(json(matching.get(i)));
                seen.add(call.user.userId + "/" + matching.get(i).amId);
            }
            return obj("current_page", page, "have_next_page", matching.size() > page * size ? 1 : 0, "list", list);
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
        String amId = server.newId();
        alarms.put(amId, new Alarm(amId, deviceId, channel, type, epochSeconds, ""));
        return amId;
    }

    /** A system message for the account (type as the app reads them, e.g. a share or low battery). */
    public String addSystemMessage(String userName, String type, String deviceId) {
        String dsmId = server.newId();
        DeviceApi.Device device = deviceId == null ? null : server.devices.get(deviceId);
        systemOf(server.accounts.find(userName).userId).add(0, obj("dsm_id", dsmId, "device_id", deviceId, "type", type, "is_read", "0",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000), "device_name", device == null ? null : DeviceApi.name(device)));
        return dsmId;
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
                "type", String.valueOf(alarm.type), "pic", alarm.pic, "have_videotape", 0, "device_name", device == null ? "" : DeviceApi.name(device));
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
