/*
 * Serves as both the login bean and the Room row of the stored user. Room maps the public fields
 * to columns, turns the third-party account list into a column through ThirdAccountConverters, and
 * assigns id on insert; isThirdLogin and the certificate getter derive their values from the
 * stored fields.
 */
package com.hs.smart.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.hs.smart.bean.response.ThirdAccount;
import com.hs.smart.util.ThirdAccountConverters;

import java.util.List;

/**
 * The signed-in user: what the login result gives, the session, and how the user signed in. The
 * app keeps the last one in the Room table MyUserInfo (see com.hs.smart.db.MyUserInfoDao), so the
 * launcher can sign in again without asking.
 */
@Entity(tableName = "MyUserInfo")
@TypeConverters(ThirdAccountConverters.class)
public class HsUserInfo {

    /**
     * Left at 0 on a new object so Room generates the next id; MyUserInfoDao treats the highest id
     * as the latest record.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * How the user signed in: 0 account and password, 1 WeChat, 2 Google.
     */
    public int source;
    public String userId;
    /**
     * The account name, or the WeChat code / Google token of a third-party sign-in.
     */
    public String account;
    /**
     * MD5 of the password.
     */
    public String password;
    public String authCode;
    public String email;
    public String countryISOCode;
    public String headIconImgUrl;
    public String nickName;
    public String phone;
    public String phone_district;
    public int terminalBind;
    public String sessionId;
    public String sessionName;
    public String userName;
    public List<ThirdAccount> third_account_list;
    /**
     * 1 while the account still has the password the server gave it.
     */
    public int isDefaultPwd;
    /**
     * 0 when the password is remembered, 1 when not.
     */
    public int passwordEnable;

    public String getAccount() {
        return account;
    }

    /**
     * The certificate for the BV platform sign-in: the user id, as the login result computes it
     * (LongSeLoginResult.getBVPlatformLoginCertificate).
     */
    public String getBvPlatformLoginCertificate() {
        // Returns userId unchanged; no separate certificate is stored.
        return userId;
    }

    public void setThirdAccount(List<ThirdAccount> thirdAccounts) {
        third_account_list = thirdAccounts;
    }

    /**
     * True for any non-zero source, so both WeChat (1) and Google (2) count as third-party
     * sign-ins.
     */
    public boolean isThirdLogin() {
        return source != 0;
    }

    @Override
    public String toString() {
        // Prints only id, source, userId and userName, so account, password and the session fields
        // stay out of logs.
        return "HsUserInfo{id=" + id + ", source=" + source + ", userId='" + userId + "', userName='" + userName + "'}";
    }
}
