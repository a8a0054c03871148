// Stand-in for the device SDK's request helper: turns a request map into the JSON the native
// calls take.
package com.fenlenia.lsplat.btv.player.ls;

import org.json.JSONObject;

import java.util.Map;

public class JniRequestUtils {
    public static String getRequestToJni(Map<String, Object> request) {
        return new JSONObject(request).toString();
    }
}
