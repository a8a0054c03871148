/*
 * Lists three lifecycle states as enum constants: resumed, paused, destroyed.
 */
package com.hs.smart.bean

enum class ActivityState {
    ON_RESUME,
    ON_PAUSE,
    ON_DESTROY
}
