/*
 * Immutable holder for one parsed cloud reply: the constructor sets the fields once and the
 * getters only read them.
 */
package com.hs.http;

/**
 * The cloud's reply envelope {code, msg, data}: code 0 is success and carries data; any other
 * code carries only code and msg (15 = session expired).
 */
public class BVHttpResponse<T> {
    private final int code;
    private final String msg;
    private final T data;

    public BVHttpResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code 0 counts as success. The constructor accepts any data, so data may still be null.
     */
    public boolean success() {
        return code == 0;
    }
}
