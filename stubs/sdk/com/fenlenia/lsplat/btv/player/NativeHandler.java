// Stand-in for the device SDK's message pump: the native library's replies reach the app as
// Messages on the main looper, handed to every registered listener.
package com.fenlenia.lsplat.btv.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NativeHandler extends Handler {

    public interface NativeMsgListener {
        void onHandleMsg(Message msg);
    }

    private static NativeHandler instance;

    // Listeners may remove themselves while a message is handed out.
    private final List<NativeMsgListener> listeners = new CopyOnWriteArrayList<>();

    private NativeHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized NativeHandler getInstance() {
        if (instance == null) {
            instance = new NativeHandler();
        }
        return instance;
    }

    public void addHandleMsgListener(NativeMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeHandleMsgListener(NativeMsgListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        for (NativeMsgListener listener : listeners) {
            listener.onHandleMsg(msg);
        }
    }
}
