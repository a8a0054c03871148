/*
 * Parses the section strings once into clamped pairs of seconds and redraws. onDraw paints the
 * grey day across the full width and height it is given, then maps each pair onto that width.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One day as a horizontal bar: grey for the whole 24 hours, with each section filled in the main
 * colour. A section is "start-end" in seconds of the day, e.g. "3600-7200" fills 01:00 to 02:00.
 */
public class TimeLineView extends View {

    private static final int SECONDS_PER_DAY = 24 * 60 * 60;

    private final Paint mBackPaint = new Paint();
    private final Paint mSectionPaint = new Paint();
    /**
     * Each entry is {start, end} in seconds, both within 0..SECONDS_PER_DAY.
     */
    private final List<int[]> mSections = new ArrayList<>();

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setColor(Color.parseColor("#E5E5E5"));
        mSectionPaint.setColor(Color.parseColor("#1E88E5"));
    }

    /**
     * Entries that are not two whole numbers split by "-" are skipped; the numbers are kept within
     * the day.
     */
    public void setSection(List<String> sections) {
        mSections.clear();
        if (sections != null) {
            for (String section : sections) {
                // A null entry becomes an empty array and is skipped. A minus sign also splits, so
                // "-5-10" gives three parts and "5-" gives one, and both are skipped.
                String[] parts = section == null ? new String[0] : section.split("-");
                if (parts.length != 2) {
                    continue;
                }
                try {
                    // Values outside the day are clamped, so "80000-90000" becomes 80000 to 86400.
                    // A part that is not a number drops the whole entry.
                    int start = Math.max(0, Math.min(SECONDS_PER_DAY, Integer.parseInt(parts[0].trim())));
                    int end = Math.max(0, Math.min(SECONDS_PER_DAY, Integer.parseInt(parts[1].trim())));
                    mSections.add(new int[]{start, end});
                } catch (NumberFormatException ignored) {
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, mBackPaint);
        for (int[] section : mSections) {
            // Seconds map linearly to x: on a 720 px bar, 3600 s lands at 30 px.
            float left = width * (float) section[0] / SECONDS_PER_DAY;
            float right = width * (float) section[1] / SECONDS_PER_DAY;
            canvas.drawRect(left, 0, right, height, mSectionPaint);
        }
    }
}
