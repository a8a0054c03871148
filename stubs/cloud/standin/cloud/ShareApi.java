/*
 * Part of the stand-in for the vendor cloud: sharing devices (or hub channels) with other
 * accounts, by account name or by a QR token, with per-share permissions.
 */
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.cloud.CloudServer.obj;

public final class ShareApi {
    static final class Share {
        final String utrId;
        final String deviceId;
        final Integer channel;
        final String userId;
        List<String> permission;

        Share(String utrId, String deviceId, Integer channel, String userId, List<String> permission) {
            this.utrId = utrId;
            this.deviceId = deviceId;
            this.channel = channel;
            this.userId = userId;
            this.permission = permission;
        }
    }

    private static final List<String> DEFAULT_PERMISSION = List.of("1");

    private final CloudServer server;
    private final Map<String, Share> shares = new ConcurrentHashMap<>();
    /** Accounts (phone numbers or emails) invited to register, in order. */
    public final List<String> invitations = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** QR share tokens to the shares they grant (user id left empty). */
    private final Map<String, List<Share>> tokens = new ConcurrentHashMap<>();

    ShareApi(CloudServer server) {
        this.server = server;
        server.api("consumer/lp-device-share/check-account", true, call -> obj("is_register", server.accounts.find(call.required("name")) != null ? 1 : 0));
        server.api("consumer/lp-device-share/share-device", true, call -> {
            DeviceApi.Device device = server.devices.owned(call, call.required("device_id"));
            AccountApi.Account friend = server.accounts.find(call.required("name"));
            if (friend == null) throw new CloudServer.Reply(3001, "This account is not registered");
            if (friend == call.user) throw new CloudServer.Reply(3002, "You can't share a device with yourself");
            JsonElement channels = call.param.get("channels");
            if (channels == null || !channels.isJsonArray()) {
                add(device.deviceId, null, friend.userId, DEFAULT_PERMISSION);
            } else {
                for (JsonElement channel : channels.getAsJsonArray()) add(device.deviceId, channel.getAsInt(), friend.userId, DEFAULT_PERMISSION);
            }
            return friends(device.deviceId);
        });
        server.api("consumer/lp-device-share/get-shared-friend-list", true, call -> friends(server.devices.owned(call, call.required("device_id")).deviceId));
        server.api("consumer/lp-device-share/get-hub-shared-friend-list", true, call -> hubFriends(server.devices.owned(call, call.required("device_id")).deviceId));
        server.api("consumer/lp-device-share/get-device-permission-list", true, call -> {
            DeviceApi.Device device = server.devices.owned(call, call.required("device_id"));
            List<JsonObject> permissions = new ArrayList<>();
            if (device.channels.isEmpty()) {
                permissions.add(obj("channel", -1, "list", grantable(device)));
            } else {
                for (DeviceApi.Device channel : device.channels.values()) permissions.add(obj("channel", channel.channel, "list", grantable(channel)));
            }
            long friends = shares.values().stream().filter(share -> share.deviceId.equals(device.deviceId)).map(share -> share.userId).distinct().count();
            return obj("friend_nun", friends, "channel_num", device.channels.size(), "device_model", CloudServer.str(device.info, "device_model"),
                    "permission_list", permissions);
        });
        server.api("consumer/user/send-register-invito", true, call -> {
            String name = call.required("name");
            if (server.accounts.find(name) != null) throw new CloudServer.Reply(3005, "This account is already registered");
            invitations.add(name);
            return null;
        });
        server.api("consumer/lp-friend/delete-friend-share-device", true, call -> {
            delete(call, call.required("utr_id"));
            return null;
        });
        server.api("consumer/lp-device-share/delete-share-device", true, call -> {
            for (JsonElement utrId : call.param.getAsJsonArray("utr_ids")) delete(call, utrId.getAsString());
            return null;
        });
        server.api("consumer/lp-friend/set-friend-device-permission", true, call -> {
            Share share = ownShare(call, call.required("utr_id"));
            List<String> permission = new ArrayList<>();
            for (JsonElement item : call.param.getAsJsonArray("permission")) permission.add(item.getAsString());
            share.permission = permission;
            return null;
        });
        server.api("consumer/lp-device-share/get-share-device-qr-code-token", true, call -> {
            List<Share> granted = new ArrayList<>();
            for (JsonElement item : call.param.getAsJsonArray("device_list")) {
                JsonObject entry = item.getAsJsonObject();
                DeviceApi.Device device = server.devices.owned(call, CloudServer.str(entry, "device_id"));
                List<String> permission = new ArrayList<>();
                if (entry.has("permission")) for (JsonElement p : entry.getAsJsonArray("permission")) permission.add(p.getAsString());
                granted.add(new Share(null, device.deviceId, CloudServer.integer(entry, "channel"), "", permission));
            }
            // The app tells a share code from other scanned codes by this mark.
            String token = "BV_SHARE" + server.newId();
            tokens.put(token, granted);
            return obj("token", token);
        });
        server.api("consumer/lp-device-share/bind-share-device-with-token", true, call -> {
            List<Share> granted = tokens.remove(call.required("token"));
            if (granted == null) throw new CloudServer.Reply(3003, "The share code is invalid or has expired");
            for (Share share : granted) {
                DeviceApi.Device device = server.devices.get(share.deviceId);
                if (device != null && call.user.userId.equals(device.ownerId)) throw new CloudServer.Reply(3002, "You can't share a device with yourself");
                Integer channel = share.channel == null || share.channel < 0 ? null : share.channel;
                add(share.deviceId, channel, call.user.userId, share.permission.isEmpty() ? DEFAULT_PERMISSION : share.permission);
            }
            return null;
        });
    }

