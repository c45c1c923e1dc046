package com.lanlatix.app.utils.datepicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the date range picker.
 */
public class CalendarUtil {

    /**
     * The date as year-month-day, e.g. 2019-05-01.
     */
    public static String FormatDateYMD(Date date) {
        // A new format on each call, so no instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
