/*
 * Draws a white triangular pointer with a dot at its base and turns it by the angle last given to
 * changeDegree. Each draw rebuilds the path from the current width and height. It rotates the
 * canvas about a pivot at the horizontal centre, one fifth of the height above the bottom. The
 * background drawable is set once, at construction.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.util.SizeUtils;

public class VideoEPTZStatusView extends View {
    private static final String TAG = "VideoEPTZStatusView";
    /**
     * Canvas rotation in degrees, already divided by 1.25 in changeDegree, so the getter returns
     * the scaled value, not the one passed in.
     */
    private int currentDegree = 0;

    private Paint pointerPaint;
    private int radius;

    private Path pointerPath;

    public VideoEPTZStatusView(Context context) {
        this(context, null);
    }

    public VideoEPTZStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoEPTZStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.bg_outline);

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setTextSize(14f);
        pointerPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setStrokeWidth(4f);
        pointerPaint.setColor(Color.WHITE);

        // Radius of the dot at the pivot; the triangle base is also this wide.
        radius = SizeUtils.dp2px(2f, getContext());

        pointerPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPointer(canvas);
    }

    private void drawPointer(Canvas canvas) {
        int mRadius = getWidth() / 2;
        int mH = getHeight();

        int mOffsetX = mRadius;
        // For a height of 100 the pivot sits at y = 80 and the tip, at height / 2.5, at y = 40.
        int mOffsetY = (int)(mH - mH / 5f);
        // Rotating before building the path turns the triangle and the dot together about the
        // pivot.
        canvas.rotate(currentDegree, mOffsetX, mOffsetY);

        // Triangle pointer: tip above, base centred on the pivot point
        int leftMarginPointy = (int)(mH / 2.5f);
        pointerPath.reset();
        pointerPath.moveTo(mOffsetX, leftMarginPointy);
        pointerPath.lineTo(mOffsetX + radius / 2f, mOffsetY);
        pointerPath.lineTo(mOffsetX - radius / 2f, mOffsetY);
        pointerPath.close();

        canvas.drawPath(pointerPath, pointerPaint);
        canvas.drawCircle(mOffsetX, mOffsetY, radius, pointerPaint);
    }

    public int getCurrentDegree() {
        return currentDegree;
    }

    public void changeDegree(int degree) {
        // The input is scaled and truncated, e.g. 90 becomes 72 and 10 becomes 8, then invalidate
        // schedules a redraw.
        currentDegree = (int) (degree/1.25f);
        invalidate();
    }

}
