package com.hs.smart.bean.response;

/**
 * 第三方账号信息
 */
public class ThirdAccount {
    /**
     * 昵称
     */
    public String nick_name;
    /**
     * 第三方来源
     */
    public int source;
    /**
     * 1绑定
     */
    public int is_bind;
}
