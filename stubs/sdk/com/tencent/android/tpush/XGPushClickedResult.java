// Stand-in for the second push service's notification click result.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String content;

    public XGPushClickedResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
