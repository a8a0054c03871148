// Stand-in for the device SDK's player error codes that the live screen tells apart. The values
// are the stand-in's own; the simulated streams report NVR_OFFLINE for an offline device.
package com.fenlenia.lsplat.hsplayer;

public final class Code {
    /** The SDK was not started. */
    public static final int SDK_NULL = 10001;
    /** The platform account was refused. */
    public static final int ACC_ERROR = 10002;
    /** The platform token is no longer valid. */
    public static final int TOKEN_FAILED = 10003;
    /** The request signature was refused. */
    public static final int AZ_SIGN_FAILED = 10004;
    /** The device (or the recorder it sits on) is offline. */
    public static final int NVR_OFFLINE = 10005;
    /** No frame has arrived yet. */
    public static final int ERR_GET_VIDEO_PTS = 10006;

    private Code() {
    }
}
