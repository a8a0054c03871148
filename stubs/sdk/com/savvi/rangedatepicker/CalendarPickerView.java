// Stand-in for the date picker: the months from the minimum date to the maximum one, scrolling,
// one grid of day cells each (weeks start on Sunday). Days from the minimum (inclusive) to the
// maximum (exclusive) are selectable; cell dates are local midnights. Single selection.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ScrollView {

    public enum SelectionMode {
        SINGLE
    }

    public class FluentInitializer {
        /**
         * Ignores the mode, so this picker always selects a single day, while the library also has
         * multiple and range modes.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            selectDate(date);
            return this;
        }
    }

    private final LinearLayout months;
    private Date minDate;
    private Date maxDate;
    private Date selectedDate;
    private List<CalendarCellDecorator> decorators = new ArrayList<>();

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Makes no argument checks, unlike the library, which throws IllegalArgumentException for a
     * null date or a minimum after the maximum.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        this.minDate = midnight(minDate);
        this.maxDate = maxDate;
        selectedDate = null;
        render();
        return new FluentInitializer();
    }

    /**
     * Selects the day of date; false when it is not selectable.
     */
    public boolean selectDate(Date date) {
        Date day = midnight(date);
        // A day outside the range gives false here, while the library's selectDate throws
        // IllegalArgumentException for it, and so does withSelectedDate.
        if (minDate == null || day.before(minDate) || !day.before(maxDate)) {
            return false;
        }
        selectedDate = day;
        render();
        return true;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = new ArrayList<>(decorators);
        render();
    }

    private static Date midnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void render() {
        months.removeAllViews();
        if (minDate == null) {
            return;
        }
        Context context = getContext();
        Calendar month = Calendar.getInstance();
        month.setTime(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat title = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        while (month.getTime().before(maxDate)) {
            TextView header = new TextView(context);
            header.setGravity(Gravity.CENTER);
            header.setText(title.format(month.getTime()));
            months.addView(header);
            Calendar day = (Calendar) month.clone();
            day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
            while (day.get(Calendar.MONTH) != (month.get(Calendar.MONTH) + 1) % 12 || day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                LinearLayout week = new LinearLayout(context);
                for (int i = 0; i < 7; i++) {
                    week.addView(cell(context, day.getTime(), day.get(Calendar.MONTH) == month.get(Calendar.MONTH)),
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                months.addView(week);
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private CalendarCellView cell(Context context, Date date, boolean inMonth) {
        CalendarCellView cell = new CalendarCellView(context);
        cell.setMinimumHeight((int) (40 * getResources().getDisplayMetrics().density));
        if (!inMonth) {
            return cell;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean selectable = !date.before(minDate) && date.before(maxDate);
        TextView text = cell.getDayOfMonthTextView();
        text.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        text.setTextColor(selectable ? Color.BLACK : Color.LTGRAY);
        if (date.equals(selectedDate)) {
            cell.setBackgroundColor(Color.rgb(0x90, 0xCA, 0xF9));
        }
        cell.setOnClickListener(v -> {
            if (cell.isClickable()) {
                selectDate(date);
            }
        });
        for (CalendarCellDecorator decorator : decorators) {
            decorator.decorate(cell, date);
        }
        return cell;
    }
}
