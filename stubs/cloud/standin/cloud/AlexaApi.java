/*
 * Part of the stand-in for the vendor cloud: linking an account with the Alexa voice assistant.
 * Amazon's sign-in service is not rebuilt; its authorisation page is one this server serves, which
 * sends the browser back to the app's redirect address with a one-time code the cloud issued.
 */
package standin.cloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.cloud.CloudServer.obj;

public final class AlexaApi {
    /** The address the authorisation page sends the code to; the app watches for it. */
    public static final String REDIRECT_URI = "https://alexa.redirect.example/authorized";

    private final CloudServer server;
    /** Issued codes to the user they were issued for; each can be used once. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** User ids of the accounts linked with Alexa. */
    private final Map<String, Boolean> linked = new ConcurrentHashMap<>();

    AlexaApi(CloudServer server) {
        this.server = server;
        server.api("consumer/alexa/check-is-link-alexa", true, call -> obj("link_status", isLinked(call.user.userId) ? "1" : "0"));
        server.api("consumer/alexa/get-amazon-config", true, call -> {
            String state = "state" + server.newId();
            return obj("client_id", "alexa-client", "redirect_uri", REDIRECT_URI, "state", state, "skill_id", "alexa-skill",
                    "alexa_app_url", null, "lwa_fallback_url", server.url() + "/pages/alexa-authorize?state=" + state);
        });
        server.api("consumer/alexa/link-alexa", true, call -> {
            String owner = codes.remove(call.required("code"));
            if (owner == null || !owner.equals(call.user.userId)) return obj("link_status", "0");
            linked.put(owner, true);
            return obj("link_status", "1");
        });
        // answers the link status after the call, as link-alexa does
        server.api("consumer/alexa/unlink-alexa", true, call -> {
            linked.remove(call.user.userId);
            return "0";
        });
    }

    /** What the authorisation page does when the user allows it: a code for the user, for the redirect. */
    public String authorize(String userName) {
        String code = "code" + server.newId();
        codes.put(code, server.accounts.find(userName).userId);
        return code;
    }

    public boolean isLinked(String userId) {
        return linked.containsKey(userId);
    }
}
