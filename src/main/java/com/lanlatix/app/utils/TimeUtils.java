package com.lanlatix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date strings to time stamps and spans to text.
 */
public class TimeUtils {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private TimeUtils() {
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm" date; 0 when the text is no such date.
     */
    public static long timeToStamp(String time) {
        try {
            // A new format on each call, because SimpleDateFormat is not thread-safe. The device's
            // default time zone applies.
            return new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Seconds of a date in the given format, as text; "0" when the text is no such date.
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            // Milliseconds divided by 1000, truncated to whole seconds.
            return String.valueOf(new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * Seconds from one "yyyy-MM-dd HH:mm" date to another.
     */
    public static long timeStrToSecond(String start, String end) {
        // An unparsable side counts as 0, which gives a huge span instead of an error.
        return (timeToStamp(end) - timeToStamp(start)) / 1000;
    }

    /**
     * A span of seconds as days, hours and minutes, e.g. 93600 gives "1天2小时0分钟".
     */
    public static String getSpace(long seconds) {
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        // seconds % 3600 drops whole hours too. Negative input gives negative parts.
        long minutes = seconds % 3600 / 60;
        return days + "天" + hours + "小时" + minutes + "分钟";
    }
}
