// Stand-in for the date picker's cell decorator, applied to each day cell when it is drawn.
package com.savvi.rangedatepicker;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
