/*
 * Part of the stand-in for the vendor cloud: agreement and FAQ pages (served by this server), the
 * published app version, push registration ids, and the upload hosts (files are kept and served
 * back at the URL each upload returns).
 */
package standin.cloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.cloud.CloudServer.obj;

public final class CommonApi {
    private final CloudServer server;
    /** Device uuid to push registration id or token, as the app registered them. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private String versionName;
    private String versionCode;
    private String versionUrl;

    CommonApi(CloudServer server) {
        this.server = server;
        for (String page : new String[]{"consumer-service-agreement", "consumer-privacy-policy", "consumer-cloud-storage-agreement",
                "flow-recharge-service-agreement"}) {
            server.api("common/agreement/" + page, false, call -> obj("url", server.url() + "/pages/" + page));
        }
        server.page("common/agreement/faq", query -> "<html><head><meta charset=\"utf-8\"><title>FAQ</title></head><body><h1>Frequently asked questions</h1>"
                + "<h2>The camera is offline</h2><p>Check its power and network, then pull down the device list to refresh it.</p>"
                + "<h2>Recordings are missing</h2><p>Check the memory card in the camera's settings, or keep recordings with a cloud service.</p>"
                + "<h2>I forgot my password</h2><p>Tap Forgot password on the sign-in screen and follow the code sent to you.</p></body></html>");
        server.api("common/usual/get-app-version-information", false,
                call -> obj("version_name", versionName, "version_code", versionCode, "message", versionUrl, "is_auditing", 0));
        server.api("common/user/set-jg-id", true, call -> pushTokens.put(call.required("uuid"), call.required("registration_id")));
        server.api("common/user/set-tpns-token", true, call -> pushTokens.put(call.required("uuid"), call.required("token")));
        server.api("common/user/delete-jg-id", false, call -> pushTokens.remove(call.required("uuid")));
        server.api("common/user/delete-tpns-token", false, call -> pushTokens.remove(call.required("uuid")));
        for (String upload : new String[]{"common/image/upload-image", "common/image/upload-file", "common/image/upload-feedback-image"}) {
            server.api(upload, true, call -> obj("url", store(call)));
        }
        server.api("common/image/set-user-img", true, call -> {
            call.user.avatarUrl = store(call);
            return obj("url", call.user.avatarUrl);
        });
    }

    /** Publishes an app version; the app offers an update only when the code is higher than its own. */
    public void publishVersion(String name, int code, String downloadUrl) {
        versionName = name;
        versionCode = String.valueOf(code);
        versionUrl = downloadUrl;
    }

    private String store(CloudServer.Call call) {
        Multipart.Part file = call.parts.get("Filedata");
        if (file == null || file.bytes.length == 0) throw new CloudServer.Reply(7001, "No file was uploaded");
        return server.storeFile(file.fileName, file.contentType, file.bytes);
    }
}
