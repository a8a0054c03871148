/*
 * Draws a white crosshair with a filled dot at the view's centre, sized to the view's shorter
 * side.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks the centre of the picture: a white cross with a dot in the middle.
 */
public class CenterPointView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenterPointView(Context context) {
        this(context, null);
    }

    public CenterPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        // Two dp of stroke, converted with the screen density.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side keeps the cross inside the view: a 100×60 view gives centre (50,
        // 30) and arm 30, so the lines span x 20–80 and y 0–60 and the dot has radius 7.5.
        float arm = Math.min(cx, cy);
        canvas.drawLine(cx - arm, cy, cx + arm, cy, mPaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, mPaint);
        canvas.drawCircle(cx, cy, arm / 4f, mPaint);
    }
}
