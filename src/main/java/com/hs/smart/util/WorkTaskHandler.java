/*
 * Runs a named background HandlerThread and hands each message sent to it to an optional
 * IWorkReceiver, either on that thread or, when main-thread switching is on, re-posted to the main
 * looper. Callers queue work through the send methods, which wrap an id with an object or a Bundle
 * and an optional delay. The handler reads the receiver and the switching flag when a message is
 * dispatched, so the setters also affect messages that are already queued. release clears the
 * receiver, drops pending messages and quits the thread, and after it the send methods do nothing.
 */
package com.hs.smart.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * 工作线程创建类
 */
public class WorkTaskHandler {

    private static final String TAG = "WorkTaskHandler";
    private String mName;
    private Handler mHandler;
    private Handler mMainHandler;
    private HandlerThread mHandlerThread;
    private IWorkReceiver mReceiver;
    private boolean isChangeToMainThread = false;


    public WorkTaskHandler(String workName) {
        this(workName, false, null);
    }

    public WorkTaskHandler(String workName, boolean isChangeToMainThread) {
        this(workName, isChangeToMainThread, null);
    }

    public WorkTaskHandler(String workName, IWorkReceiver receiver) {
        this(workName, false, receiver);
    }

    /**
     * 工作线程处理类
     *
     * @param workName              工作名称
     * @param isChangeToMainThread  是否把数据切换到主线程
     * @param receiver              监听接口
     */
    public WorkTaskHandler(String workName, boolean isChangeToMainThread, IWorkReceiver receiver) {
        mMainHandler = new Handler(Looper.getMainLooper());
        mReceiver = receiver;
        mName = workName;
        this.isChangeToMainThread = isChangeToMainThread;
        mHandlerThread = new HandlerThread(workName);
        // The thread must be started before getLooper is called, since getLooper waits for a live
        // thread's looper to exist.
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (null != mReceiver) {
                    if (WorkTaskHandler.this.isChangeToMainThread) {
                        // The values are copied out because the Looper recycles the Message once
                        // handleMessage returns, which happens before the posted Runnable runs.
                        final int what = msg.what;
                        final Object obj = msg.obj;
                        // getData creates an empty Bundle when none was set, so even sendEmptyMsg
                        // and sendObjMsg deliver a non-null Bundle.
                        final Bundle bundle = msg.getData();
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the main thread because release may have
                                // cleared the receiver after this Runnable was posted.
                                if (null != mReceiver) {
                                    mReceiver.receiveMessage(mName, what, obj, bundle);
                                }
                            }
                        });
                    } else {
                        // Runs on the worker thread, so a slow receiver holds back every later
                        // queued message.
                        mReceiver.receiveMessage(mName, msg.what, msg.obj, msg.getData());
                    }
                }

            }
        };
    }

    public void setReceiver(IWorkReceiver receiver) {
        mReceiver = receiver;
    }

    public void setChangeToMainThread(boolean changeToMainThread) {
        isChangeToMainThread = changeToMainThread;
    }

    public void sendEmptyMsg(int msgId) {
        if (null != mHandler) {
            mHandler.sendEmptyMessage(msgId);
        }
    }

    public void sendEmptyMsg(int msgId, int delayMillis) {
        if (null != mHandler) {
            // Delivered no sooner than delayMillis after this call; for example, 500 waits at
            // least half a second.
            mHandler.sendEmptyMessageDelayed(msgId, delayMillis);
        }
    }

    public void sendObjMsg(int msgId, Object msg) {
        if (null != mHandler) {
            // obtain takes a Message from the shared pool, and the looper returns it to the pool
            // after dispatch.
            Message m = Message.obtain();
            m.what = msgId;
            m.obj = msg;
            mHandler.sendMessage(m);
        }

    }

    public void sendObjMsg(int msgId, Object msg, int delayMillis) {
        if (null != mHandler) {
            Message m = Message.obtain();
            m.what = msgId;
            m.obj = msg;
            mHandler.sendMessageDelayed(m, delayMillis);
        }

    }

    public void sendBundleMsg(int msgId, Bundle msg) {
        if (null != mHandler) {
            Message m = Message.obtain();
            m.what = msgId;
            m.setData(msg);
            mHandler.sendMessage(m);
        }

    }

    public void sendBundleMsg(int msgId, Bundle msg, int delayMillis) {
        if (null != mHandler) {
            Message m = Message.obtain();
            m.what = msgId;
            m.setData(msg);
            mHandler.sendMessageDelayed(m, delayMillis);
        }

    }

    public boolean hasMsg(int msgId) {
        boolean isHasMsgInHandler = false;
        try {
            // After release mHandler is null, so this call throws; the exception is caught and
            // false is returned.
            isHasMsgInHandler = mHandler.hasMessages(msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHasMsgInHandler;
    }


    public void release() {
        try {
            mReceiver = null;
            if (null != mHandler) {
                // A null token removes every pending message and callback posted to this handler.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            if (null != mHandlerThread) {
                // quit ends the looper and lets the thread exit, and this instance cannot start it
                // again.
                mHandlerThread.quit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void log(String why) {
    }

    public interface IWorkReceiver {
        void receiveMessage(String name, int msgId, Object obj, Bundle msg);
    }
}
