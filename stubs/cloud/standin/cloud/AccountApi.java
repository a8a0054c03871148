/*
 * Part of the stand-in for the vendor cloud: accounts, verification codes, sessions, the user
 * area (consumer/user/*), the country list, and the sign-in services (WeChat API token exchange,
 * WeChat and Google sign-in: plain stand-ins that accept the tokens the SDK stand-ins give).
 */
package standin.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.cloud.CloudServer.obj;

public final class AccountApi {
    /** One cloud account. Passwords are kept as the app sends them: lower-case hex MD5. */
    public static final class Account {
        public final String userId;
        public String mail;
        public String phone;
        public String country;
        public String nickName;
        public String avatarUrl;
        String password;
        boolean defaultPassword;
        /** Third-party sign-ins bound to this account: source (2 WeChat, 3 Google, as the app numbers them) to nickname. */
        final Map<Integer, String> thirds = new LinkedHashMap<>();
        Integer passwordTicket;
        Integer deleteTicket;

        Account(String userId) {
            this.userId = userId;
        }

        public String userName() {
            return mail != null ? mail : phone != null ? phone : userId;
        }
    }

    private static final String[][] COUNTRIES = {
            // areaName, phone code, domainAbbreviation, supportSms
            {"China", "86", "CN", "1"}, {"United States", "1", "US", "1"}, {"United Kingdom", "44", "GB", "0"},
            {"Germany", "49", "DE", "0"}, {"France", "33", "FR", "0"}, {"Japan", "81", "JP", "0"},
    };

    private final CloudServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Session id to user id; "" for the anonymous sessions handed out with registration codes. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** purpose:target to code, and target to its latest code for tests. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> latestCodes = new ConcurrentHashMap<>();
    /** Third-party identity ("source:id") to user id. */
    private final Map<String, String> thirdIdentities = new ConcurrentHashMap<>();
    /** WeChat code or refresh token, Google token or id, to the "source:id" identity it stands for. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();
    /** User id to the mail or phone that a bind code was sent to. */
    private final Map<String, String> pendingBinds = new ConcurrentHashMap<>();
    /** Web sign-in QR tokens to their expiry (epoch ms). */
    private final Map<String, Long> qrTokens = new ConcurrentHashMap<>();

