/*
 * A parcelable record for one media item: its id and uri, filename, size or duration, type, mime
 * type, optional path and date added, plus mutable selection and content-sameness flags. Equality
 * compares every field, whereas hashing looks only at path or uri.
 */
package com.hs.smart.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HsMediaResource(
    var id: Long,
    var uri: Uri?,
    val filename: String,
    val sizeOrDuration: Long,
    val type: FileType,
    val mimeType: String,
    val path: String?,
    val dateAdded: Long?,
    var selected: Boolean = false,
    var areTheContentSame: Boolean = true
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HsMediaResource) return false
        if (id != other.id) return false
        if (uri != other.uri) return false
        if (filename != other.filename) return false
        if (sizeOrDuration != other.sizeOrDuration) return false
        if (type != other.type) return false
        if (mimeType != other.mimeType) return false
        if (path != other.path) return false
        if (dateAdded != other.dateAdded) return false
        // Both flags count toward equality, so flipping selected makes an otherwise identical copy
        // unequal.
        if (selected != other.selected) return false
        if (areTheContentSame != other.areTheContentSame) return false
        return true
    }

    /**
     * 根据 path 或 uri 计算
     */
    override fun hashCode(): Int {
        // If both path and uri are null, the identity hash is used.
        return path?.hashCode() ?: uri?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String {
        // Omits id and both flags, and prints dateAdded under the label createTime.
        return "HsMediaResource(uri=$uri, filename='$filename', sizeOrDuration=$sizeOrDuration, type=$type, mimeType='$mimeType', path=$path, createTime=$dateAdded)"
    }
}
