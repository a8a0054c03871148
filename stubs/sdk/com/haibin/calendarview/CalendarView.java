// Stand-in for the calendar widget: one month at a time as a grid of day cells (weeks start on
// Sunday). Days outside the range are greyed and report onCalendarOutOfRange when tapped; scheme
// days are filled with their scheme colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final TextView[] cells = new TextView[42];
    private int year;
    private int month;
    private int minKey = 19000101;
    private int maxKey = 21001231;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells[row * 7 + column] = cell;
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        render();
    }

    /**
     * Months are 1-based; both ends are selectable.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<>();
        render();
    }

    /**
     * Shows the month of the day and selects it, which listeners hear of as not clicked.
     */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        if (selectListener != null) {
            selectListener.onCalendarSelect(day(year, month, day), false);
        }
    }

    public void scrollToPre() {
        if ((year * 100 + month) * 100 + 1 > minKey) {
            showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
        }
    }

    public void scrollToNext() {
        if ((year * 100 + month) * 100 + 31 < maxKey) {
            showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        render();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - offset + 1;
            // Days of the neighbouring months get blank, untappable cells in this stub, while the
            // library's default month view shows them in the grid too.
            if (dayOfMonth < 1 || dayOfMonth > days) {
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            Calendar calendar = day(year, month, dayOfMonth);
            int key = (year * 100 + month) * 100 + dayOfMonth;
            boolean inRange = key >= minKey && key <= maxKey;
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTextColor(inRange ? Color.BLACK : Color.LTGRAY);
            cell.setBackgroundColor(schemes.containsKey(calendar.toString()) ? calendar.getSchemeColor() : Color.TRANSPARENT);
            // A tap only calls the listener and no cell is marked as selected, whereas the library
            // draws the selected day in its own style.
            cell.setOnClickListener(v -> {
                if (selectListener == null) {
                    return;
                }
                if (inRange) {
                    selectListener.onCalendarSelect(calendar, true);
                } else {
                    selectListener.onCalendarOutOfRange(calendar);
                }
            });
        }
    }
}
