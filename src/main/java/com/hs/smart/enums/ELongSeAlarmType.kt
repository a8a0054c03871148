/*
 * The numbers are fixed codes with gaps, so compare type values, not ordinals.
 */
package com.hs.smart.enums

/**
 * Alarm event types as the cloud and the devices number them; ALL selects every type.
 */
enum class ELongSeAlarmType(val type: Int) {
    ALL(0),
    MOVE(1),
    HUMAN(3),
    PET(4),
    CRY(11),
    CAR(13),
    VEHICLE(15)
}