    AccountApi(CloudServer server) {
        this.server = server;
        server.api("common/account/get-country-list", false, call -> countryList());
        server.api("consumer/account/get-register-code", false, call -> registerCode(call, false));
        server.api("consumer/account/get-register-code-by-phone", false, call -> registerCode(call, true));
        server.api("consumer/account/register", false, this::register);
        server.api("consumer/account/login", false, this::login);
        server.api("consumer/account/logout", false, call -> {
            if (call.sessionId != null) sessions.remove(call.sessionId);
            return null;
        });
        server.api("consumer/account/send-forget-pwd-mail", false, this::forgetCode);
        server.api("consumer/account/send-forget-code-by-phone", false, this::forgetCode);
        server.api("consumer/account/reset-pwd-check-code", false, call -> {
            String userName = call.required("user_name");
            checkCode("reset", userName, call.required("code"), false);
            return obj("user_name", userName, "code", call.str("code"));
        });
        server.api("consumer/account/reset-pwd", false, this::resetPassword);
        server.api("consumer/account/wx-login", false, call -> thirdLogin(call, 2, identity(call.required("refresh_token"))));
        server.api("consumer/account/google", false, call -> thirdLogin(call, 3, googleIdentity(call)));
        server.plain("sns/oauth2/access_token", (body, query) -> wechatToken(query.get("code")));

        server.api("consumer/user/get-server-ip", true, call -> loginResult(call.user, call.sessionId));
        server.api("consumer/user/get-user-info", true, call -> obj("mail", call.user.mail, "nick_name", call.user.nickName,
                "phone", call.user.phone, "country", call.user.country, "third_account_list", thirdList(call.user)));
        server.api("consumer/user/set-user-country", true, call -> {
            call.user.country = call.required("country");
            return null;
        });
        server.api("consumer/user/set-nick-name", true, call -> {
            String nick = call.required("nick_name");
            if (nick.length() > 32) throw new CloudServer.Reply(1013, "Nickname must be 1 to 32 characters");
            call.user.nickName = nick;
            return null;
        });
        server.api("consumer/user/set-image", true, call -> {
            call.user.avatarUrl = call.required("image_url");
            return null;
        });
        server.api("consumer/user/send-bind-mail-code", true, call -> bindCode(call, call.required("mail")));
        server.api("consumer/user/send-bind-phone-code", true, call -> bindCode(call, call.required("phone")));
        server.api("consumer/user/verify-mail-code", true, call -> verifyOld(call, call.user.mail));
        server.api("consumer/user/verify-phone-code", true, call -> verifyOld(call, call.user.phone));
        server.api("consumer/user/bind-mail", true, call -> bind(call, true));
        server.api("consumer/user/bind-phone", true, call -> bind(call, false));
        server.api("consumer/user/check-account-password", true, call -> {
            if (!call.required("pwd").equalsIgnoreCase(call.user.password)) throw new CloudServer.Reply(1002, "Incorrect password");
            call.user.passwordTicket = server.random.nextInt(900_000) + 100_000;
            return obj("code", call.user.passwordTicket);
        });
        server.api("consumer/user/set-password", true, call -> {
            Integer code = call.integer("code");
            if (code == null || !code.equals(call.user.passwordTicket)) throw new CloudServer.Reply(1012, "Verification code error");
            call.user.password = call.required("pwd");
            call.user.defaultPassword = false;
            call.user.passwordTicket = null;
            return null;
        });
        server.api("consumer/user/check-account-bind-device", true, call -> {
            if (server.devices.ownedCount(call.user.userId) > 0) {
                throw new CloudServer.Reply(1020, "Remove all devices from the account before deleting it");
            }
            call.user.deleteTicket = server.random.nextInt(900_000) + 100_000;
            return obj("can_cancle", true, "code", call.user.deleteTicket);
        });
        server.api("consumer/user/cancle-account", true, call -> {
            Integer code = call.integer("code");
            if (code == null || !code.equals(call.user.deleteTicket)) throw new CloudServer.Reply(1012, "Verification code error");
            accounts.remove(call.user.userId);
            sessions.values().removeIf(call.user.userId::equals);
            thirdIdentities.values().removeIf(call.user.userId::equals);
            return null;
        });
        server.api("consumer/user/login-qrcode-auth", true, call -> {
            // The app reads the answer's status: 1 signed in, -1 expired, -2 invalid (unknown or used).
            Long expiry = qrTokens.remove(call.required("qr_token"));
            return obj("status", expiry == null ? -2 : expiry < System.currentTimeMillis() ? -1 : 1);
        });
        server.api("consumer/user/bind-wechat", true, call -> bindThird(call, 2, identity(call.required("refresh_token"))));
        server.api("consumer/user/bind-google", true, call -> bindThird(call, 3, googleIdentity(call)));
        server.api("consumer/user/unbind-third-account", true, call -> {
            Integer source = call.integer("source");
            if (call.user.mail == null && call.user.phone == null) {
                throw new CloudServer.Reply(1021, "Bind a mail or phone before unbinding the last sign-in");
            }
            call.user.thirds.remove(source);
            thirdIdentities.entrySet().removeIf(e -> e.getValue().equals(call.user.userId) && e.getKey().startsWith(source + ":"));
            return null;
        });
    }

    // Calls for tests and the start command.

    /** Creates an account named by a mail (contains '@') or a phone number, with a plain password. */
    public Account create(String userName, String password) {
        Account account = new Account(server.newId());
        if (userName.contains("@")) account.mail = userName;
        else account.phone = userName;
        account.password = CloudServer.md5(password);
        account.nickName = userName;
        account.country = "CN";
        accounts.put(account.userId, account);
        return account;
    }

    /** The account whose mail, phone or user id this is, or null. */
    public Account find(String name) {
        for (Account account : accounts.values()) {
            if (name.equalsIgnoreCase(account.mail) || name.equals(account.phone) || name.equals(account.userId)) return account;
        }
        return null;
    }

    /** The latest verification code "sent" to this mail or phone. */
    public String lastCode(String target) {
        return latestCodes.get(target);
    }

    /** Ends every session of the account, as a session timing out does: its next call gets code 15. */
    public void expireSessions(String name) {
        Account account = find(name);
        if (account != null) sessions.values().removeIf(account.userId::equals);
    }

    /** A web sign-in QR token, valid for the given seconds. */
    public String createQrToken(int validSeconds) {
        String token = "qr" + server.newId();
        qrTokens.put(token, System.currentTimeMillis() + validSeconds * 1000L);
        return token;
    }

    Account userOfSession(String sessionId) {
        String userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : accounts.get(userId);
    }

    Account byId(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    // Rules.

    private Object countryList() {
        List<JsonObject> list = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            list.add(obj("areaName", c[0], "code", c[1], "domainAbbreviation", c[2], "isoCode", c[2],
                    "pinyin", c[0].toLowerCase(), "searchRatio", 0, "invalid", false, "supportSms", Integer.parseInt(c[3])));
        }
        return obj("lan", "en", "list", list);
    }

