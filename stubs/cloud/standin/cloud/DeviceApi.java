/*
 * Part of the stand-in for the vendor cloud: the devices of each account (cameras, hubs and their
 * channels), pin order, message-push switch, saved preset and watch positions, pairing by token and binding, and the 4G data cards
 * (the cloud's iccid calls and the 4G card vendor's host, which the app names apart).
 */
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static standin.cloud.CloudServer.obj;

public final class DeviceApi {
    /** One device, or one channel of a hub (then {@link #host} is the hub). */
    public static final class Device {
        public final String deviceId;
        /** The HsDevice fields a test gives (name, device_model, device_info_extend, capability...). */
        public final JsonObject info;
        public String ownerId;
        public boolean online = true;
        public final Integer channel;
        public final Device host;
        /** Hub channels by channel number. */
        public final Map<Integer, Device> channels = new TreeMap<>();
        /** 0: messages pushed, 1: not (the app's notification_type). */
        public int notificationType;
        long pinned;
        long boundAt;
        String pairToken;
        String pairUserId;
        String lanIp;
        int lanPort;
        String lanType;
        /** Cameras on a hub's LAN that its search finds ({"deviceId","camIpAddress","camPort","channelProtocolType","account","password"}). */
        public final List<JsonObject> lanCameras = new ArrayList<>();
        /** The Wi-Fi in reach of a LAN device (null: any); other credentials don't get it online. */
        public String routerSsid;
        public String routerPassword;
        final Map<String, JsonObject> params = new ConcurrentHashMap<>();
        final List<JsonObject> records = new ArrayList<>();
        /** The device's settings (its shadow), as the app's HsDeviceConfig reads them; tests fill the sections a device has. */
        public final JsonObject config = new JsonObject();
        /** Commands the device received over the SDK link, oldest first ({"cmd","action","data"}). */
        public final List<JsonObject> commands = new ArrayList<>();
        /** The device's own alarm sounds, recorded in the app ({"dav_id","name","url"}). */
        public final List<JsonObject> customAlarms = new ArrayList<>();
        /** Battery levels the device reported, by chart type ("daily", "weekly"): {"x_axis","y_axis"} points. */
        public final Map<String, List<JsonObject>> batteryHistory = new ConcurrentHashMap<>();
        /** Preset positions saved for the device ({"dp_id","preset_no","name","url"}). */
        public final List<JsonObject> presets = new ArrayList<>();
        /** Watch positions saved for the device ({"dp_id","device_id","channel","preset_no","name","url","update_time"}). */
        public final List<JsonObject> watchPositions = new ArrayList<>();
        /** Progress of a firmware upgrade in 0..100 while one runs, else -1. */
        int upgradeStep = -1;

        Device(String deviceId, JsonObject info, Integer channel, Device host) {
            this.deviceId = deviceId;
            this.info = info == null ? new JsonObject() : info;
            this.channel = channel;
            this.host = host;
        }

        public boolean isHub() {
            String model = CloudServer.str(info, "device_model");
            return model != null && (model.toLowerCase().contains("hub") || model.toLowerCase().contains("nvr"));
        }

        /** The owner of this device, or of the hub this channel is on. */
        String owner() {
            return host != null ? host.ownerId : ownerId;
        }

        /** What the device answers for (channel, action) over the SDK link: its stored data, filled here by tests or set by the app. */
        public JsonObject param(int channel, int action) {
            return params.computeIfAbsent(channel + "/" + action, k -> new JsonObject());
        }

        /** Records a device keeps on its card, for the SDK stand-in's record search (epoch seconds). */
        public void addRecord(long start, long end, int type) {
            records.add(obj("start", start, "end", end, "type", type));
        }
    }

    /** A 4G data card. source: 1 cloud recharge page, 2 4G platform, 3 vendor page (url template). */
    public static final class SimCard {
        public final String iccid;
        public int source;
        public String url;
        public int status = 1;
        public int networkStatus = 1;
        public String packageEndTime;
        public int sumDay;
        public String isTrial = "0";
        /** The card's data packages on the 4G platform (HsCommodity4GUse: status 0 in use, 1 not yet active, else past). */
        public final List<JsonObject> packages = new ArrayList<>();
        /** Packages the 4G platform sells for this card. */
        public final List<JsonObject> forSale = new ArrayList<>();
        /** Orders made for this card: package id and whether the payment service confirmed it. */
        public final Map<String, Boolean> orders = new ConcurrentHashMap<>();

        SimCard(String iccid) {
            this.iccid = iccid;
        }

