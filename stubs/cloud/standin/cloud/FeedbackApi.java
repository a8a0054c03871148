/*
 * Part of the stand-in for the vendor cloud: feedback orders with their attachments (URLs of
 * files uploaded to this server) and the conversation with support, whose replies a test writes
 * through {@link #supportReply}.
 */
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.cloud.CloudServer.obj;

public final class FeedbackApi {
    public static final String OPEN = "1";
    public static final String REPLIED = "2";
    public static final String ENDED = "3";

    /** One feedback order; {@code order} holds the HsFeedbackOrder fields the app sent. */
    public static final class FeedbackOrder {
        public final String foNo;
        final String userId;
        final JsonObject order;
        public String status = OPEN;
        int notify;
        /** Oldest first; the app is sent them newest first. */
        final List<JsonObject> communicates = Collections.synchronizedList(new ArrayList<>());

        FeedbackOrder(String foNo, String userId, JsonObject order) {
            this.foNo = foNo;
            this.userId = userId;
            this.order = order;
        }
    }

    private final CloudServer server;
    private final Map<String, FeedbackOrder> orders = new ConcurrentHashMap<>();

    FeedbackApi(CloudServer server) {
        this.server = server;
        server.api("consumer/feedback-order/create-order", true, call -> {
            Integer type = call.integer("type");
            if (type == null || type < 1 || type > 10) throw new CloudServer.Reply(6001, "Choose a feedback type");
            String contact = call.str("contact");
            if (contact != null && contact.length() > 50) throw new CloudServer.Reply(6001, "The contact is too long");
            JsonObject content = content(call);
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            FeedbackOrder order = new FeedbackOrder(server.newId(), call.user.userId, call.param.deepCopy());
            order.order.addProperty("add_time", now);
            order.order.addProperty("update_time", now);
            order.communicates.add(message(call.user, content, now, null));
            orders.put(order.foNo, order);
            return obj("fo_no", order.foNo);
        });
        server.api("consumer/feedback-order/get-orders", true, call -> {
            List<FeedbackOrder> mine = new ArrayList<>();
            for (FeedbackOrder order : orders.values()) if (order.userId.equals(call.user.userId)) mine.add(order);
            mine.sort((a, b) -> Long.compare(Long.parseLong(b.foNo), Long.parseLong(a.foNo)));
            int size = call.integer("size") == null ? 20 : call.integer("size");
            int page = call.integer("page") == null ? 1 : Math.max(1, call.integer("page"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                FeedbackOrder order = mine.get(i);
                JsonObject item = order.order.deepCopy();
                item.addProperty("fo_no", order.foNo);
                item.addProperty("status", order.status);
                item.addProperty("notify", order.notify);
                if (!item.has("desc") || item.get("desc").isJsonNull()) item.addProperty("desc", "");
                list.add(item);
            }
            return list;
        });
        server.api("consumer/feedback-order/communicates", true, call -> {
            List<JsonObject> list = new ArrayList<>(own(call).communicates);
            Collections.reverse(list);
            return list;
        });
        server.api("consumer/feedback-order/reply", true, call -> {
            FeedbackOrder order = own(call);
            if (ENDED.equals(order.status)) throw new CloudServer.Reply(6002, "This feedback has ended");
            JsonObject last = order.communicates.get(order.communicates.size() - 1);
            if (!CloudServer.str(last, "user_id").isEmpty()) throw new CloudServer.Reply(6003, "Please wait for the reply of support");
            order.communicates.add(message(call.user, content(call), String.valueOf(System.currentTimeMillis() / 1000), null));
            order.status = OPEN;
            return null;
        });
        server.api("consumer/feedback-order/update-order", true, call -> {
            FeedbackOrder order = own(call);
            order.status = String.valueOf(call.integer("status"));
            return null;
        });
        server.api("consumer/feedback-order/notify", true, call -> obj("notify",
                orders.values().stream().anyMatch(o -> o.userId.equals(call.user.userId) && o.notify == 1) ? 1 : 0));
        server.api("consumer/feedback-order/clear-notify", true, call -> {
            own(call).notify = 0;
            return null;
        });
    }

    // Calls for tests.

    /** Support answers the order: the user sees it in the conversation and a red dot. */
    public void supportReply(String foNo, String text) {
        FeedbackOrder order = orders.get(foNo);
        order.communicates.add(message(null, obj("text", text, "imageURLs", List.of(), "videoURLs", List.of(), "logURLs", List.of()),
                String.valueOf(System.currentTimeMillis() / 1000), "Support"));
        order.status = REPLIED;
        order.notify = 1;
    }

    /** The account's feedback orders, newest first. */
    public List<FeedbackOrder> ordersOf(String userName) {
        String userId = server.accounts.find(userName).userId;
        List<FeedbackOrder> list = new ArrayList<>();
        for (FeedbackOrder order : orders.values()) if (order.userId.equals(userId)) list.add(order);
        list.sort((a, b) -> Long.compare(Long.parseLong(b.foNo), Long.parseLong(a.foNo)));
        return list;
    }

    /** The content the app sent: text of at most 500 characters and at most 3 attachments served here. */
    private JsonObject content(CloudServer.Call call) {
        JsonElement given = call.param.get("content");
        if (given == null || !given.isJsonObject()) throw new CloudServer.Reply(6001, "Describe the problem");
        JsonObject content = given.getAsJsonObject();
        String text = CloudServer.str(content, "text");
        if (text == null || text.length() > 500) throw new CloudServer.Reply(6001, "The description must be 1 to 500 characters");
        int attachments = 0;
        for (String kind : new String[]{"imageURLs", "videoURLs", "logURLs"}) {
            JsonElement urls = content.get(kind);
            if (urls == null || !urls.isJsonArray()) continue;
            for (JsonElement url : urls.getAsJsonArray()) {
                attachments++;
                if (!url.getAsString().startsWith(server.url() + "/files/")) throw new CloudServer.Reply(6004, "Attachments must be uploaded first");
            }
        }
        if (attachments > 3) throw new CloudServer.Reply(6005, "At most 3 attachments");
        return content;
    }

    private FeedbackOrder own(CloudServer.Call call) {
        FeedbackOrder order = orders.get(call.required("fo_no"));
        if (order == null || !order.userId.equals(call.user.userId)) throw new CloudServer.Reply(6006, "The feedback does not exist");
        return order;
    }

    private static JsonObject message(AccountApi.Account user, JsonObject content, String time, String supportName) {
        return obj("user_id", user == null ? "" : user.userId, "content", content, "add_time", time,
                "nick_name", user == null ? "" : user.nickName, "avatar_url", user == null || user.avatarUrl == null ? "" : user.avatarUrl,
                "name_encode", user == null ? "" : user.userName(), "sys_user_name", supportName == null ? "" : supportName, "sys_user_header_img", "");
    }
}
