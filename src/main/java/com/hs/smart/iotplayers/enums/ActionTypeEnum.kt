/*
 * Pairs each move with its stop code: LEFT sends 5 and LEFT_STOP sends 6.
 */
package com.hs.smart.iotplayers.enums

/**
 * PTZ moves of a camera with their command codes; the code after each move stops it.
 */
enum class ActionTypeEnum(val value: Int) {
    UP(1),
    UP_STOP(2),
    DOWN(3),
    DOWN_STOP(4),
    LEFT(5),
    LEFT_STOP(6),
    RIGHT(7),
    RIGHT_STOP(8)
}
