/*
 * Part of the stand-in for the vendor cloud (a billing service): cloud-storage orders of each
 * account, the packages on sale, redeem codes and the one free trial per device. Orders stay
 * unpaid unless a test's own call pays them ({@link #pay}); the free trial and a redeem code are
 * the only services the app itself can start. An account's package (order type 2) serves the devices
 * set up for it, up to its device count. A package sold with auto-renewal makes its paid orders
 * subscriptions, listed until cancelled; no renewal is ever charged here.
 */
package standin.cloud;

import com.google.gson.JsonElement;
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
    /** Seconds an order waits for its payment before it closes. */
    static final int PAY_WINDOW = 30 * 60;

    /** A package on sale: for one device (order type 1) or for the account (type 2). */
    public static final class Package {
        public final String cspId;
        public final int orderType;
        public final String versionName;
        public final String title;
        /** Days recordings are kept. */
        public final int lifeCycle;
        /** Months of service. */
        public final int months;
        public final String price;
        public final String originalPrice;
        /** 1 US dollar, 2 yuan (the app's codes). */
        public final int currency;
        public int storageMax = 0;
        public int channelNum = 1;
        /** Sold as a subscription (auto-renewal). */
        public boolean autoRenewal;

        Package(String cspId, int orderType, String versionName, String title, int lifeCycle, int months, String price, String originalPrice, int currency) {
            this.cspId = cspId;
            this.orderType = orderType;
            this.versionName = versionName;
            this.title = title;
            this.lifeCycle = lifeCycle;
            this.months = months;
            this.price = price;
            this.originalPrice = originalPrice;
            this.currency = currency;
        }
    }

    static final class Order {
        final String csoId;
        final String userId;
        final String deviceId;
        final Integer channel;
        final int days;
        final boolean free;
        boolean paid;
        boolean cancelled;
        long start;
        long added = System.currentTimeMillis() / 1000;
        /** The package bought (null: made by a test with days only); redeemed orders keep theirs. */
        Package pkg;
        boolean redeemed;
        /** Devices set up for the order, with the days their recordings are kept. */
        final Map<DeviceApi.Device, Integer> configured = new ConcurrentHashMap<>();
        /** The subscription's renewal was cancelled. */
        boolean renewalCancelled;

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

        /** Seconds left to pay; 0 once paid, cancelled or closed. */
        int waitPayTime() {
            return paid || cancelled ? 0 : (int) Math.max(0, added + PAY_WINDOW - System.currentTimeMillis() / 1000);
        }

        int orderType() {
            return pkg == null ? 1 : pkg.orderType;
        }

        boolean appliesTo(DeviceApi.Device device) {
            return device.deviceId.equals(deviceId) && Objects.equals(channel, device.channel) || configured.containsKey(device);
        }

        boolean subscription() {
            return paid && pkg != null && pkg.autoRenewal;
        }
    }

    private final CloudServer server;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** device id + "/" + channel of devices whose free trial was claimed. */
    private final Set<String> freeClaimed = ConcurrentHashMap.newKeySet();
    private final Map<String, Package> packages = new java.util.LinkedHashMap<>();
    /** Redeem codes not yet used, with the package each gives. */
    private final Map<String, Package> redeemCodes = new ConcurrentHashMap<>();

    OrderApi(CloudServer server) {
        this.server = server;
        server.api("consumer/lp-order-v3/check-my-order", true, call -> {
            List<Integer> unconfigured = new ArrayList<>();
            boolean effective = false;
            for (Order order : ordersOf(call.user.userId)) {
                effective |= order.effective();
                if (order.effective() && order.deviceId == null && order.configured.isEmpty()) unconfigured.add(Integer.parseInt(order.csoId));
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
            JsonObject json = currentJson(found);
            json.add("order_info", json.deepCopy());
            json.add("unsupported_device", CloudServer.GSON.toJsonTree(List.of()));
            return json;
        });
        server.api("consumer/lp-order-v3/set-order-device", true, call -> {
            Order order = own(call, call.required("cso_id"));
            if (!order.effective()) throw new CloudServer.Reply(5007, "The order is not in effect");
            Map<DeviceApi.Device, Integer> set = new java.util.LinkedHashMap<>();
            JsonElement sent = call.param.get("set_device_list");
            int lifeCycle = order.pkg == null ? order.days : order.pkg.lifeCycle;
            for (JsonElement item : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new com.google.gson.JsonArray()) {
                JsonObject entry = item.getAsJsonObject();
                DeviceApi.Device device = server.devices.visible(call, CloudServer.str(entry, "device_id"), CloudServer.integer(entry, "channel"));
                if (!call.user.userId.equals(device.owner())) throw new CloudServer.Reply(2002, "Only the owner can do this");
                Integer days = CloudServer.integer(entry, "life_cycle");
                set.put(device, days == null || days <= 0 ? lifeCycle : Math.min(days, lifeCycle));
            }
            int most = order.pkg == null ? 1 : order.pkg.channelNum;
            if (most > 0 && set.size() > most) throw new CloudServer.Reply(5008, "Up to " + most + " devices can be configured");
            order.configured.clear();
            order.configured.putAll(set);
            return null;
        });
        server.api("consumer/lp-order-v3/get-subscription-list", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (Order order : ordersOf(call.user.userId)) if (order.subscription()) list.add(subscriptionJson(order));
            return obj("list", list);
        });
        server.api("consumer/lp-order-v3/cancel-subscription", true, call -> {
            Order order = own(call, call.required("contract_id"));
            if (!order.subscription() || order.renewalCancelled) throw new CloudServer.Reply(5009, "The subscription has already ended");
            order.renewalCancelled = true;
            return null;
        });
        server.api("consumer/lp-order-v3/check-order-pay", true, call -> {
            Order order = orders.get(call.required("cso_id"));
            if (order == null || !order.userId.equals(call.user.userId)) throw new CloudServer.Reply(5002, "No order");
            JsonObject json = json(order);
            json.addProperty("is_pay_success", order.paid ? 1 : 0);
            return json;
        });
        server.api("consumer/lp-order-v3/get-support-package-effect-type", true,
                call -> obj("basic", hasPackages(1) ? 1 : 0, "senior", hasPackages(2) ? 1 : 0));
        server.api("consumer/lp-order-v3/get-package-list", true, call -> {
            Integer type = call.integer("csp_order_type");
            if (type == null) throw new CloudServer.Reply(1000, "Missing parameter: csp_order_type");
            DeviceApi.Device device = type == 1 && call.str("device_id") != null ? server.devices.visible(call, call.str("device_id"), call.integer("channel")) : null;
            Map<String, Map<String, List<JsonObject>>> versions = new java.util.LinkedHashMap<>();
            for (Package pkg : packagesOf(type)) {
                versions.computeIfAbsent(pkg.versionName, v -> new java.util.LinkedHashMap<>()).computeIfAbsent(pkg.title, t -> new ArrayList<>()).add(json(pkg));
            }
            List<JsonObject> data = new ArrayList<>();
            int versionId = 0;
            for (Map.Entry<String, Map<String, List<JsonObject>>> version : versions.entrySet()) {
                List<JsonObject> classes = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> sub : version.getValue().entrySet()) classes.add(obj("title", sub.getKey(), "list", sub.getValue()));
                data.add(obj("version_id", ++versionId, "version_name", version.getKey(), "version_des_one", "", "version_des_two", "", "data", classes));
            }
            JsonObject deviceInfo = device == null ? null : obj("device_id", device.host != null ? device.host.deviceId : device.deviceId,
                    "iot_id", device.deviceId, "name", DeviceApi.name(device), "channel", device.channel, "device_model", CloudServer.str(device.info, "device_model"),
                    "channel_type", device.host != null ? 2 : 1);
            Order pending = pendingOrder(call.user.userId, type, device);
            return obj("data", data, "device_info", deviceInfo,
                    "order_status_info", obj("pending_pay_order", pending == null ? null : obj("cso_id", Integer.parseInt(pending.csoId)), "paying_order", obj("cso_id", null)));
        });
        server.api("consumer/lp-order-v3/pre-payment-validation", true, call -> {
            Integer type = call.integer("csp_order_type");
            DeviceApi.Device device = call.str("device_id") != null ? server.devices.visible(call, call.str("device_id"), call.integer("channel")) : null;
            Order pending = pendingOrder(call.user.userId, type == null ? 1 : type, device);
            return obj("uncompleted_orders", obj("pending_pay_order", obj("exists", pending != null, "cso_id", pending == null ? null : Integer.parseInt(pending.csoId)),
                    "paying_order", obj("exists", false, "cso_id", null)), "subscription", obj("exists", false));
        });
        server.api("consumer/lp-order-v3/pay-order-by-we-chat", true, call -> {
            Order order;
            // Whether the order is reused or new, the prepay fields returned below are fixed
            // strings or values built from the order id alone, not the merchant-signed parameters
            // WeChat Pay issues, so the order stays unpaid until a test calls pay.
            if (call.str("cso_id") != null) {
                order = own(call, call.str("cso_id"));
                if (order.waitPayTime() <= 0) throw new CloudServer.Reply(5003, "The order is closed");
            } else {
                Package pkg = packages.get(call.required("csp_id"));
                if (pkg == null) throw new CloudServer.Reply(5004, "The package is no longer sold");
                DeviceApi.Device device = pkg.orderType == 1 ? server.devices.visible(call, call.required("device_id"), call.integer("channel")) : null;
                order = newOrder(call.user.userId, pkg, device);
            }
            // The prepay request goes to the payment service, which answers the app through WeChat only.
            return obj("cso_id", order.csoId, "order_id", order.csoId, "package", "wx-stand-in", "partner_id", "stand-in", "prepay_id", "prepay-" + order.csoId,
                    "timeStamp", System.currentTimeMillis() / 1000, "nonce_str", server.newCode(), "sign", CloudServer.md5(order.csoId));
        });
        server.api("consumer/lp-order-v3/get-order-detail", true, call -> {
            Order order = own(call, call.required("cso_id"));
            return obj("order_info", detailJson(order), "validation", obj("subscription", obj("exists", false)));
        });
        server.api("consumer/lp-order-v3/get-pay-method", true, call -> List.of(obj("pay_type", "4")));
        server.api("consumer/lp-order-v3/get-order-list", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            List<Order> mine = ordersOf(call.user.userId);
            for (int i = mine.size() - 1; i >= 0; i--) list.add(listJson(mine.get(i)));
            return obj("list", list);
        });
        server.api("consumer/lp-order-v3/cancel-order", true, call -> {
            Order order = own(call, call.required("cso_id"));
            if (order.paid) throw new CloudServer.Reply(5005, "A paid order can't be cancelled");
            order.cancelled = true;
            return obj("status", true);
        });
        server.api("consumer/lp-order-v3/get-effective-order", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (Order order : ordersOf(call.user.userId)) if (order.effective()) list.add(currentJson(order));
            return list;
        });
        server.api("consumer/lp-order-v3/get-device-package-list", true, call -> {
            DeviceApi.Device device = server.devices.visible(call, call.required("device_id"), call.integer("channel"));
            List<JsonObject> enabled = new ArrayList<>();
            List<JsonObject> disabled = new ArrayList<>();
            for (Order order : ordersOf(call.user.userId)) {
                if (order.paid && order.appliesTo(device)) (order.effective() ? enabled : disabled).add(currentJson(order));
            }
            JsonObject free = canClaimFree(device) ? obj("csp_id", "free", "life_cycle", String.valueOf(FREE_DAYS), "service_cycle", String.valueOf(FREE_DAYS),
                    "channel_num", "1", "storage_max", "0", "csp_order_type", "1", "device_id", device.deviceId, "channel", device.channel) : null;
            return obj("enable_package_list", enabled, "disable_package_list", disabled, "free_package_info", free);
        });
        server.api("consumer/lp-order-v3/check-redeem-code", true, call -> {
            Package pkg = redeemCodes.get(call.required("code"));
            if (pkg == null) throw new CloudServer.Reply(5006, "The redeem code is invalid or used");
            return obj("package_info", obj("csp_id", pkg.cspId, "csp_order_type", pkg.orderType, "version_name", pkg.versionName, "life_cycle", String.valueOf(pkg.lifeCycle),
                    "storage_max", String.valueOf(pkg.storageMax), "channel_num", String.valueOf(pkg.channelNum), "unsupported_device", new ArrayList<>()));
        });
        server.api("consumer/lp-order-v3/use-redeem-code", true, call -> {
            Package pkg = redeemCodes.get(call.required("code"));
            if (pkg == null) throw new CloudServer.Reply(5006, "The redeem code is invalid or used");
            DeviceApi.Device device = pkg.orderType == 1 ? server.devices.visible(call, call.required("device_id"), call.integer("channel")) : null;
            redeemCodes.remove(call.required("code"));
            Order order = newOrder(call.user.userId, pkg, device);
            order.redeemed = true;
            order.paid = true;
            order.start = System.currentTimeMillis() / 1000;
            return obj("cso_id", order.csoId, "csp_id", pkg.cspId, "csp_order_type", String.valueOf(pkg.orderType), "is_immediate", "1");
        });
    }

    // Calls for tests.

    /** An unpaid order of the account for the device (null: not yet configured), for the given days. */
    public String create(String userName, String deviceId, Integer channel, int days) {
        Order order = new Order(server.newId(), server.accounts.find(userName).userId, deviceId, channel, days, false);
        orders.put(order.csoId, order);
        return order.csoId;
    }

    /** A package on sale (order type 1: for one device, 2: for the account); returns its csp_id. */
    public Package sell(int orderType, String versionName, String title, int lifeCycle, int months, String price, String originalPrice, int currency) {
        Package pkg = new Package(server.newId(), orderType, versionName, title, lifeCycle, months, price, originalPrice, currency);
        packages.put(pkg.cspId, pkg);
        return pkg;
    }

    /** An unpaid order of the account for the package (and device, for a device package), as the app makes them. */
    public String order(String userName, Package pkg, String deviceId) {
        return newOrder(server.accounts.find(userName).userId, pkg, deviceId == null ? null : server.devices.get(deviceId)).csoId;
    }

    /** A redeem code that gives the package once. */
    public void addRedeemCode(String code, Package pkg) {
        redeemCodes.put(code, pkg);
    }

    /** The orders of the account, oldest first: their csp_id, device and whether they are paid. */
    public List<String> ordersOfUser(String userName) {
        List<String> list = new ArrayList<>();
        for (Order order : ordersOf(server.accounts.find(userName).userId)) {
            list.add(order.csoId + " " + (order.pkg == null ? "-" : order.pkg.cspId) + " " + order.deviceId + (order.paid ? " paid" : order.cancelled ? " cancelled" : " unpaid"));
        }
        return list;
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
            if (order.effective() && order.appliesTo(device)) return true;
        }
        return false;
    }

    boolean canClaimFree(DeviceApi.Device device) {
        return !freeClaimed.contains(key(device)) && !hasEffectiveOrder(device);
    }

    private static String key(DeviceApi.Device device) {
        return device.deviceId + "/" + device.channel;
    }

    private boolean hasPackages(int orderType) {
        return !packagesOf(orderType).isEmpty();
    }

    private List<Package> packagesOf(int orderType) {
        List<Package> list = new ArrayList<>();
        for (Package pkg : packages.values()) if (pkg.orderType == orderType) list.add(pkg);
        return list;
    }

    private Order newOrder(String userId, Package pkg, DeviceApi.Device device) {
        Order order = new Order(server.newId(), userId, device == null ? null : device.deviceId, device == null ? null : device.channel, pkg.months * 30, false);
        order.pkg = pkg;
        orders.put(order.csoId, order);
        return order;
    }

    /** An order of the account that still waits for payment, of this type (and device for type 1). */
    private Order pendingOrder(String userId, int orderType, DeviceApi.Device device) {
        for (Order order : ordersOf(userId)) {
            if (order.waitPayTime() > 0 && order.orderType() == orderType
                    && (orderType != 1 || device != null && device.deviceId.equals(order.deviceId))) return order;
        }
        return null;
    }

    private Order own(CloudServer.Call call, String csoId) {
        Order order = orders.get(csoId);
        if (order == null || !order.userId.equals(call.user.userId)) throw new CloudServer.Reply(5002, "No order");
        return order;
    }

    /** Order status as the app reads it: 1 waiting for payment (closed once its window ends), 2 cancelled, 3 paid. */
    private static int status(Order order) {
        return order.paid ? 3 : order.cancelled ? 2 : 1;
    }

    private JsonObject json(Package pkg) {
        boolean discount = !pkg.price.equals(pkg.originalPrice);
        return obj("csp_id", pkg.cspId, "cso_id", null, "description", "", "label", "", "service_cycle", String.valueOf(pkg.months),
                "life_cycle", String.valueOf(pkg.lifeCycle), "name", pkg.title, "google_id", null,
                "price", obj("currency", String.valueOf(pkg.currency), "original_price", pkg.originalPrice, "discount_price", pkg.price, "is_discount", discount),
                "storage_max", String.valueOf(pkg.storageMax), "channel_num", String.valueOf(pkg.channelNum), "donation", "0", "package_name", pkg.title,
                "unsupported_device_tree", new ArrayList<>(), "pay_types", List.of(obj("pay_type", "4")), "auto_renewal", pkg.autoRenewal ? 1 : 0);
    }

    private String price(Order order) {
        return order.pkg == null ? "0.00" : order.pkg.price;
    }

    private JsonObject listJson(Order order) {
        Package pkg = order.pkg;
        return obj("csp_order_type", order.orderType(), "cso_id", Integer.parseInt(order.csoId), "csp_id", pkg == null ? "" : pkg.cspId, "cso_no", "NO" + order.csoId,
                "package_name", pkg == null ? order.days + " days" : pkg.title, "service_cycle", String.valueOf(pkg == null ? 1 : pkg.months), "status", status(order),
                "order_start_time", order.start, "order_end_time", order.paid ? order.end() : 0, "life_cycle", String.valueOf(pkg == null ? order.days : pkg.lifeCycle),
                "channel_num", "1", "storage_max", String.valueOf(pkg == null ? 0 : pkg.storageMax), "can_repurchase", pkg == null ? 0 : 1, "order_add_time", order.added,
                "auto_renewal", 0, "wait_pay_time", order.waitPayTime(), "pay_type", order.free ? 1 : order.redeemed ? 2 : 4,
                "version_name", pkg == null ? "" : pkg.versionName, "order_type", "0", "device_id", order.deviceId == null ? "" : order.deviceId,
                "channel", order.channel, "pay_price", price(order), "currency", String.valueOf(pkg == null ? 2 : pkg.currency), "timeMillis", 0, "channel_type", 1,
                "service_cycle_unit", 1);
    }

    private JsonObject detailJson(Order order) {
        Package pkg = order.pkg;
        DeviceApi.Device device = order.deviceId == null ? null : server.devices.find(order.deviceId, order.channel);
        JsonObject statusInfo = obj("device_bind_status", device != null && device.owner() != null ? 1 : 0, "package_status", pkg != null && packages.containsKey(pkg.cspId) ? 1 : 0,
                "subscription_status", 0, "device_supports_cloud_storage", 1, "package_allows_device_module", 1);
        return obj("order_status_info", statusInfo, "cso_id", Integer.parseInt(order.csoId), "cso_no", "NO" + order.csoId, "csp_id", pkg == null ? null : Integer.parseInt(pkg.cspId),
                "csp_order_type", order.orderType(), "package_name", pkg == null ? order.days + " days" : pkg.title, "service_cycle", pkg == null ? 1 : pkg.months,
                "status", status(order), "order_add_time", order.added, "order_start_time", order.start, "order_end_time", order.paid ? order.end() : 0,
                "life_cycle", pkg == null ? order.days : pkg.lifeCycle, "channel_num", pkg == null ? 1 : pkg.channelNum, "storage_max", pkg == null ? 0 : pkg.storageMax,
                "auto_renewal", 0, "wait_pay_time", order.waitPayTime(), "pay_type", order.free ? 1 : order.redeemed ? 2 : 4, "version_name", pkg == null ? "" : pkg.versionName,
                "order_type", 0, "device_id", order.deviceId, "iot_id", order.deviceId, "channel", order.channel, "channel_type", 1, "pay_price", price(order),
                "currency", pkg == null ? 2 : pkg.currency, "unsupported_device", new ArrayList<>(), "name", device == null ? null : DeviceApi.name(device),
                "device_name", device == null ? null : DeviceApi.name(device), "service_cycle_unit", 1);
    }

    /** A paid order as the service lists show it: status 5 in effect, 3 not yet started. */
    private JsonObject currentJson(Order order) {
        JsonObject json = json(order);
        long now = System.currentTimeMillis() / 1000;
        json.addProperty("status", order.start > now ? 3 : 5);
        json.addProperty("pay_type", order.free ? "1" : "4");
        if (order.pkg != null) {
            json.addProperty("csp_id", order.pkg.cspId);
            json.addProperty("package_name", order.pkg.title);
            json.addProperty("version_name", order.pkg.versionName);
            json.addProperty("life_cycle", String.valueOf(order.pkg.lifeCycle));
            json.addProperty("storage_max", String.valueOf(order.pkg.storageMax));
            json.addProperty("service_cycle", order.pkg.months);
            json.addProperty("csp_order_type", order.pkg.orderType);
            json.addProperty("channel_num", String.valueOf(order.pkg.channelNum));
        }
        DeviceApi.Device device = order.deviceId == null ? null : server.devices.find(order.deviceId, order.channel);
        List<JsonObject> devices = new ArrayList<>();
        if (device != null && !order.configured.containsKey(device)) devices.add(obj("csod_id", order.csoId, "device_id", order.deviceId,
                "channel", order.channel, "iot_id", order.deviceId, "life_cycle", json.get("life_cycle").getAsString(),
                "device_model", CloudServer.str(device.info, "device_model"), "name", DeviceApi.name(device), "channels", null));
        // A hub's camera is set up by the hub's id and the channel.
        order.configured.forEach((set, days) -> devices.add(obj("csod_id", order.csoId + "-" + devices.size(), "device_id", set.host != null ? set.host.deviceId : set.deviceId,
                "channel", set.channel, "iot_id", set.deviceId, "life_cycle", String.valueOf(days), "device_model", CloudServer.str(set.info, "device_model"),
                "name", DeviceApi.name(set), "channels", null)));
        json.add("device_list", CloudServer.GSON.toJsonTree(devices));
        json.addProperty("channel_type", 1);
        json.addProperty("is_immediate", 1);
        return json;
    }

    /** A subscription as the app lists it: signing status 10 renews at the end of the period, 3 renewal cancelled. */
    private JsonObject subscriptionJson(Order order) {
        Package pkg = order.pkg;
        return obj("contract_id", order.csoId, "signing_status", order.renewalCancelled ? 3 : 10, "next_deduction_time", order.renewalCancelled ? null : String.valueOf(order.end()),
                "signing_amount", pkg.price, "final_deduction_time", String.valueOf(order.end()), "csp_name", pkg.title, "service_cycle_desc", pkg.months + " months",
                "currency", pkg.currency, "service_cycle", String.valueOf(pkg.months), "device_id", order.deviceId, "channel", order.channel,
                "csp_order_type", String.valueOf(pkg.orderType), "channel_type", 1, "version_name", pkg.versionName, "storage_max", String.valueOf(pkg.storageMax),
                "life_cycle", String.valueOf(pkg.lifeCycle));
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
