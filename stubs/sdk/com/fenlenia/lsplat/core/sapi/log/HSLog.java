// Stand-in for the device SDK's logger: writes to the Android log.
package com.fenlenia.lsplat.core.sapi.log;

import android.util.Log;

public class HSLog {
    public static void d(String msg) {
        Log.d("HSLog", msg);
    }
}