    private void add(String deviceId, Integer channel, String userId, List<String> permission) {
        for (Share share : shares.values()) {
            if (share.deviceId.equals(deviceId) && share.userId.equals(userId) && java.util.Objects.equals(share.channel, channel)) return;
        }
        String utrId = server.newId();
        shares.put(utrId, new Share(utrId, deviceId, channel, userId, permission));
        server.messages.addSystemMessage(userId, "2", deviceId, channel);
    }

    private Object friends(String deviceId) {
        List<JsonObject> list = new ArrayList<>();
        for (Share share : shares.values()) {
            if (!share.deviceId.equals(deviceId)) continue;
            AccountApi.Account friend = server.accounts.byId(share.userId);
            list.add(obj("utr_id", share.utrId, "user_id", share.userId, "user_name", friend == null ? "" : friend.userName(),
                    "permission", share.permission, "channel", share.channel));
        }
        return obj("list", list);
    }

    /** What a share of the device may grant: live view, playback, notifications, intercom, and PTZ on PTZ cameras. */
    private static List<String> grantable(DeviceApi.Device device) {
        List<String> list = new ArrayList<>(List.of("1", "2", "3", "5"));
        JsonElement capability = device.info.get("capability");
        if (capability != null && capability.isJsonObject() && Integer.valueOf(1).equals(CloudServer.integer(capability.getAsJsonObject(), "ptzSupport"))) {
            list.add("6");
        }
        return list;
    }

    /** The hub's shares grouped by friend, each with the shares of its cameras in channel_list. */
    private Object hubFriends(String deviceId) {
        Map<String, JsonObject> byUser = new java.util.LinkedHashMap<>();
        for (Share share : shares.values()) {
            if (!share.deviceId.equals(deviceId)) continue;
            AccountApi.Account friend = server.accounts.byId(share.userId);
            JsonObject entry = byUser.computeIfAbsent(share.userId, id -> obj("utr_id", share.utrId, "user_id", share.userId,
                    "user_name", friend == null ? "" : friend.userName(), "permission", share.permission, "channel_list", new ArrayList<>()));
            entry.getAsJsonArray("channel_list").add(obj("utr_id", share.utrId, "user_id", share.userId, "permission", share.permission, "channel", share.channel));
        }
        return obj("list", new ArrayList<>(byUser.values()));
    }

    private Share ownShare(CloudServer.Call call, String utrId) {
        Share share = shares.get(utrId);
        if (share == null) throw new CloudServer.Reply(3004, "This share no longer exists");
        server.devices.owned(call, share.deviceId);
        return share;
    }

    /** The owner ends a share, or the recipient leaves it. */
    private void delete(CloudServer.Call call, String utrId) {
        Share share = shares.get(utrId);
        if (share == null) throw new CloudServer.Reply(3004, "This share no longer exists");
        if (!share.userId.equals(call.user.userId)) server.devices.owned(call, share.deviceId);
        shares.remove(utrId);
    }

    /** Whether the device (or the hub channel, or its hub) is shared with the user. */
    boolean sharedWith(DeviceApi.Device device, String userId) {
        return !permissions(device, userId).isEmpty() || shares.values().stream().anyMatch(s -> s.userId.equals(userId)
                && s.deviceId.equals(device.host != null ? device.host.deviceId : device.deviceId));
    }

    /** Shares the device with the account, as the owner's share screen does (live view only). */
    public void share(String deviceId, String userName) {
        add(deviceId, null, server.accounts.find(userName).userId, DEFAULT_PERMISSION);
    }

    /** Sets what the account may do with the device shared with it. */
    public void setPermissions(String deviceId, String userName, List<String> permission) {
        String userId = server.accounts.find(userName).userId;
        for (Share share : shares.values()) if (share.deviceId.equals(deviceId) && share.userId.equals(userId)) share.permission = new ArrayList<>(permission);
    }

    /** What the user may do with the device shared with them (empty when it is not shared with them). */
    public List<String> permissionsOf(DeviceApi.Device device, String userId) {
        return permissions(device, userId);
    }

    List<String> permissions(DeviceApi.Device device, String userId) {
        String deviceId = device.host != null ? device.host.deviceId : device.deviceId;
        for (Share share : shares.values()) {
            if (share.userId.equals(userId) && share.deviceId.equals(deviceId)
                    && (share.channel == null || share.channel.equals(device.channel) || device.host == null)) {
                return share.permission;
            }
        }
        return List.of();
    }

    void removeDevice(String deviceId) {
        shares.values().removeIf(share -> share.deviceId.equals(deviceId));
    }

    void removeRecipient(String deviceId, String userId) {
        shares.values().removeIf(share -> share.deviceId.equals(deviceId) && share.userId.equals(userId));
    }
}
