package com.DaldaNia;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class TimestampConverter {
    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Convert Date to Timestamp/String
     * Stores as string in ROOM db
     */
    public static synchronized String dateToTimestamp(Date date) {
        // The zone is set again on every call, so strings written here and strings read in
        // fromTimestamp use the same "IST" zone.
        TimeZone tz = TimeZone.getTimeZone("IST");
        df.setTimeZone(tz);
        return date == null ? null : df.format(date);
    }

    /**
     * Converts Timestamp/String to Date
     */
    public static synchronized Date fromTimestamp(String value) {
        // Null or empty input gives null rather than a parse error.
        if (value == null || StringUtils.isEmpty(value)) {
            return null;
        }
        Date date = null;
        try {
            TimeZone tz = TimeZone.getTimeZone("IST");
            df.setTimeZone(tz);
            date = df.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);

    }

}
