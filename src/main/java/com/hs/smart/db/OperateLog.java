/*
 * Exposes an entry's time and type so that log lists can order and label it.
 */
package com.hs.smart.db;

/**
 * One entry of the operate log kept by DBHelper.
 */
public interface OperateLog {

    long operateTime();

    int getOperateType();
}
