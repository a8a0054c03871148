/*
 * Part of the stand-in for the hosts named beside the vendor cloud: the 4G card vendor's H5 recharge
 * page, which the app opens in its recharge web screen for cards of source 1. The page shows the card
 * it was opened with and the packages sold for it, and talks to the app through the JavaScript
 * bridge the screen registers (longSeWebInterface: wechatPay, goToOther, goBack, trafficBuyResult).
 * Choosing a package reopens the page with package_id: an unpaid order is made for the card and the
 * page hands its WeChat prepay data to the app. Orders stay unpaid: only a test's own call pays.
 */
package standin.cloud;

import com.google.gson.JsonObject;

import java.util.Map;

import static standin.cloud.CloudServer.obj;

public final class RechargeApi {
    private final CloudServer server;

    RechargeApi(CloudServer server) {
        this.server = server;
        server.page("mobile/pages/recharge/home/index", this::home);
    }

    private String home(Map<String, String> query) {
        String iccid = query.getOrDefault("iccid", "");
        DeviceApi.SimCard sim = server.devices.sim(iccid);
        StringBuilder body = new StringBuilder("<p id=\"card\">Card " + escape(iccid.replaceAll("(.{4})(?!$)", "$1 ")) + "</p>");
        String script = "";
        if (server.accounts.userOfSession(query.get("sessionId")) == null) {
            body.append("<p>Please sign in again.</p>");
        } else if (sim == null || sim.source != 1) {
            body.append("<p>This card can't be recharged here.</p>");
        } else if (query.get("package_id") == null) {
            body.append("<ul>");
            for (JsonObject pkg : sim.forSale) {
                String id = CloudServer.str(pkg, "packageId");
                body.append("<li>").append(escape(CloudServer.str(pkg, "packageName"))).append(" ￥").append(escape(CloudServer.str(pkg, "priceC")))
                        .append(" <button id=\"pay-").append(id).append("\" onclick=\"pay('").append(id).append("')\">Pay</button></li>");
            }
            body.append("</ul>");
        } else {
            String packageId = query.get("package_id");
            boolean sold = false;
            for (JsonObject pkg : sim.forSale) sold |= packageId.equals(CloudServer.str(pkg, "packageId"));
            if (!sold) {
                body.append("<p>The package is not sold for this card.</p>");
            } else {
                String orderId = server.newId();
                sim.orders.put(orderId + "/" + packageId, false);
                // The prepay request goes to the payment service, which answers the app through WeChat only.
                JsonObject order = obj("order_id", orderId, "package", "wx-stand-in", "partner_id", "stand-in", "prepay_id", "prepay-" + orderId,
                        "timeStamp", System.currentTimeMillis() / 1000, "nonce_str", server.newCode(), "sign", CloudServer.md5(orderId));
                body.append("<p>Waiting for the payment of order ").append(orderId).append("</p>");
                // GSON escapes '<' and '>', so the order can't close the script.
                script = "longSeWebInterface.wechatPay(JSON.stringify(" + CloudServer.GSON.toJson(order) + "));\n";
            }
        }
        String terms = server.url() + "/pages/flow-recharge-service-agreement";
        return "<html><head><meta charset=\"utf-8\"><title>Data top-up</title></head><body><h1>Data top-up</h1>" + body
                + "<p><a id=\"terms\" href=\"#\" onclick=\"openPage('" + terms + "')\">Data service agreement</a></p>"
                + "<button id=\"back\" onclick=\"back()\">Back</button><p id=\"result\"></p>\n<script>\n"
                + "function pay(id) { location.href = location.href + '&package_id=' + id; }\n"
                + "function openPage(url) { longSeWebInterface.goToOther(JSON.stringify({url: url})); }\n"
                + "function back() { longSeWebInterface.goBack(''); }\n"
                + "function changePage() { return false; }\n"
                + "function wxPayResult(result) {\n"
                + "  document.getElementById('result').textContent = JSON.parse(result).status == 3 ? 'Paid' : 'Not paid';\n"
                + "  longSeWebInterface.trafficBuyResult(result);\n}\n"
                + script + "</script></body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
