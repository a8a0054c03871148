/*
 * A contract for building view holders and binding data with several position values.
 */
package com.hs.smart.view

import android.view.ViewGroup

interface IBaseViewHolder<T, VH> {
    fun onCreateHolder(parent: ViewGroup, viewType: Int): VH?

    fun onBindView(holder: VH, data: T, realPosition: Int, size: Int, adapterPosition: Int)
}
