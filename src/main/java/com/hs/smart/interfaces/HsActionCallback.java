/*
 * Callback that receives a single integer action type code.
 */
package com.hs.smart.interfaces;

public interface HsActionCallback {
    void onAction(int type);
}
