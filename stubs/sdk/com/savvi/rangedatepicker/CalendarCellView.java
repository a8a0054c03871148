// Stand-in for the date picker's day cell: a frame holding the day-of-month text.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds no selectable, current-month, today or range state, unlike the picker library's cell view,
 * which carries these for styling.
 */
public class CalendarCellView extends FrameLayout {
    private final TextView dayOfMonthTextView;

    public CalendarCellView(Context context) {
        super(context);
        dayOfMonthTextView = new TextView(context);
        dayOfMonthTextView.setGravity(Gravity.CENTER);
        addView(dayOfMonthTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }
}
