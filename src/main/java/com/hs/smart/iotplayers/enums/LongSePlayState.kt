/*
 * Lists the player states, so a screen can branch on one value for each report.
 */
package com.hs.smart.iotplayers.enums

/**
 * States a live, playback or cloud player reports to its screen.
 */
enum class LongSePlayState {
    NONE,
    ON_READY,
    BUFFERING,
    PLAYING,
    ON_STOP,
    ON_COMPLIETE,
    PLAY_FINISH,
    FINISHED,
    ON_ERROR,
    NET_ERROR,
    OFFLINE,
    NO_SD_CAR,
    NO_VIDEO,
    VISIT_OVER_LIMIT
}
