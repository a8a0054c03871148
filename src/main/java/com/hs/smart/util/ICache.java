/*
 * Declares a generic cache contract that stores values of type T under keys of type K, with add,
 * change, delete and lookup operations, some taking a time span and unit.
 */
package com.hs.smart.util;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public interface ICache<T, K> {

    void init(Context context);

    boolean addCache(T t, K k, long time, TimeUnit timeUnit);

    boolean addCache(T t, K k);

    boolean delCache(K k);

    boolean changeCache(K k, T t, long time, TimeUnit timeUnit);

    boolean changeCache(K k, T t);

    T queryCache(K k, K defaultValue);

}
