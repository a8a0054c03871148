/*
 * Carries one immutable event made of a name, a result code and an untyped payload; instances come
 * only from getResult, because the constructor is private.
 */
package com.hs.smart.bean;

/**
 * An app-wide EventBus event: what happened (requestUrl, e.g. "refresh_home" or a login result
 * name), a result code and the data that goes with it.
 */
public class EventResult {

    /**
     * The code that receivers compare with getResultCode to tell success from failure.
     */
    public static final int RESULT_SUCCESS = 0;

    private final String requestUrl;
    private final int resultCode;
    private final Object data;

    private EventResult(String requestUrl, int resultCode, Object data) {
        this.requestUrl = requestUrl;
        this.resultCode = resultCode;
        this.data = data;
    }

    public static EventResult getResult(String requestUrl, int resultCode, Object data) {
        return new EventResult(requestUrl, resultCode, data);
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Untyped, so receivers cast it according to the event name.
     */
    public Object getData() {
        return data;
    }
}
