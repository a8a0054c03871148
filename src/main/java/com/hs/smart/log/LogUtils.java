/*
 * Static wrappers over Timber that log at debug, info, warn and error level, under the fixed
 * "LongSe" tag or a tag the caller gives; init hands logEnable to TimberUtil.
 */
package com.hs.smart.log;

import timber.log.Timber;

/**
 * 日志输出
 */
public final class LogUtils {

    private static final String TAG = "LongSe";
    public static final boolean logEnable = true;

    public static void init(){
        TimberUtil.initTimber(logEnable);
    }


    public static void d(String m) {
        Timber.tag(TAG).d(m);
    }

    public static void d(String tag, String m) {
        Timber.tag(tag).d(m);
    }

    public static void i(String tag, String m){
        // Messages over 4000 chars go out in 4000-char pieces so logcat does not cut them short;
        // for example, 9000 chars become pieces of 0–4000, 4000–8000 and 8000–9000.
        if (m.length()>4000){
            for (int i = 0; i < m.length(); i+=4000) {
                if (i+4000<m.length()) {
                    Timber.tag(tag).i(m.substring(i,i+4000));
                }else {
                    Timber.tag(tag).i(m.substring(i));
                }
            }
        }else {
            Timber.tag(tag).i(m);
        }
    }

    public static void i(String m){
        Timber.tag(TAG).i(m);
    }

    public static void w(String m) {
        Timber.tag(TAG).w(m);
    }

    public static void e(String m) {
        Timber.tag(TAG).e(m);
    }

    public static void e(String tag, String m) {
        Timber.tag(tag).e(m);
    }

    public static void e(String m, Throwable t) {
        // Timber takes the throwable before the message, so the arguments are swapped here.
        Timber.tag(TAG).e(t,m);
    }

    public static void e(Throwable t) {
        Timber.tag(TAG).e(t);
    }

    public static void w(String tag, String m) {
        Timber.tag(tag).w(m);
    }

}
