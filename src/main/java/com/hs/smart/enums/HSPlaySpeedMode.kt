/*
 * Maps each speed to its rate exponent: FAST_32 carries 5 because 2^5 is 32, and LOW_8 carries -3
 * for 1/8 speed.
 */
package com.hs.smart.enums

/**
 * Playback speeds of the device player. value is the rate code handed to the player: the power of
 * two of the speed, so 0 is normal speed, 1 is 2x and -1 is 1/2x.
 */
enum class HSPlaySpeedMode(val value: Int) {
    HSPlaySpeedMode_LOW_8(-3),
    HSPlaySpeedMode_LOW_4(-2),
    AAC_HSPlaySpeedMode_LOW_2(-1),
    HSPlaySpeedMode_NORMAL(0),
    HSPlaySpeedMode_FAST_2(1),
    HSPlaySpeedMode_FAST_4(2),
    HSPlaySpeedMode_FAST_8(3),
    HSPlaySpeedMode_FAST_16(4),
    HSPlaySpeedMode_FAST_32(5)
}
