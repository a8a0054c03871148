/*
 * success receives the result text; failed receives an error text.
 */
package com.hs.http;

/**
 * 请求接口回调监听
 */
public interface NetCall {
    void success(String res);

    void failed(String error);
}
