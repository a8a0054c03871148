/*
 * Holds a login result: user identity and profile, host, IP and port strings, session data, linked
 * third-party accounts and several int status values. All fields are public; unset ones stay null
 * or 0, and success starts false.
 */
package com.hs.smart.bean.response;

import java.util.List;

public class LongSeLoginResult {
    public String name_encode;
    public String ali_luya_host;
    public String user_id;
    public String avatar_url;
    public String nick_name;
    public String phone;
    public String mail;
    public String code;
    public String user_server_ip;
    public int loginMethod;
    public String user_server_port;
    public String tcp_user_server_port;
    public List<ThirdAccount> third_account_list;
    public String user_name;
    public boolean success = false;


    public String session_id;
    public String phone_district;
    public String video_record_url;
    public String country;
    public String session_name;


    /**
     * 登陆的获取凭证
     * @return
     */
    public String getBVPlatformLoginCertificate() {
        // Returns user_id unchanged, so the certificate is the same string as the user id and is
        // null whenever user_id is.
        return user_id;
    }

    public int check_imei;

    public int is_default_pwd;

    public int is_bind_account;
}
