/*
 * Separates vertical RecyclerView items in one of two modes chosen by the colour. An opaque colour
 * paints a bar of height space under each visible child except the last. A transparent colour
 * paints nothing and instead reserves space above each item.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.util.ScreenUtil;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Bar or gap height in pixels, produced from the constructor's height through
     * ScreenUtil.convertDp2Px.
     */
    private int space;
    private int color = Color.WHITE;
    private Paint mPaint;

    public VerticalItemDecoration(Context context, int height, int color) {
        this.space = ScreenUtil.convertDp2Px(context, height);
        this.color = color;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    public VerticalItemDecoration(Context context, int height) {
        this(context, height, Color.WHITE);
    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Transparent mode paints nothing, so its gaps show whatever lies behind the list.
        if (color == Color.TRANSPARENT) {
            super.onDrawOver(c, parent, state);
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stops one short of childCount, so no bar follows the last visible child, and none is
        // drawn when there are fewer than two children.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin, e.g. bottom 200 with margin 8 and
            // space 4 fills 208 to 212.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + space;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (color == Color.TRANSPARENT) {
            outRect.top = space;
            // For a LinearLayoutManager, adapter position 0 gets no top gap, so gaps appear only
            // between items.
            if (parent.getLayoutManager() instanceof LinearLayoutManager && parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            }
        } else {
            // In colour mode the superclass offsets are used, which reserve no extra space for the
            // drawn bar.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
