/*
 * Models the upload reply and exposes only its success flag and the nested image address.
 */
package com.hs.smart.bean.response;

/**
 * Reply of the head image upload: {code, msg, data: {url}}; code 0 is success.
 */
public class ScImgResponse {

    public int code;
    public String msg;
    private ImageData data;

    /**
     * Any code other than 0 counts as a failure.
     */
    public boolean success() {
        return code == 0;
    }

    /**
     * @return the address of the uploaded image, null without data
     */
    public String getData() {
        return data == null ? null : data.url;
    }

    private static class ImageData {
        String url;
    }
}
