/*
 * Same two outcomes as NetCall, but success receives a value of type T.
 */
package com.hs.http;

/**
 * 请求接口回调监听
 */
public interface NetCallGeneric<T> {
    void success(T res);

    void failed(String error);
}
