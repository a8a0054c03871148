/*
 * Draws a scanner viewfinder in one onDraw pass: four mask rectangles around mFrame, short strokes
 * at its corners and a horizontal line at mLineOffset below its top. onSizeChanged sizes the
 * frame. Each draw advances the line and schedules the next frame, so the animation runs as long
 * as the view keeps being drawn.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the code scanner: darkens everything outside a centred square, marks the square's
 * corners and moves a scan line down through it.
 */
public class HsScanCodeView extends View {

    private static final long FRAME_DELAY_MS = 20;

    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();
    private float mLineOffset = 0;

    public HsScanCodeView(Context context) {
        this(context, null);
    }

    public HsScanCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.parseColor("#80000000"));
        mCornerPaint.setColor(Color.parseColor("#1E88E5"));
        mCornerPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame's side is 70% of the shorter side. Example: 1080 by 1920 gives a side of 756,
        // so the frame spans 162..918 across and 582..1338 down.
        float side = Math.min(w, h) * 0.7f;
        mFrame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The top and bottom bands take the full width and the side bands only the frame's height,
        // so the mask never covers a spot twice.
        canvas.drawRect(0, 0, width, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mMaskPaint);

        // Each corner stroke is an eighth of the frame's side; the signs of dx and dy point the
        // strokes inward.
        float corner = mFrame.width() / 8f;
        drawCorner(canvas, mFrame.left, mFrame.top, corner, corner);
        drawCorner(canvas, mFrame.right, mFrame.top, -corner, corner);
        drawCorner(canvas, mFrame.left, mFrame.bottom, corner, -corner);
        drawCorner(canvas, mFrame.right, mFrame.bottom, -corner, -corner);

        // Until onSizeChanged sets the frame it is empty, so nothing is drawn or scheduled, and
        // the modulo below never divides by zero.
        if (mFrame.height() > 0) {
            float y = mFrame.top + mLineOffset;
            canvas.drawLine(mFrame.left, y, mFrame.right, y, mCornerPaint);
            // The line runs top to bottom in about two seconds, then starts over.
            mLineOffset = (mLineOffset + mFrame.height() / 100f) % mFrame.height();
            // Each frame steps 1/100 of the frame height, 7.56 px for a 756 px frame, and the
            // modulo wraps the line back to the top.
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, mCornerPaint);
        canvas.drawLine(x, y, x, y + dy, mCornerPaint);
    }
}
