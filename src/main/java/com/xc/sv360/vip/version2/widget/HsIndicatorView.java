/*
 * Draws a row of white dots, one per page, with a coloured rounded bar over the selected dot. The
 * width is split into pointCount slots, which include one empty slot at each end. Dots therefore
 * sit in slots 1 to count, and selectPoint takes that 1-based slot index. Slot width is recomputed
 * on every layout and on every setPointCount.
 */
package com.xc.sv360.vip.version2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HsIndicatorView extends View {

    private final Paint mPaint = new Paint();
    /**
     * Includes the two empty edge slots, so the default of 2 means no dots.
     */
    private int pointCount = 2;
    private int singleWidth;
    private int selectPosition = 1;
    private int selectColor = 0xFF00FF00;
    private int mWidth;
    private int mHeight;

    public HsIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public HsIndicatorView(Context context) {
        this(context, null);
    }

    public HsIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public void setPointCount(int count) {
        // For example, 3 pages give 5 slots. At a width of 500 px each slot is 100 px, and the
        // dots are centered at 150, 250 and 350.
        pointCount = count + 2;
        singleWidth = mWidth / pointCount;
        invalidate();
    }

    public void selectPoint(int position, int color) {
        selectPosition = position;
        selectColor = color;
        invalidate();
    }

    private void initView() {
        mPaint.setColor(0xFF0000FF);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();
        // Before the first layout mWidth is 0, which makes singleWidth 0. This recomputes it from
        // the real width.
        singleWidth = mWidth / pointCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Three slots or fewer means at most one page, and then nothing is drawn.
        if (pointCount <= 3) return;
        for (int i = 0; i < pointCount; i++) {
            int centerX = (int) (i * singleWidth + ((float)singleWidth / 2f));
            int centerY = (int) ((float)mHeight / 2f);
            if (i == 0 || i == pointCount - 1) {
                continue;
            }
            // 绘制圆点
            mPaint.setColor(0xFFFFFFFF);
            // A radius of half the height makes each dot span the full view height.
            canvas.drawCircle(centerX, centerY, (float) mHeight / 2f, mPaint);
            // 绘制选中点
            if (i == selectPosition) {
                mPaint.setColor(selectColor);
                // The stroke is as thick as the view is tall, and the round caps add half that at
                // each end. With 100 px slots the line runs from center minus 25 to center plus
                // 25.
                mPaint.setStrokeWidth(mHeight);
                canvas.drawLine(centerX - ((float)singleWidth / 4f), (float) mHeight / 2f, centerX + ((float)singleWidth / 4f), (float) mHeight / 2f, mPaint);
            }
        }
    }
}
