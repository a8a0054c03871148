/*
 * Holds one preset point as nullable mutable properties, with a flag recording whether any of them
 * has been assigned since the flag was last set to true.
 */
package com.hs.smart.bean

class HsPresetPoint {
    var dp_id: String? = null
        set(value) {
            field = value
            // Assigning the value a property already holds still clears the flag, so the flag
            // tracks writes rather than actual changes.
            areTheContentSame = false
        }

    var preset_no: Int? = null
        set(value) {
            field = value
            areTheContentSame = false
        }

    var name: String? = null
        set(value) {
            field = value
            areTheContentSame = false
        }
    var url: String? = null
        set(value) {
            field = value
            areTheContentSame = false
        }
    var selected: Boolean? = null
        set(value) {
            field = value
            areTheContentSame = false
        }

    // Cleared by every property setter above
    var areTheContentSame = true
}
