/*
 * Draws a line chart of battery levels. setChartData copies values and labels into the view's own
 * lists and calls invalidate. onDraw then draws a baseline, joins one point per value-label pair
 * into a single path, and centres each label under its point. The constructor sets up the paints
 * once, with sizes scaled by screen density. Only the first min(levels, labels) pairs are drawn,
 * and each level is clamped to 0–100 before it is scaled to the plot height.
 */
package com.xc.sv360.devicesetting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery curve of the battery management screen: the battery levels (0 to 100) as a line over
 * the time labels below it.
 */
public class BatteryChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> levels = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    public BatteryChartView(Context context) {
        this(context, null);
    }

    public BatteryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#3A7AFE"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        axisPaint.setColor(Color.parseColor("#E3E4E6"));
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#9A9A9A"));
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param yAxis battery levels in percent, one per label
     * @param xAxis the time labels
     */
    public void setChartData(List<Float> yAxis, List<String> xAxis) {
        // Clearing first replaces the data instead of appending to it. The elements are copied, so
        // later edits to the caller's lists don't reach the chart until it is set again.
        levels.clear();
        labels.clear();
        levels.addAll(yAxis);
        labels.addAll(xAxis);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A band twice the text size is kept under the plot for labels. For example, 10dp text at
        // density 3 gives 30px text and a 60px band.
        float labelHeight = textPaint.getTextSize() * 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - labelHeight;
        float bottom = getPaddingTop() + height;
        // The baseline is drawn before the empty check, so an empty chart still shows the axis.
        canvas.drawLine(getPaddingLeft(), bottom, getPaddingLeft() + width, bottom, axisPaint);
        int count = Math.min(levels.size(), labels.size());
        if (count == 0) {
            return;
        }
        // Points spread from edge to edge. A 300px width with 4 points gives a step of 100, so x
        // falls at 0, 100, 200 and 300 past the left padding. A single point has no step and goes
        // to the centre.
        float step = count > 1 ? width / (count - 1) : 0;
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + (count > 1 ? i * step : width / 2);
            // Clamping keeps points inside the plot: 120 is drawn as 100 at the top, and -5 as 0
            // on the baseline. With a 200px height, a level of 50 gives y = bottom - 100.
            float level = Math.max(0f, Math.min(100f, levels.get(i)));
            float y = bottom - height * level / 100f;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // The text baseline sits at 0.75 of the band, so with a 60px band each label is 45px
            // below the axis.
            canvas.drawText(labels.get(i), x, bottom + labelHeight * 0.75f, textPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
