/*
 * Part of the stand-in for the vendor cloud (a billing service): cloud-storage orders of each
 * account and the one free trial per device. Orders stay unpaid unless a test's own call pays
 * them ({@link #pay}); the free trial is the only service the app itself can start.
 */
package standin.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.cloud.CloudServer.obj;

public final class OrderApi {
    static final int FREE_DAYS = 7;

    static final class Order {
        final String csoId;
        final String userId;
        final String deviceId;
        final Integer channel;
        final int days;
        final boolean free;
        boolean paid;
        long start;

        Order(String csoId, String userId, String deviceId, Integer channel, int days, boolean free) {
            this.csoId = csoId;
            this.userId = userId;
            this.deviceId = deviceId;
            this.channel = channel;
            this.days = days;
            this.free = free;
        }

        long end() {
            return start + days * 86400L;
        }

        boolean effective() {
            return paid && end() > System.currentTimeMillis() / 1000;
        }
    }

    private final CloudServer server;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** device id + "/" + channel of devices whose free trial was claimed. */
    private final Set<String> freeClaimed = ConcurrentHashMap.newKeySet();

    OrderApi(CloudServer server) {
        this.server = server;
        server.api("consumer/lp-order-v3/check-my-order", true, call -> {
            List<Integer> unconfigured = new ArrayList<>();
            boolean effective = false;
            for (Order order : ordersOf(call.user.userId)) {
                effective |= order.effective();
                if (order.effective() && order.deviceId == null) unconfigured.add(Integer.parseInt(order.csoId));
            }
            return obj("have_effective_order", effective ? 1 : 0, "is_bind_device", server.devices.ownedCount(call.user.userId) > 0 ? 1 : 0,
                    "no_configure_num", unconfigured.size(), "no_configure_cso_ids", unconfigured, "device", null);
        });
        server.api("consumer/lp-order-v3/get-free-cloud-storage-info", true, call -> {
            DeviceApi.Device device = server.devices.visible(call, call.required("device_id"), call.integer("channel"));
            List<JsonObject> enabled = new ArrayList<>();
            List<JsonObject> disabled = new ArrayList<>();
            for (Order order : ordersOf(call.user.userId)) {
                if (order.deviceId != null && order.deviceId.equals(device.deviceId)) (order.effective() ? enabled : disabled).add(json(order));
            }
            JsonObject free = canClaimFree(device) ? obj("csp_id", "free", "life_cycle", String.valueOf(FREE_DAYS), "service_cycle", String.valueOf(FREE_DAYS),
                    "channel_num", "1", "storage_max", String.valueOf(FREE_DAYS), "csp_order_type", "1") : null;
            return obj("enable_package_list", enabled, "disable_package_list", disabled, "free_package_info", free);
        });
        server.api("consumer/lp-order-v3/use-free-device-cloud-storage", true, call -> {
            DeviceApi.Device device = server.devices.visible(call, call.required("device_id"), call.integer("channel"));
            if (!call.user.userId.equals(device.owner())) throw new CloudServer.Reply(2002, "Only the owner can do this");
            if (!canClaimFree(device)) throw new CloudServer.Reply(5001, "The free service of this device has been used");
            freeClaimed.add(key(device));
            Order order = new Order(server.newId(), call.user.userId, device.deviceId, device.channel, FREE_DAYS, true);
            order.paid = true;
            order.start = System.currentTimeMillis() / 1000;
            orders.put(order.csoId, order);
            return null;
        });
        server.api("consumer/lp-order-v3/get-order", true, call -> {
            Order found = null;
            for (Order order : ordersOf(call.user.userId)) {
                if (call.str("cso_id") == null ? order.effective() : order.csoId.equals(call.str("cso_id"))) found = order;
            }
            if (found == null) throw new CloudServer.Reply(5002, "No order");
            return json(found);
        });
        server.api("consumer/lp-order-v3/check-order-pay", true, call -> {
            Order order = orders.get(call.required("cso_id"));
            if (order == null || !order.userId.equals(call.user.userId)) throw new CloudServer.Reply(5002, "No order");
            JsonObject json = json(order);
            json.addProperty("is_pay_success", order.paid ? 1 : 0);
            return json;
        });
    }

    // Calls for tests.

    /** An unpaid order of the account for the device (null: not yet configured), for the given days. */
    public String create(String userName, String deviceId, Integer channel, int days) {
        Order order = new Order(server.newId(), server.accounts.find(userName).userId, deviceId, channel, days, false);
        orders.put(order.csoId, order);
        return order.csoId;
    }

    /** The payment service confirms the order: its service starts now. */
    public void pay(String csoId) {
        Order order = orders.get(csoId);
        order.paid = true;
        order.start = System.currentTimeMillis() / 1000;
    }

    // Rules.

    boolean hasEffectiveOrder(DeviceApi.Device device) {
        for (Order order : orders.values()) {
            if (order.effective() && device.deviceId.equals(order.deviceId) && Objects.equals(order.channel, device.channel)) return true;
        }
        return false;
    }

    boolean canClaimFree(DeviceApi.Device device) {
        return !freeClaimed.contains(key(device)) && !hasEffectiveOrder(device);
    }

    private static String key(DeviceApi.Device device) {
        return device.deviceId + "/" + device.channel;
    }

    private List<Order> ordersOf(String userId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) if (order.userId.equals(userId)) list.add(order);
        list.sort((a, b) -> Long.compare(Long.parseLong(a.csoId), Long.parseLong(b.csoId)));
        return list;
    }

    private JsonObject json(Order order) {
        long now = System.currentTimeMillis() / 1000;
        long left = order.paid ? Math.max(0, (order.end() - now + 86399) / 86400) : 0;
        return obj("cso_id", order.csoId, "csp_id", order.free ? "free" : "days" + order.days, "device_id", order.deviceId, "iot_id", order.deviceId,
                "channel", order.channel, "status", order.effective() ? 1 : 0, "is_pay_success", order.paid ? 1 : 0,
                "package_name", order.days + " days", "order_start_time", order.start, "order_end_time", order.paid ? order.end() : 0,
                "else_service_day", String.valueOf(left), "service_cycle", order.days, "life_cycle", String.valueOf(order.days),
                "channel_num", "1", "storage_max", String.valueOf(order.days), "pay_type", order.free ? "free" : "",
                "version_name", "", "have_wait_order", false, "csp_order_type", 1, "cs_order_type", 1);
    }
}
