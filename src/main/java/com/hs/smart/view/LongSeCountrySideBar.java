/*
 * Draws a vertical index bar of "#" and A to Z on top of LongSeSideBar. When the height is not
 * fixed, onMeasure sizes the bar from the text metrics plus the row spacing set by setInterval.
 * onDraw places the labels at equal steps of the cached view height, centred horizontally,
 * rebuilding the paint for each label. spToPx snaps the scaled density before converting, so label
 * size changes in steps.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class LongSeCountrySideBar extends LongSeSideBar {

    /**
     * A colour resource id resolved with getResources().getColor in onDraw, so setTextColor
     * expects a resource id, not a colour value.
     */
    private int textColor = android.R.color.black;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Extra pixels per label row, already converted from dp by setInterval; 0 until that is
     * called.
     */
    private float interval;

    public LongSeCountrySideBar(Context context) {
        this(context, null);
    }

    public LongSeCountrySideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongSeCountrySideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b = new String[]{
                "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
                "X", "Y", "Z"
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setAntiAlias(true);
        setTextSize(12);
        int dHeight;
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mMode = MeasureSpec.getMode(heightMeasureSpec);
        // An unfixed height becomes 27 rows of text height plus interval; e.g. 16 px text with a 4
        // px interval gives (16 + 4) * 27 = 540 px.
        if (mMode != MeasureSpec.EXACTLY) {
            dHeight = (int) ((paint.descent() - paint.ascent() + interval) * b.length);
        } else {
            dHeight = mHeight;
        }
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), dHeight);
    }

    @Override
    protected void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        // Dividing by the label count plus 2 leaves spare slots; e.g. a 580 px view over 29 slots
        // gives 20 px, so baselines fall at 20, 40 ... 540.
        float singleHeight = getViewHeight() / (b.length + 2F);

        for (int i = 0; i < b.length; i++) {
            float yPosition = singleHeight + i * singleHeight;
            // A label whose baseline falls below the view ends drawing, so no later label is drawn
            // either.
            if (yPosition > height) {
                return;
            }
            float xPosition = width / 2;
            paint.setColor(getResources().getColor(textColor));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(spToPx(getContext(), 10));
            if (i == choose) {
                setColor(android.R.color.white);
                setFakeBoldText(true);
            }
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(b[i], xPosition, yPosition, paint);
            // reset clears every paint setting, which is why colour, typeface, size and alignment
            // are set again for each label.
            paint.reset();
        }
    }

    @Override
    protected int getViewHeight() {
        // The first non-zero height is cached and returned even after a resize; a zero height is
        // not cached and is read again next time.
        if (viewHeight == 0) {
            viewHeight = getHeight();
        }
        return viewHeight;
    }

    public void setInterval(float interval) {
        this.interval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, getResources().getDisplayMetrics());
        // requestLayout makes onMeasure run again with the new interval.
        requestLayout();
    }

    private static int spToPx(Context context, float spValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 10 sp at scaled density
        // 2.75 snaps to 3 and gives 30 px.
        return (int) (spValue * getScaledDensity(context) + 0.5F);
    }

    private static float getScaledDensity(Context context) {
        return snapDensity(context.getResources().getDisplayMetrics().scaledDensity);
    }

    // Rounds the density up to 1, 1.5, 2 or 3; larger values are kept as they are
    private static float snapDensity(float density) {
        if (density <= 1.0F) {
            return 1.0F;
        }
        if (density <= 1.5F) {
            return 1.5F;
        }
        if (density <= 2.0F) {
            return 2.0F;
        }
        return density <= 3.0F ? 3.0F : density;
    }

}