        /** A package the card has, with its dates ("yyyy-MM-dd HH:mm:ss") and data in GB (-1: unlimited). */
        public void addPackage(String name, int status, String activeTime, String endTime, int traffic, double used, int months, int settlementMode) {
            packages.add(obj("packageName", name, "displayPackageName", name, "status", status, "packageActiveTime", activeTime, "packageEndTime", endTime,
                    "validityDuration", months, "settlementMode", settlementMode, "carrierOperator", 2, "packageTraffic", traffic, "useTraffic", used, "unit", "GB"));
        }

        /** A package on sale for the card: price and list price in yuan, validity in the unit of the settlement mode. */
        public void sell(int packageId, String name, float price, float listPrice, int validity, int settlementMode) {
            forSale.add(obj("iccid", iccid, "packageId", packageId, "packageName", name, "displayPackageName", name, "packageDesc", name,
                    "validityDuration", validity, "settlementMode", settlementMode, "priceC", price, "listPriceC", listPrice, "status", 1));
        }
    }

    private final CloudServer server;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, SimCard> sims = new ConcurrentHashMap<>();
    private final AtomicLong clock = new AtomicLong();
    private final Map<Integer, String> firmwareNotes = new ConcurrentHashMap<>();

    /** The languages a device's alarm voice comes in. */
    private static final List<JsonObject> ALARM_LANGUAGES = List.of(
            obj("language", "en", "source_url", null, "audio_config", List.of()),
            obj("language", "zh", "source_url", null, "audio_config", List.of()));

    /** Mail providers whose sending servers a hub can use (mail_type, SMTP server, ports by encryption). */
    private static final List<JsonObject> MAIL_SERVERS = List.of(
            obj("mail_type", 1, "server", "smtp.mail.example", "encryption_type_list",
                    List.of(obj("encryption_type", 0, "port", 25), obj("encryption_type", 1, "port", 465))),
            obj("mail_type", 2, "server", "smtp.post.example", "encryption_type_list",
                    List.of(obj("encryption_type", 0, "port", 25), obj("encryption_type", 2, "port", 587))));

    /** The time zones the app offers (region, zone, offset, initial, position). */
    private static final List<JsonObject> TIME_ZONES = List.of(
            obj("country", "China", "timezone_name", "Asia/Shanghai", "offset", "GMT+08:00", "letter", "C", "pos_id", 1),
            obj("country", "France", "timezone_name", "Europe/Paris", "offset", "GMT+01:00", "letter", "F", "pos_id", 2),
            obj("country", "Germany", "timezone_name", "Europe/Berlin", "offset", "GMT+01:00", "letter", "G", "pos_id", 3),
            obj("country", "United Kingdom", "timezone_name", "Europe/London", "offset", "GMT+00:00", "letter", "U", "pos_id", 4),
            obj("country", "United States (New York)", "timezone_name", "America/New_York", "offset", "GMT-05:00", "letter", "U", "pos_id", 5));

