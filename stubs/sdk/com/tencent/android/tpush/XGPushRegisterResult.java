// Stand-in for the second push service's registration result.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String toJson() {
        return "{\"token\":\"" + token + "\"}";
    }
}
