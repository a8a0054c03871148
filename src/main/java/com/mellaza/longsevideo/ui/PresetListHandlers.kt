/*
 * Small handler objects that the live fragment hands to its preset-position grid. Three of them
 * implement plain function types and forward each callback to HSLiveFragment or its view model;
 * the other two shape the grid's layout.
 */
package com.mellaza.longsevideo.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.util.ScreenUtil

/**
 * A tap on a preset position outside edit mode turns the camera to it.
 */
internal class PresetItemClick(private val fragment: HSLiveFragment) : (HsPresetPoint) -> Unit {
    override fun invoke(presetPoint: HsPresetPoint) {
        fragment.moveToPresetPoint(presetPoint)
    }
}

/**
 * A tap on a preset position's name in edit mode opens its rename dialog.
 */
internal class PresetEditClick(private val fragment: HSLiveFragment) : (HsPresetPoint) -> Unit {
    override fun invoke(presetPoint: HsPresetPoint) {
        fragment.editPtzPoint(presetPoint)
    }
}

/**
 * The number of checked positions enables the delete button.
 */
internal class PresetCheckChange(private val fragment: HSLiveFragment) : (Int) -> Unit {
    override fun invoke(selectedAmount: Int) {
        // The value replaces the previous one rather than adding to it.
        fragment.mViewModel.mSelectedPresetPointNum = selectedAmount
    }
}

/**
 * Every position takes one of the grid's two columns.
 */
internal class PresetSpanSize : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}

/**
 * Keeps 4 dp between the positions of the grid.
 */
internal class PresetItemDecoration(private val fragment: HSLiveFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The space is converted on every call, and requireContext throws if the fragment is no
        // longer attached.
        val space = ScreenUtil.convertDp2Px(fragment.requireContext(), 4f)
        // All four sides get the space, so two neighbouring cells end up 8 dp apart (4 + 4) and
        // the outer cells sit 4 dp from the grid's edge.
        outRect.set(space, space, space, space)
    }
}