    DeviceApi(CloudServer server) {
        this.server = server;
        server.api("consumer/lp-device/get-device-list", true, this::deviceList);
        server.api("consumer/lp-device/get-device-channel-list", true, call -> {
            List<JsonObject> hubs = new ArrayList<>();
            for (JsonElement id : call.param.getAsJsonArray("device_ids")) {
                Device hub = visible(call, id.getAsString(), null);
                List<JsonObject> channels = new ArrayList<>();
                for (Device channel : hub.channels.values()) channels.add(json(channel, call.user.userId));
                hubs.add(obj("device_id", hub.deviceId, "channel_list", channels));
            }
            return hubs;
        });
        server.api("consumer/lp-device/get-device-details", true, call -> json(visible(call, call.required("device_id"), null), call.user.userId));
        server.api("consumer/lp-device/get-hub-channel-details", true,
                call -> json(visible(call, call.required("device_id"), call.integer("channel")), call.user.userId));
        server.api("consumer/lp-device/get-device-status", true, call -> obj("status", visibleOrUnbound(call, call.required("device_id")).online ? 1 : 0));
        server.api("consumer/lp-device/get-device-info", true, call -> simpleInfo(existing(call.required("device_id"))));
        server.api("consumer/lp-device/get-hub-channel-info", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            Device hub = visible(call, call.required("device_id"), null);
            for (Device channel : hub.channels.values()) {
                list.add(obj("channel", channel.channel, "online_status", channel.online ? 1 : 0, "bind_account", 1,
                        "have_order", server.orders.hasEffectiveOrder(channel) ? 1 : 0, "channel_name", name(channel)));
            }
            // The hub's free channels, up to its channel count (online_status 2).
            for (int channel = 0; channel < channelCount(hub); channel++) {
                if (!hub.channels.containsKey(channel)) list.add(obj("channel", channel, "online_status", 2, "bind_account", 0, "have_order", 0, "channel_name", ""));
            }
            return list;
        });
        server.api("consumer/lp-device/topping-device", true, call -> {
            visible(call, call.required("device_id"), call.integer("channel")).pinned = clock.incrementAndGet();
            return null;
        });
        server.api("consumer/lp-device/set-device-name", true, call -> rename(call, null));
        server.api("consumer/lp-device/set-smart-hub-channel-name", true, call -> rename(call, call.integer("channel")));
        server.api("consumer/lp-device-alarm/set-message-push-enable", true, call -> {
            Device device = visible(call, call.required("device_id"), call.integer("channel"));
            if (!device.online) throw new CloudServer.Reply(2003, "The device is offline");
            device.notificationType = call.integer("notification_type");
            return null;
        });
        server.api("consumer/lp-device/get-device-config", true, call -> configJson(visible(call, call.required("device_id"), null)));
        server.api("consumer/lp-device/get-smart-hub-config", true, call -> configJson(visible(call, call.required("device_id"), null)));
        server.api("consumer/lp-device/get-smart-hub-channel-config", true,
                call -> configJson(visible(call, call.required("device_id"), call.integer("channel"))));
        server.api("consumer/lp-device/set-device-config", true, call -> setConfig(call, null));
        server.api("consumer/lp-device/set-smart-hub-config", true, call -> setConfig(call, null));
        server.api("consumer/lp-device/set-smart-hub-channel-config", true, call -> setConfig(call, call.integer("channel")));
        server.api("consumer/lp-device/set-hub-password", true, call -> {
            Device hub = owned(call, call.required("device_id"));
            String current = CloudServer.str(hub.info, "local_pwd");
            if (current != null && !current.equals(call.str("old_local_pwd"))) throw new CloudServer.Reply(2005, "The old password is wrong");
            hub.info.addProperty("local_pwd", call.required("new_local_pwd"));
            return null;
        });
        server.api("consumer/lp-device/get-upgrade-details", true, call -> {
            String notes = firmwareNotes.get(call.integer("fp_id"));
            if (notes == null) throw new CloudServer.Reply(2006, "No such firmware package");
            return obj("detail_content", notes);
        });
        server.api("consumer/lp-device/confirm-upgrade-device", true, call -> {
            Device device = visible(call, call.required("device_id"), call.integer("channel"));
            if (!call.user.userId.equals(device.owner())) throw new CloudServer.Reply(2002, "Only the owner can do this");
            if (!device.online) throw new CloudServer.Reply(2003, "The device is offline");
            JsonObject version = versionInfo(device);
            if (CloudServer.integer(version, "upgrade_status") == null || CloudServer.integer(version, "upgrade_status") != 1) {
                throw new CloudServer.Reply(2007, "The device has the latest firmware");
            }
            device.upgradeStep = 0;
            version.addProperty("upgrade_status", 2);
            return null;
        });
        server.api("consumer/lp-device/get-upgrade-step", true, call -> {
            Device device = visible(call, call.required("device_id"), call.integer("channel"));
            if (device.upgradeStep < 0) return obj("upgrade_info", null);
            // Each report finds the device half a download further; at 100 it installs the new firmware.
            device.upgradeStep = Math.min(100, device.upgradeStep + 50);
            if (device.upgradeStep < 100) {
                return obj("upgrade_info", obj("complete_status", 2, "upgrade_step", device.upgradeStep));
            }
            JsonObject version = versionInfo(device);
            version.add("firmware_version", version.get("newest_firmware_version"));
            version.addProperty("newest_firmware_version", "");
            version.addProperty("upgrade_status", 0);
            device.upgradeStep = -1;
            return obj("upgrade_info", obj("complete_status", 1, "upgrade_step", 100));
        });
        server.api("consumer/account/get-timezone-list", true, call -> obj("list", TIME_ZONES));
        server.api("consumer/account/get-mail-list", true, call -> obj("list", MAIL_SERVERS));
        server.api("consumer/lp-device-settings/get-battery-detail", true, call -> {
            Device device = visible(call, call.required("device_id"), call.integer("channel"));
            List<JsonObject> points = device.batteryHistory.getOrDefault(call.required("type"), List.of());
            return obj("meta", obj("x_axis", obj("ticks", points.stream().map(p -> CloudServer.str(p, "x_axis")).toArray()),
                    "y_axis", obj("ticks", List.of(0, 50, 100), "unit", "%", "min", 0, "max", 100)), "chart_data", points);
        });
        server.api("consumer/lp-device/get-alarm-voice-list", true,
                call -> obj("list", visible(call, call.required("device_id"), call.integer("channel")).customAlarms));
        server.api("consumer/lp-device/get-voice-list", true, call -> {
            visible(call, call.required("device_id"), call.integer("channel"));
            return ALARM_LANGUAGES;
        });
        server.api("common/audio/upload-alarm-voice", true, call -> {
            Device device = owned(call, call.required("device_id"));
            Multipart.Part file = call.parts.get("Filedata");
            if (file == null || file.bytes.length == 0) throw new CloudServer.Reply(7001, "No file was uploaded");
            JsonObject alarm = obj("dav_id", Integer.parseInt(server.newId()), "name", call.required("name"),
                    "url", server.storeFile(file.fileName, file.contentType, file.bytes));
            device.customAlarms.add(alarm);
            return alarm;
        });
        server.api("consumer/lp-device/set-alarm-voice-name", true, call -> {
            customAlarm(call).addProperty("name", call.required("name"));
            return null;
        });
        server.api("consumer/lp-device/delete-alarm-voice", true, call -> {
            JsonObject alarm = customAlarm(call);
            for (Device device : devices.values()) device.customAlarms.remove(alarm);
            return null;
        });
        server.api("consumer/lp-device/get-device-preset", true, call -> visible(call, call.required("device_id"), call.integer("channel")).presets);
        server.api("consumer/lp-device/set-device-preset", true, call -> {
            Device device = visible(call, call.required("device_id"), call.integer("channel"));
            if (call.integer("preset_no") == null) throw new CloudServer.Reply(1000, "Missing parameter: preset_no");
            // A preset number saved before is renamed and given the new picture.
            JsonObject preset = null;
            for (JsonObject saved : device.presets) if (call.integer("preset_no").equals(CloudServer.integer(saved, "preset_no"))) preset = saved;
            if (preset == null) {
                preset = obj("dp_id", server.newId(), "preset_no", call.integer("preset_no"));
                device.presets.add(preset);
            }
            preset.addProperty("name", call.str("name"));
            preset.addProperty("url", call.str("url"));
            return preset;
        });
        server.api("consumer/lp-device/delete-device-preset", true, call -> deletePositions(call, false));
        server.api("consumer/lp-device/get-device-watch-position", true,
                call -> visible(call, call.required("device_id"), call.integer("channel")).watchPositions);
        server.api("consumer/lp-device/set-device-watch-position", true, call -> {
            Device device = visible(call, call.required("device_id"), call.integer("channel"));
            // With a dp_id the saved position is replaced, else a new one is saved.
            JsonObject position = null;
            for (JsonObject saved : device.watchPositions) if (CloudServer.str(saved, "dp_id").equals(call.str("dp_id"))) position = saved;
            if (call.str("dp_id") != null && position == null) throw new CloudServer.Reply(2009, "No such watch position");
            if (position == null) device.watchPositions.add(position = obj("dp_id", server.newId()));
            for (String name : new String[]{"device_id", "channel", "preset_no", "name", "url", "update_time"}) position.add(name, call.param.get(name));
            return position;
        });
        server.api("consumer/lp-device/delete-device-watch-position", true, call -> deletePositions(call, true));
        server.api("consumer/lp-device/break-device", true, call -> {
            Device device = visible(call, call.required("device_id"), null);
            if (call.user.userId.equals(device.ownerId)) {
                device.ownerId = null;
                server.shares.removeDevice(device.deviceId);
            } else {
                server.shares.removeRecipient(device.deviceId, call.user.userId);
            }
            return null;
        });
        server.api("consumer/lp-device/break-smart-hub-channel", true, call -> {
            Device hub = owned(call, call.required("device_id"));
            for (JsonElement channel : call.param.getAsJsonArray("channels")) hub.channels.remove(channel.getAsInt());
            return null;
        });
        server.api("consumer/lp-device/check-device-token", true, call -> obj("device_id", byToken(call.required("token")).deviceId));
        server.api("consumer/lp-device/check-device-is-bind", true, call -> {
            Device device = byToken(call.required("token"));
            if (device.ownerId == null && device.pairUserId != null) bindTo(device, device.pairUserId);
            return obj("bind_status", call.user.userId.equals(device.ownerId) ? 1 : 0, "device_id", device.deviceId);
        });
        server.api("consumer/lp-device/bind-device", true, this::bind);
        server.api("consumer/lp-device/bind-smart-hub", true, call -> {
            // bind_type 1 creates the hub's password, 2 gives the one it has; a hub with a password takes only that one.
            Device hub = existing(call.required("device_id"));
            String current = CloudServer.str(hub.info, "local_pwd");
            String sent = call.required("local_pwd");
            if (current != null ? !current.equals(sent) : !Integer.valueOf(1).equals(call.integer("bind_type"))) {
                throw new CloudServer.Reply(2005, "The hub password is wrong");
            }
            Object bound = bind(call);
            hub.info.addProperty("local_pwd", sent);
            return bound;
        });
        server.api("consumer/lp-device/bind-fg-device", true, this::bind);
        server.api("consumer/lp-device/bind-smart-hub-channel", true, call -> {
            Device hub = owned(call, call.required("device_id"));
            for (JsonElement id : call.param.getAsJsonArray("ch_sns")) {
                Device camera = devices.get(id.getAsString());
                if (camera == null) throw new CloudServer.Reply(2001, "The device does not exist");
                int channel = freeChannel(hub, -1);
                devices.remove(camera.deviceId);
                hub.channels.put(channel, new Device(camera.deviceId, camera.info, channel, hub));
            }
            return null;
        });

