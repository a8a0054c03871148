/*
 * Holds one contact as public strings: identifiers, two status values, a profile image link,
 * names, phone and mail, plus a toString that prints them all.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

/**
 * 联系人对应实体类
 *
 */
public class ContactBean implements Serializable {
    public String ur_id;
    /**
     * 联系人用户id
     */
    public String user_id;
    public String status;
    public String initiative;
    /**
     * 联系人用户头像字段
     */
    public String avatar_url;
    /**
     * 联系人用户昵称字段
     */
    public String nick_name;
    /**
     * 联系人手机号
     */
    public String phone;
    /**
     * 联系人邮箱号
     */
    public String mail;
    /**
     * 联系人用户的名称字段
     */
    public String user_name;
    /**
     * 联系人用户的ali_identity
     */
    public String ali_identity_id;

    /**
     * Prints all ten fields in declaration order, each in single quotes. A null field shows as the
     * text null, so an empty bean prints ur_id='null', user_id='null' and so on.
     */
    @Override
    public String toString() {
        return "ContactBean{" +
                "ur_id='" + ur_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", status='" + status + '\'' +
                ", initiative='" + initiative + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", phone='" + phone + '\'' +
                ", mail='" + mail + '\'' +
                ", user_name='" + user_name + '\'' +
                ", ali_identity_id='" + ali_identity_id + '\'' +
                '}';
    }
}