    private static boolean smsCountry(String country) {
        for (String[] c : COUNTRIES) {
            if (c[2].equalsIgnoreCase(country)) return c[3].equals("1");
        }
        return false;
    }

    private void send(String purpose, String target) {
        String code = server.newCode();
        codes.put(purpose + ":" + target, code);
        latestCodes.put(target, code);
        System.out.println("[cloud] " + purpose + " code for " + target + ": " + code);
    }

    private void checkCode(String purpose, String target, String code, boolean consume) {
        String expected = codes.get(purpose + ":" + target);
        if (expected == null || !expected.equals(code)) throw new CloudServer.Reply(1012, "Verification code error");
        if (consume) codes.remove(purpose + ":" + target);
    }

    private String anonymousSession() {
        String sessionId = CloudServer.md5("session" + server.newId() + server.random.nextLong());
        sessions.put(sessionId, "");
        return sessionId;
    }

    private Object registerCode(CloudServer.Call call, boolean byPhone) {
        String userName = call.required("user_name");
        if (byPhone && !smsCountry(call.str("country"))) throw new CloudServer.Reply(1011, "SMS is not supported in this country");
        if (!byPhone && !userName.contains("@")) throw new CloudServer.Reply(1014, "Invalid mail address");
        if (find(userName) != null) throw new CloudServer.Reply(1003, "This account is already registered");
        send("register", userName);
        return obj("session_id", anonymousSession(), "session_name", CloudServer.SESSION_NAME);
    }

    private Object register(CloudServer.Call call) {
        String userName = call.required("user_name");
        if (find(userName) != null) throw new CloudServer.Reply(1003, "This account is already registered");
        checkCode("register", userName, call.required("captcha"), true);
        Account account = create(userName, "");
        account.password = call.required("password");
        account.country = call.str("country");
        return null;
    }

    private Object login(CloudServer.Call call) {
        Account account = find(call.required("user_name"));
        if (account == null) throw new CloudServer.Reply(1001, "This account does not exist");
        if (account.password == null || !account.password.equalsIgnoreCase(call.required("password"))) {
            throw new CloudServer.Reply(1002, "Incorrect account or password");
        }
        return signIn(account);
    }

    private JsonObject signIn(Account account) {
        String sessionId = CloudServer.md5("session" + server.newId() + server.random.nextLong());
        sessions.put(sessionId, account.userId);
        return loginResult(account, sessionId);
    }

    private JsonObject loginResult(Account account, String sessionId) {
        return obj("user_id", account.userId, "user_name", account.userName(), "name_encode", account.userName(),
                "session_id", sessionId, "session_name", CloudServer.SESSION_NAME, "ali_luya_host", server.url() + "/",
                "user_server_ip", "127.0.0.1", "user_server_port", String.valueOf(server.port()),
                "tcp_user_server_port", String.valueOf(server.port()), "country", account.country,
                "nick_name", account.nickName, "mail", account.mail, "phone", account.phone, "avatar_url", account.avatarUrl,
                "third_account_list", thirdList(account), "is_default_pwd", account.defaultPassword ? 1 : 0,
                "is_bind_account", account.mail != null || account.phone != null ? 1 : 0, "check_imei", 0);
    }

    private List<JsonObject> thirdList(Account account) {
        List<JsonObject> list = new ArrayList<>();
        for (int source = 2; source <= 3; source++) {
            list.add(obj("source", source, "nick_name", account.thirds.getOrDefault(source, ""), "is_bind", account.thirds.containsKey(source) ? 1 : 0));
        }
        return list;
    }

    private Object forgetCode(CloudServer.Call call) {
        String userName = call.required("user_name");
        if (find(userName) == null) throw new CloudServer.Reply(1001, "This account does not exist");
        send("reset", userName);
        return obj("email_addr", userName, "session_id", anonymousSession(), "session_name", CloudServer.SESSION_NAME);
    }

    private Object resetPassword(CloudServer.Call call) {
        Account account = find(call.required("user_name"));
        if (account == null) throw new CloudServer.Reply(1001, "This account does not exist");
        if (!call.required("password").equals(call.required("confirm_password"))) {
            throw new CloudServer.Reply(1015, "The two passwords differ");
        }
        checkCode("reset", call.str("user_name"), call.required("code"), true);
        account.password = call.str("password");
        account.defaultPassword = false;
        return null;
    }

    // Third-party sign-in services.

