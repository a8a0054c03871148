/*
 * Names the horizontal placements read by EasyPopup.showAtAnchorView. The IntDef lets lint flag
 * other ints at call sites, and the constants stay plain ints at run time.
 */
package com.hs.smart.view;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only IntDef for the horizontal placement in EasyPopup.showAtAnchorView, the counterpart of
 * VerticalGravity.
 */
@IntDef({HorizontalGravity.CENTER, HorizontalGravity.LEFT, HorizontalGravity.RIGHT, HorizontalGravity.ALIGN_LEFT, HorizontalGravity.ALIGN_RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalGravity {
    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 2;
    // showAtAnchorView applies no shift for this value, so the popup's left edge stays on the
    // anchor's.
    int ALIGN_LEFT = 3;
    int ALIGN_RIGHT = 4;
}