        server.api("consumer/lp-device/get-iccid-source", true, call -> {
            SimCard sim = sims.get(call.required("iccid"));
            return obj("iccid", call.str("iccid"), "source", sim == null ? 0 : sim.source, "url", sim == null ? null : sim.url);
        });
        server.api("consumer/lp-device/get-iot-smart-order-iccid", true, call -> {
            List<String> iccids = new ArrayList<>();
            for (Device device : devices.values()) {
                String iccid = iccid(device);
                if (call.user.userId.equals(device.ownerId) && iccid != null) iccids.add(iccid);
            }
            return iccids;
        });
        server.api("consumer/order/get-card-data-package", true, call -> {
            List<JsonObject> records = new ArrayList<>();
            for (String iccid : strings(call.param, "iccids")) {
                SimCard sim = sims.get(iccid);
                if (sim != null && sim.source != 2) {
                    records.add(obj("iccid", iccid, "status", sim.status, "networkStatus", sim.networkStatus, "sum_day", sim.sumDay, "is_trial", sim.isTrial));
                }
            }
            return records;
        });
        server.plain("smartiot/api/v1/getCardPackage.json", (body, query) -> platformReply(platformSim(body).packages));
        server.plain("smartiot/api/v1/getPackageCanBuy.json", (body, query) -> platformReply(platformSim(body).forSale));
        server.api("consumer/order/pay-iot-smart-order-by-we-chat", true, call -> {
            SimCard sim = platformCard(call.required("iccid"));
            String packageId = call.required("package_id");
            if (sim == null) throw new CloudServer.Reply(6001, "Unknown SIM card");
            boolean sold = false;
            for (JsonObject pkg : sim.forSale) sold |= packageId.equals(CloudServer.str(pkg, "packageId"));
            if (!sold) throw new CloudServer.Reply(6002, "The package is not sold for this card");
            String orderId = server.newId();
            sim.orders.put(orderId + "/" + packageId, false);
            // The prepay request goes to the payment service, which answers the app through WeChat only.
            return obj("cso_id", orderId, "order_id", orderId, "package", "wx-stand-in", "partner_id", "stand-in", "prepay_id", "prepay-" + orderId,
                    "timeStamp", System.currentTimeMillis() / 1000, "nonce_str", server.newCode(), "sign", CloudServer.md5(orderId));
        });
        server.plain("smartiot/api/v1/getCardInfoBat.json", (body, query) -> {
            List<JsonObject> records = new ArrayList<>();
            List<String> iccids = strings(body, "iccids");
            String iccidList = CloudServer.str(body, "iccidList");
            if (iccidList != null) {
                for (String iccid : iccidList.replaceAll("[\\[\\]\\s]", "").split(",")) if (!iccid.isEmpty()) iccids.add(iccid);
            }
            for (String iccid : iccids) {
                for (SimCard sim : sims.values()) {
                    if (sim.source == 2 && sim.iccid.startsWith(iccid)) {
                        records.add(obj("iccid", iccid, "status", sim.status, "networkStatus", sim.networkStatus, "packageEndTime", sim.packageEndTime));
                    }
                }
            }
            return obj("code", 0, "message", "success", "body", obj("records", records));
        });
    }

    // Calls for tests.

    /** A device bound to the account (null account: not bound), with the HsDevice fields given. */
    public Device add(String userName, String deviceId, JsonObject info) {
        Device device = new Device(deviceId, info, null, null);
        devices.put(deviceId, device);
        if (userName != null) bindTo(device, server.accounts.find(userName).userId);
        return device;
    }

    /** A channel (camera) of a hub. */
    public Device addChannel(Device hub, int channel, String deviceId, JsonObject info) {
        Device device = new Device(deviceId, info, channel, hub);
        hub.channels.put(channel, device);
        return device;
    }

    /** A device on the LAN, not yet bound, that the pairing screens can find and configure. */
    public Device addOnLan(String deviceId, String deviceType, int channelNum, String ip, int port, JsonObject info) {
        Device device = add(null, deviceId, info);
        device.lanType = deviceType;
        device.lanIp = ip;
        device.lanPort = port;
        device.info.addProperty("channel_num", channelNum);
        return device;
    }

    /** A camera on the hub's LAN with its own user and password; protocol 0 the vendor's own, 2 ONVIF. */
    public JsonObject addLanCamera(Device hub, String deviceId, String ip, int port, int protocol, String account, String password) {
        JsonObject camera = obj("deviceId", deviceId, "camIpAddress", ip, "camPort", port, "channelProtocolType", protocol,
                "account", account, "password", password);
        hub.lanCameras.add(camera);
        return camera;
    }

    public Device get(String deviceId) {
        return devices.get(deviceId);
    }

    public void remove(String deviceId) {
        devices.remove(deviceId);
        server.shares.removeDevice(deviceId);
    }

    /** The 4G platform's card for the ICCID it is asked for (it knows cards by their first 19 digits too). */
    private SimCard platformSim(JsonObject body) {
        SimCard sim = platformCard(CloudServer.str(body, "iccid"));
        return sim != null ? sim : new SimCard(CloudServer.str(body, "iccid"));
    }

    private SimCard platformCard(String iccid) {
        for (SimCard sim : sims.values()) {
            if (iccid != null && !iccid.isEmpty() && sim.source == 2 && sim.iccid.startsWith(iccid)) return sim;
        }
        return null;
    }

    private static JsonObject platformReply(List<JsonObject> body) {
        return obj("code", 0, "message", "success", "body", body);
    }

    SimCard sim(String iccid) {
        return iccid == null ? null : sims.get(iccid);
    }

    /** A 4G data card known to the cloud (and to the 4G platform when source is 2). */
    public SimCard addSim(String iccid, int source) {
        SimCard sim = new SimCard(iccid);
        sim.source = source;
        sims.put(iccid, sim);
        return sim;
    }

    /** One of the user's own alarm sounds, by dav_id. */
    private JsonObject customAlarm(CloudServer.Call call) {
        String id = call.required("dav_id");
        for (Device device : devices.values()) {
            if (!call.user.userId.equals(device.ownerId)) continue;
            for (JsonObject alarm : device.customAlarms) if (id.equals(CloudServer.str(alarm, "dav_id"))) return alarm;
        }
        throw new CloudServer.Reply(2008, "No such alarm sound");
    }

    /** Removes the saved presets (or watch positions) with the dp_ids sent from the cameras the user sees. */
    private Object deletePositions(CloudServer.Call call, boolean watch) {
        List<String> ids = strings(call.param, "dp_ids");
        for (Device device : devices.values()) {
            List<Device> cameras = new ArrayList<>(device.channels.values());
            cameras.add(device);
            for (Device camera : cameras) {
                if (!call.user.userId.equals(camera.owner()) && !server.shares.sharedWith(camera, call.user.userId)) continue;
                (watch ? camera.watchPositions : camera.presets).removeIf(saved -> ids.contains(CloudServer.str(saved, "dp_id")));
            }
        }
        return null;
    }

    /** A firmware package the cloud offers (its fp_id and release notes). */
    public void addFirmware(int fpId, String notes) {
        firmwareNotes.put(fpId, notes);
    }

    // Rules.

    /** The device's settings as the app reads them: messagePush.notificationType follows the push switch. */
    private JsonObject configJson(Device device) {
        JsonObject config = device.config.deepCopy();
        if (config.has("messagePush") && config.get("messagePush").isJsonObject()) {
            config.getAsJsonObject("messagePush").addProperty("notificationType", device.notificationType);
        }
        return obj("device_id", device.deviceId, "config", config);
    }

    /** Merges the sections sent into the device's settings; only the owner, or a share with the notification permission for messagePush alone, may change them. */
    private Object setConfig(CloudServer.Call call, Integer channel) {
        Device device = visible(call, call.required("device_id"), channel);
        JsonElement sent = call.param.get("config");
        if (sent == null || !sent.isJsonObject()) throw new CloudServer.Reply(1000, "Missing parameter: config");
        JsonObject changes = sent.getAsJsonObject();
        if (!call.user.userId.equals(device.owner())) {
            boolean pushOnly = changes.keySet().stream().allMatch(k -> k.equals("messagePush"));
            if (!pushOnly || !server.shares.permissions(device, call.user.userId).contains("3")) {
                throw new CloudServer.Reply(2002, "Only the owner can do this");
            }
        }
        if (!device.online) throw new CloudServer.Reply(2003, "The device is offline");
        merge(device.config, changes);
        JsonObject push = changes.has("messagePush") && changes.get("messagePush").isJsonObject() ? changes.getAsJsonObject("messagePush") : null;
        if (push != null && CloudServer.integer(push, "notificationType") != null) device.notificationType = CloudServer.integer(push, "notificationType");
        return null;
    }

    /** Copies each member of from into into, object members recursively; arrays and values replace. */
    static void merge(JsonObject into, JsonObject from) {
        for (String name : from.keySet()) {
            JsonElement value = from.get(name);
            if (value.isJsonNull()) continue;
            if (value.isJsonObject() && into.has(name) && into.get(name).isJsonObject()) {
                merge(into.getAsJsonObject(name), value.getAsJsonObject());
            } else {
                into.add(name, value.deepCopy());
            }
        }
    }

    private static JsonObject versionInfo(Device device) {
        if (!device.info.has("version_info") || !device.info.get("version_info").isJsonObject()) device.info.add("version_info", new JsonObject());
        return device.info.getAsJsonObject("version_info");
    }


    int ownedCount(String userId) {
        int count = 0;
        for (Device device : devices.values()) if (userId.equals(device.ownerId)) count++;
        return count;
    }

    List<Device> all() {
        return new ArrayList<>(devices.values());
    }

    /** The device (or hub channel) the user owns or was shared; refused otherwise. */
    Device visible(CloudServer.Call call, String deviceId, Integer channel) {
        Device device = find(deviceId, channel);
        if (device == null || !(call.user.userId.equals(device.owner()) || server.shares.sharedWith(device, call.user.userId))) {
            throw new CloudServer.Reply(2001, "The device does not exist");
        }
        return device;
    }

    /** As {@link #visible}, and also a device that nobody has bound yet (one being paired). */
    Device visibleOrUnbound(CloudServer.Call call, String deviceId) {
        Device device = find(deviceId, null);
        if (device != null && device.owner() == null) return device;
        return visible(call, deviceId, null);
    }

    Device existing(String deviceId) {
        Device device = find(deviceId, null);
        if (device == null) throw new CloudServer.Reply(2001, "The device does not exist");
        return device;
    }

    Device owned(CloudServer.Call call, String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null || !call.user.userId.equals(device.ownerId)) throw new CloudServer.Reply(2002, "Only the owner can do this");
        return device;
    }

    Device find(String deviceId, Integer channel) {
        Device device = devices.get(deviceId);
        if (device != null && channel != null && channel >= 0 && !device.channels.isEmpty()) return device.channels.get(channel);
        if (device != null) return device;
        for (Device hub : devices.values()) {
            for (Device child : hub.channels.values()) if (child.deviceId.equals(deviceId)) return child;
        }
        return null;
    }

    /** A hub's channel count: its channel_num, else the number after "_" in its model (as the app reads it). */
    static int channelCount(Device hub) {
        Integer count = CloudServer.integer(hub.info, "channel_num");
        String[] model = String.valueOf(CloudServer.str(hub.info, "device_model")).split("_");
        return count != null ? count : model.length > 1 && model[1].matches("\\d+") ? Integer.parseInt(model[1]) : 0;
    }

    /** The channel asked for when it is free, else the hub's lowest free channel; refused when it has none. */
    static int freeChannel(Device hub, int wanted) {
        if (wanted >= 0 && wanted < channelCount(hub) && !hub.channels.containsKey(wanted)) return wanted;
        for (int channel = 0; channel < channelCount(hub); channel++) if (!hub.channels.containsKey(channel)) return channel;
        throw new CloudServer.Reply(2150, "The hub has no free channel");
    }

    static String name(Device device) {
        String name = CloudServer.str(device.info, "name");
        return name != null ? name : device.deviceId;
    }

    static String iccid(Device device) {
        JsonElement extend = device.info.get("device_info_extend");
        return extend != null && extend.isJsonObject() ? CloudServer.str(extend.getAsJsonObject(), "iccid") : null;
    }

    private Object deviceList(CloudServer.Call call) {
        List<Device> mine = new ArrayList<>();
        for (Device device : devices.values()) {
            if (call.user.userId.equals(device.ownerId) || server.shares.sharedWith(device, call.user.userId)) mine.add(device);
        }
        mine.sort(Comparator.comparingLong((Device d) -> -d.pinned).thenComparingLong(d -> d.boundAt));
        int size = call.integer("size") == null ? 20 : call.integer("size");
        int page = call.integer("page") == null ? 1 : Math.max(1, call.integer("page"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(json(mine.get(i), call.user.userId));
        return list;
    }

    /** The device as the app's HsDevice reads it, seen by the given user. */
    JsonObject json(Device device, String userId) {
        JsonObject json = device.info.deepCopy();
        boolean master = userId.equals(device.owner());
        json.addProperty("device_id", device.deviceId);
        json.addProperty("name", name(device));
        json.addProperty("status", device.online && (device.host == null || device.host.online) ? 1 : 0);
        json.addProperty("is_master", master ? 1 : 0);
        if (device.channel != null) json.addProperty("channel", device.channel);
        AccountApi.Account owner = server.accounts.byId(device.owner());
        json.addProperty("device_owner", owner == null ? null : owner.userName());
        if (!master) json.add("share_permission", CloudServer.GSON.toJsonTree(server.shares.permissions(device, userId)));
        JsonObject extend = json.has("device_info_extend") ? json.getAsJsonObject("device_info_extend") : new JsonObject();
        extend.addProperty("notification_type", device.notificationType);
        extend.addProperty("message_push_enable", device.notificationType == 0 ? 1 : 0);
        json.add("device_info_extend", extend);
        boolean served = server.orders.hasEffectiveOrder(device);
        json.addProperty("cloud_replay", served ? 1 : 0);
        json.addProperty("use_cloud_storage", served ? 1 : 0);
        json.add("cloud_storage_info", obj("can_claim_free_package", server.orders.canClaimFree(device) ? 1 : 0));
        return json;
    }

    /**
     * The pairing screens' view of any device, bound or not, so that a scanned code can tell the
     * user's own devices from another account's: who bound it (bind_type 1 to an account, 2 as a hub's
     * camera), whether it is online, and the model fields a test gave it (device_model,
     * device_module_type, add_method_ability, is_set_local_pwd...).
     */
    JsonObject simpleInfo(Device device) {
        JsonObject json = device.info.deepCopy();
        AccountApi.Account owner = server.accounts.byId(device.owner());
        json.addProperty("device_id", device.deviceId);
        json.addProperty("device_name", name(device));
        json.addProperty("master_status", device.online ? 1 : 0);
        json.addProperty("is_bind", owner != null);
        if (owner != null) json.addProperty("bind_type", device.host != null ? 2 : 1);
        json.addProperty("device_owner", owner == null ? null : owner.userName());
        json.addProperty("device_user_id", owner == null ? null : owner.userId);
        json.addProperty("is_set_local_pwd", json.has("local_pwd") ? 1 : 0);
        json.remove("local_pwd");
        return json;
    }

    private Object rename(CloudServer.Call call, Integer channel) {
        Device device = find(call.required("device_id"), channel);
        if (device == null || !call.user.userId.equals(device.owner())) throw new CloudServer.Reply(2002, "Only the owner can do this");
        device.info.addProperty("name", call.required("device_name"));
        return null;
    }

    private Device byToken(String token) {
        for (Device device : devices.values()) {
            if (token.equalsIgnoreCase(device.pairToken)) return device;
        }
        throw new CloudServer.Reply(2004, "No device has reported this pairing token yet");
    }

    private Object bind(CloudServer.Call call) {
        Device device = devices.get(call.required("device_id"));
        if (device == null) throw new CloudServer.Reply(2001, "The device does not exist");
        if (device.ownerId != null && !device.ownerId.equals(call.user.userId)) {
            throw new CloudServer.Reply(2141, "The device is bound to another account");
        }
        if (call.str("device_name") != null) device.info.addProperty("name", call.str("device_name"));
        if (device.ownerId == null) bindTo(device, call.user.userId);
        return null;
    }

    void bindTo(Device device, String userId) {
        device.ownerId = userId;
        device.boundAt = clock.incrementAndGet();
    }

    private static List<String> strings(JsonObject object, String name) {
        List<String> list = new ArrayList<>();
        JsonElement value = object.get(name);
        if (value instanceof JsonArray) for (JsonElement item : value.getAsJsonArray()) list.add(item.getAsString());
        return list;
    }
}