    private Object wechatToken(String code) {
        // This stub exchanges any non-empty code. It ignores the appid and secret in the query and
        // lets a code be used again. WeChat's own endpoint checks the app's appid and secret and
        // refuses a code that has already been exchanged.
        if (code == null || code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
        // The openid is derived from the code, so two codes for one person give two openids and
        // two separate identities. WeChat gives a user the same openid within one app, however
        // many codes they sign in with.
        String openId = "wx" + CloudServer.md5(code).substring(0, 12);
        String refreshToken = "refresh-" + code;
        identities.put(refreshToken, "2:" + openId);
        identities.put(code, "2:" + openId);
        // This stub sets unionid equal to openid, while WeChat issues them as separate
        // identifiers.
        return obj("access_token", "access-" + code, "expires_in", 7200, "refresh_token", refreshToken,
                "openid", openId, "scope", "snsapi_userinfo", "unionid", openId);
    }

    private String identity(String token) {
        String identity = identities.get(token);
        if (identity == null) throw new CloudServer.Reply(1016, "WeChat authorization is invalid");
        return identity;
    }

    private String googleIdentity(CloudServer.Call call) {
        String token = call.required("id_token");
        String known = identities.get(token);
        if (known == null && call.str("google_user_id") != null) known = identities.get(call.str("google_user_id"));
        String identity = known != null ? known : "3:" + CloudServer.md5(token).substring(0, 12);
        identities.put(token, identity);
        return identity;
    }

    private Object thirdLogin(CloudServer.Call call, int source, String identity) {
        Account account = byId(thirdIdentities.get(identity));
        if (account == null) {
            account = new Account(server.newId());
            account.nickName = (source == 2 ? "WeChat " : "Google ") + account.userId;
            account.defaultPassword = true;
            account.thirds.put(source, account.nickName);
            accounts.put(account.userId, account);
            thirdIdentities.put(identity, account.userId);
        }
        if (call.str("google_user_id") != null) identities.put(call.str("google_user_id"), identity);
        return signIn(account);
    }

    private Object bindThird(CloudServer.Call call, int source, String identity) {
        String owner = thirdIdentities.get(identity);
        if (owner != null && !owner.equals(call.user.userId)) {
            throw new CloudServer.Reply(1017, "This account is bound to another user");
        }
        thirdIdentities.put(identity, call.user.userId);
        call.user.thirds.put(source, (source == 2 ? "WeChat " : "Google ") + call.user.userId);
        return loginResult(call.user, call.sessionId);
    }

    // Binding a mail or phone to the signed-in account.

    private Object bindCode(CloudServer.Call call, String target) {
        Integer type = call.integer("type");
        if (type != null && type == 2) {
            if (!target.equalsIgnoreCase(call.user.mail) && !target.equals(call.user.phone)) {
                throw new CloudServer.Reply(1018, "This is not the account's bound mail or phone");
            }
            send("verify:" + call.user.userId, target);
        } else {
            if (!target.contains("@") && call.str("country") != null && !smsCountry(call.str("country"))) {
                throw new CloudServer.Reply(1011, "SMS is not supported in this country");
            }
            send("bind:" + call.user.userId, target);
            pendingBinds.put(call.user.userId, target);
        }
        Account other = find(target);
        return obj("is_register", other != null && other != call.user ? 1 : 0, "success", true);
    }

    private Object verifyOld(CloudServer.Call call, String target) {
        if (target == null) throw new CloudServer.Reply(1018, "Nothing is bound yet");
        checkCode("verify:" + call.user.userId, target, call.required("code"), true);
        return null;
    }

    private Object bind(CloudServer.Call call, boolean mail) {
        String target = pendingBinds.get(call.user.userId);
        if (target == null || target.contains("@") != mail) throw new CloudServer.Reply(1012, "Verification code error");
        checkCode("bind:" + call.user.userId, target, call.required("code"), true);
        pendingBinds.remove(call.user.userId);
        Account account = call.user;
        Account other = find(target);
        if (other != null && other != account) {
            // A third-party sign-in joins the account that already owns this mail or phone.
            String joining = account.userId;
            other.thirds.putAll(account.thirds);
            thirdIdentities.replaceAll((key, owner) -> owner.equals(joining) ? other.userId : owner);
            sessions.replaceAll((key, owner) -> owner.equals(joining) ? other.userId : owner);
            accounts.remove(joining);
            account = other;
        } else if (mail) {
            account.mail = target;
        } else {
            account.phone = target;
        }
        account.passwordTicket = server.random.nextInt(900_000) + 100_000;
        return obj("is_default_pwd", account.defaultPassword ? 1 : 0, "code", account.passwordTicket, "responseCode", 0,
                "user_name", account.userName(), "avatar_url", account.avatarUrl == null ? "" : account.avatarUrl,
                "nick_name", account.nickName, "user_id", account.userId, "mail", account.mail, "phone", account.phone);
    }
}
