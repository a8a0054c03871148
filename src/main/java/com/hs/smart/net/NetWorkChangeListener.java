/*
 * Callback contract for receiving the newly detected network connection type.
 */
package com.hs.smart.net;

public interface NetWorkChangeListener {

    void stateChanged(NetworkStateEnum state);
}
