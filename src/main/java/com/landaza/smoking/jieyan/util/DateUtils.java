/*
 * Formats the current moment as a day or a full timestamp, and turns two timestamps into an
 * hours:minutes gap. A new formatter is created on each call.
 */
package com.landaza.smoking.jieyan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getNowTime() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    /**
     * The time from one "yyyy-MM-dd HH:mm:ss" to another as "H:mm", e.g. 1 hour 5 minutes is "1:05".
     */
    public static String getTimeDiff(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.CHINA);
        try {
            // Integer division drops the seconds, so 1 h 5 min 59 s gives 65 minutes, which
            // becomes "1:05". When to is before from, both parts are negative: -65 gives "-1:-5".
            long minutes = (format.parse(to).getTime() - format.parse(from).getTime()) / 60000;
            return String.format(Locale.CHINA, "%d:%02d", minutes / 60, minutes % 60);
        } catch (ParseException e) {
            // Either string failing to parse gives "0:00".
            return "0:00";
        }
    }
}
