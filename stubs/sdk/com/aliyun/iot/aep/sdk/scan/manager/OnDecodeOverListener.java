// Stand-in for the QR scanner's result listener (camera and picture decoding), called on the
// main thread.
package com.aliyun.iot.aep.sdk.scan.manager;

public interface OnDecodeOverListener {
    void onDecodeSucess(String result);

    void onDecodeFail();

    void onDecodeSucessFormPic(String result);

    void onDecodeFailFromPic();
}
