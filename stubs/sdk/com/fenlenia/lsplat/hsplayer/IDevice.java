// Stand-in for the device SDK's device description: what a player needs to reach a camera and
// pick its recordings.
package com.fenlenia.lsplat.hsplayer;

public interface IDevice {
    long hsPlaybackPlayTime();

    long hsPlaybackStartTime();

    long hsPlaybackEndTime();

    int hsPlaybackTimeZone();

    String hsPlaybackEventId();

    int hsPlayLens();

    int hsPlayerPlaybackFileType();

    String hsPlayerDeviceAccount();

    String hsPlayerDevicePassword();

    String hsPlayerDeviceIP();

    int hsPlayerDevicePort();

    int hsPlayerStream();

    int hsPlayerDevicePlatform();

    String hsPlayerDevicePlatformId();

    /** 1-based. */
    int hsPlayerDeviceChannel();

    int hsPlayerDeviceType();

    String hsPlayerDeviceSerialNumber();
}
