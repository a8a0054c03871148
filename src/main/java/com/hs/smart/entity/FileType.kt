/*
 * Turns stored media type numbers back into kinds.
 */
package com.hs.smart.entity

/**
 * Kind of a media file; value is the MediaStore MEDIA_TYPE of that kind (NONE for other files).
 */
enum class FileType(val value: Int) {
    NONE(0),
    IMAGE(1),
    VIDEO(3),
    SUBTITLE(5);

    companion object {
        /**
         * getEnum(3) gives VIDEO, while a number that no constant holds, such as 2, falls back to
         * NONE.
         */
        @JvmStatic
        fun getEnum(mediaType: Int): FileType = entries.firstOrNull { it.value == mediaType } ?: NONE
    }
}
