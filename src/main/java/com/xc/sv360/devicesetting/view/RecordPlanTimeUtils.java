/*
 * Builds a time-bar drawable: a full-size background layer in the base color plus one colored
 * rectangle per [start, end, type] entry, stacked in order. Each rectangle is positioned only by
 * layer insets, with originValue as the bar's full extent.
 */
package com.xc.sv360.devicesetting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.hs.smart.util.AndroidUnitUtils;
import com.xc.sv360.devicesetting.R;

public class RecordPlanTimeUtils {

    public static final int BASE_TYPE = 0;
    public static final int TIME_TYPE = 1;
    public static final int MOVE_TYPE = 2;
    public static final int OUT_TYPE = 3;
    public static final int SMART_TYPE = 4;

    private static final int[] colors = {
            R.color.record_plan_time_1,
            R.color.record_plan_time_2,
            R.color.record_plan_time_3,
            R.color.record_plan_time_4,
            R.color.record_plan_time_5
    };

    // time = [[start,end,type]]
    public static Drawable createTimeColorDrawable(Context context, int originValue, int[][] time, float space){
        // Layer 0 is the background, so entry n becomes layer n+1, which is why the second loop
        // starts index at 1.
        Drawable[] drawables = new Drawable[time.length + 1];
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setColor(context.getResources().getColor(colors[BASE_TYPE]));
        drawables[0] = bgDrawable;

        int index = 0;
        for (int[] ints : time) {
            index++;
            int type = ints[2];
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(context.getResources().getColor(colors[type]));
            drawables[index] = drawable;
        }

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        index = 1;
        for (int[] ints : time) {
            int start = ints[0];
            int end = ints[1];
            if (space == 0) {
                // With space 0 each entry fills the full height; the left inset is start and the
                // right inset is |originValue - end|.
                layerDrawable.setLayerInset(index, start, 0, Math.abs(originValue - end), 0);
            } else {
                // With space set, each type 1..4 gets its own band, with top inset offset*(type-1)
                // and bottom inset offset*(4-type); offset 10 px puts type 2 at top 10, bottom 20.
                int i = ints[2] - 1;
                int offset = Math.floorDiv(AndroidUnitUtils.dp2px(context, space), 4);

                layerDrawable.setLayerInset(index, start, offset * i, Math.abs(originValue - end), offset * (3 - i));
            }
            index++;
        }

        return layerDrawable;
    }
}
