package com.DaldaNia.Model;

import android.util.Log;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateUtilsJiyyo {

    public static final String CAMP_DISPLAY_DATE_FORMAT = "dd-MMM-yyyy";
    public static final String DATE_FORMAT = "dd/MM/yy";
    public static final String DATE_FORMAT_UPLOAD = "dd/MM/yyyy";
    public static final String DATE_FORMAT_USER_INPUT = "MM/dd/yyyy";
    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";
    public static final String DEFAULT_DISPLAY_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DISPLAY_DATE_FORMAT = "dd-MMM-yyyy";
    public static final String DISPLAY_TIMESTAMP_FORMAT = "dd-MMM-yyyy hh:mm a";
    /**
     * Two-digit year, month and day: 23 Sep 2019 gives "190923".
     */
    public static final String PATIENT_ID_DATE_FORMAT = "yyMMdd";
    public static final String REMINDER_DATE_FORMAT = "yyyy-MM-dd";
    public static final String SMS_DATE_FORMAT = "dd/MM/yy";
    public static final String UTC_TIMEZONE_NAME = "UTC";

    public static final String DEFAULT_REMINDER_DATE_FORMAT_APP = "MM/dd/yyyy";
    public static final String DEFAULT_REMINDER_TIMESTAMP_FORMAT = "yyyy-MM-dd hh:mm a";
    public static final String DEFAULT_REMINDER_TIMESTAMP_FORMAT_APP = "MM/dd/yyyy hh:mm a";
    public static final String DEFAULT_TIMESTAMP_FORMAT = "dd-MM-yyyy hh:mm a";
    /**
     * Display text, not a zone ID; TimeZone.getTimeZone would fall back to GMT for it.
     */
    public static final String IST_TIMEZONE = "UTC +5:30";
    public static final String IST_TIMEZONE_NAME = "Asia/Kolkata";
    /**
     * Month names and AM/PM follow the default locale, e.g. "Sep 23, 2019 10:15:00 AM" in English.
     */
    public static final String ANDROID_JSON_DATE_SERIALIZATION = "MMM dd, yyyy hh:mm:ss a";
    public static final Map<String, Integer> DAY_OF_WEEK_MAP = new TreeMap<>();
    public static final String DEFAULT_NOTIFICATION_TIME = "11:00 AM";
    public static final String DEFAULT_DATE_FORMAT_T = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String INVOICE_PERIOD_DATE_FORMAT = "dd MMMM yyyy";

    protected static final Logger LOGGER = LoggerFactory.getLogger(DateUtilsJiyyo.class);

    static {
        // Values match Calendar.DAY_OF_WEEK (SUNDAY = 1 to SATURDAY = 7), as returned by
        // getDayOfWeek. TreeMap iterates keys alphabetically, so Fri comes first.
        DAY_OF_WEEK_MAP.put("Sun", 1);
        DAY_OF_WEEK_MAP.put("Mon", 2);
        DAY_OF_WEEK_MAP.put("Tue", 3);
        DAY_OF_WEEK_MAP.put("Wed", 4);
        DAY_OF_WEEK_MAP.put("Thu", 5);
        DAY_OF_WEEK_MAP.put("Fri", 6);
        DAY_OF_WEEK_MAP.put("Sat", 7);
    }

    public static final Date addDaysToDate(Date date, int days) {
        Calendar calendar = DateUtils.toCalendar(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static final Date addHoursToDate(Date date, int hours) {
        Calendar calendar = DateUtils.toCalendar(date);
        calendar.add(Calendar.HOUR, hours);
        return calendar.getTime();
    }

    public static final Date addMinsToDate(Date date, int minutes) {
        Calendar calendar = DateUtils.toCalendar(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    public static String converDateFormat(String dateString, String sourceFormat, String targetFormat)
            throws ParseException {
        Date date = converStringToDate(dateString, sourceFormat);
        if (date == null)
            return null;
        // format(Object) takes a Number as epoch milliseconds, hence Long.valueOf.
        return new SimpleDateFormat(targetFormat).format(Long.valueOf(date.getTime()));
    }

    public static final Date converStringToDate(String dateString, String format)
            throws ParseException {
        // Empty input or the literal text "null" yields no date
        if (!c.a.text.TextUtil.isEmpty(dateString) && !"null".equalsIgnoreCase(dateString))
            return new SimpleDateFormat(format).parse(dateString);
        return null;
    }

    public static final Date converStringToDateAppointmentFormat(String dateString)
            throws ParseException {
        return converStringToDate(dateString, "MM/dd/yyyy");
    }

    public static final Date converStringToDateDefaultFormat(String dateString)
            throws ParseException {
        return converStringToDate(dateString, "dd-MM-yyyy");
    }

    public static final Date converStringToDateDisplayFormat(String dateString)
            throws ParseException {
        return converStringToDate(dateString, "yyyy-MM-dd HH:mm:ss");
    }

    public static final Date converStringToDateTt(String dateString)
            throws ParseException {
        return converStringToDate(dateString, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public static final Date convertISTToUTC(String dateString, String format)
            throws ParseException {
        SimpleDateFormat istFormat = new SimpleDateFormat(format);
        istFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = istFormat.parse(dateString);
        SimpleDateFormat utcFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The instant is written as UTC wall-clock text, then read back in the default time zone.
        // On a device set to IST, 10:00 IST comes back as 04:30 local. The minute-only pattern
        // drops seconds.
        return converStringToDate(utcFormat.format(date), "MM/dd/yyyy hh:mm a");
    }

    public static final Date convertStringToDate(String dateString) {
        try {
            return converStringToDateDefaultFormat(dateString);
        } catch (ParseException e) {
            LOGGER.error("Errpr parsing the date : " + dateString);
            // Unparseable text is logged and yields the current time instead of throwing.
            return getTodaysDate();
        }
    }

    public static Date convertStringToDateNew(String dateString) {
        SimpleDateFormat df1 = new SimpleDateFormat(ANDROID_JSON_DATE_SERIALIZATION );
        Date date = null;
        try {
            // Returns null when the text does not match; the reformatted copy is only printed.
            date = df1.parse(dateString);

            df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String fd = df1.format(date);
            System.out.println(fd);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return date;
    }

    public static Date convertStringToDateNew1(String dateString) {

        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_FORMAT_T );
        Date date = null;
        try {
            date = df.parse(dateString);

            df = new SimpleDateFormat(DEFAULT_DATE_FORMAT_T);
            String fd = df.format(date);
            System.out.println(fd);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return date;
    }

    public static String convertTDateToNormal(String dateString)
            throws ParseException {
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // 24-hour source, 12-hour target: "2019-09-23T14:05:00" becomes "2019-09-23 02:05 PM".
        Date date = sourceFormat.parse(dateString);
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        return targetFormat.format(date);
    }

    public static int convertToIntSafe(String value) {
        try {
            if (c.a.text.TextUtil.isEmpty(value))
                return 0;
            // Integer.parseInt rejects spaces and decimals, so " 9" and "9.5" both return 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * timestamp is epoch milliseconds, not seconds: 1000 is one second after the epoch. Output
     * uses the default time zone.
     */
    public static final String convertUnixTimestamp(long timestamp, String format) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat(format).format(date);
    }

    public static final String convertUnixTimestampIST(long timestamp, String format) {
        // Multiplying by 1L leaves the value unchanged; input is already milliseconds.
        Date date = new Date(timestamp * 1L);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return formatter.format(date);
    }

    public static final String convertUnixTimestampToDate(long timestamp, String format) {
        return convertUnixTimestampIST(timestamp, format);
    }

    public static final String convertUnixTimestampToDate(long timestamp) {
        // Appends " IST" to text already formatted in Asia/Kolkata.
        return convertUnixTimestampIST(timestamp, "yyyy-MM-dd HH:mm:ss") + " IST";
    }

    public static final String convertUnixTimestampUTC(long timestamp, String format) {
        Date date = new Date(timestamp * 1L);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    public static long dateDifferenceInHours(Date startDate, Date endDate) {
        // TimeUnit.convert truncates toward zero: 2h59m gives 2. An end before the start gives a
        // negative count.
        return TimeUnit.HOURS.convert(endDate.getTime() - startDate.getTime(),
                TimeUnit.MILLISECONDS);
    }

    public static long dateDifferenceInMinutes(Date startDate, Date endDate) {
        return TimeUnit.MINUTES.convert(endDate.getTime() - startDate.getTime(),
                TimeUnit.MILLISECONDS);
    }

    public static long dateDifferenceInSeconds(Date startDate, Date endDate) {
        return TimeUnit.SECONDS.convert(endDate.getTime() - startDate.getTime(),
                TimeUnit.MILLISECONDS);
    }

    public static String formatDateToString(Date date, String format, String timeZone) {
        if (date == null)
            return null;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Fall back to the default time zone when none is given
        if ((timeZone == null) || ("".equalsIgnoreCase(timeZone.trim())))
            timeZone = Calendar.getInstance().getTimeZone().getID();
        // Unknown zone IDs fall back to GMT.
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.format(date);
    }

    public static final String getCurrentDateTimeAsString() {
        // Locale.US keeps digits and markers independent of the device locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static final Date getDate(long millisBefore) {
        // millisBefore is subtracted from now, e.g. 3600000 is one hour ago.
        return new Date(Calendar.getInstance().getTime().getTime() - millisBefore);
    }

    public static String getDayOfDate(Date date) {
        return getDayOfDate(date, "dd/MM/yy");
    }

    public static final int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static final long getDaysBetween(Date date1, Date date2) {
        // The order is reversed from the dateDifference methods: date1 minus date2, so a later
        // date1 is positive. 47 hours gives 1.
        return TimeUnit.DAYS.convert(date1.getTime() - date2.getTime(),
                TimeUnit.MILLISECONDS);
    }

    public static String getFormattedDateAsString(Date date, String format) {
        return new SimpleDateFormat(format).format(Long.valueOf(date.getTime()));
    }

    public static final int getHourOfTheday() {
        // 0 to 23, read in Asia/Kolkata.
        return Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).get(Calendar.HOUR_OF_DAY);
    }

    public static final int getMinOfTheday() {
        // Read in Asia/Kolkata.
        return Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).get(Calendar.MINUTE);
    }

    public static final String getMonth(Date date) {
        return new SimpleDateFormat("MMM").format(date);
    }

    public static final String getMonthWithYear(Date date) {
        // Short month plus two-digit year, e.g. "Sep-19" in an English locale.
        return getMonth(date) + "-" + getYear(date);
    }

    public static final Timestamp getSqlTimeStamp() {
        java.sql.Date sqlDate = new java.sql.Date(Calendar.getInstance().getTime().getTime());
        return new Timestamp(sqlDate.getTime());
    }

    public static final Date getTodaysDate() {
        return new Date(Calendar.getInstance().getTime().getTime());
    }

    public static String getTodaysDateAndroidFormat() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        // Text is in the default time zone; the calendar's IST zone does not carry over through
        // getTime().
        return new SimpleDateFormat(ANDROID_JSON_DATE_SERIALIZATION).format(calendar.getTime());
    }

    public static String getTodaysDateAsStringHelpage() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        return new SimpleDateFormat(PATIENT_ID_DATE_FORMAT).format(calendar.getTime());
    }

    public static final String getTodaysDateDisplayFormat() {
        return getTodaysDateIST("dd-MMM-yyyy hh:mm a");
    }

    public static final String getTodaysDateIST() {
        return getTodaysDateIST("dd-MM-yyyy");
    }

    public static final String getTodaysDateIST(String format) {
        Date now = new Date();
        return convertUnixTimestampToDate(now.getTime(), format);
    }

    public static final Date getTodaysDateInIST() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        // Returns the current instant. A Date holds no zone, so this equals new Date().
        return calendar.getTime();
    }

    public static String getTodaysDateOnly() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        return new SimpleDateFormat(DATE_FORMAT).format(calendar.getTime());
    }

    public static String getTodaysDateOnlyForUID() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        return new SimpleDateFormat(DATE_FORMAT).format(calendar.getTime());
    }

    public static String getTodaysDay() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        formatter.applyPattern("EEEE");
        // applyPattern replaces DATE_FORMAT, so only the weekday name is returned. Formatting uses
        // the default time zone, because the IST calendar hands over only an instant.
        return formatter.format(calendar.getTime());
    }

    public static final String getTodaysTimeInIST() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // Seconds always print as 0, because getActualMinimum(Calendar.SECOND) is the lowest possible
        // value, not the current one. Fields are not zero-padded, so 9:05 prints "9:5:0".
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.getActualMinimum(Calendar.SECOND);
    }

    public static final Date getTodaysTimestamp(String time)
            throws ParseException {
        // The date part is today in IST, but the combined text is parsed in the default time zone.
        // time must read like DEFAULT_NOTIFICATION_TIME, e.g. "11:00 AM".
        return converStringToDate(getTodaysDateIST() + " " + time.toUpperCase(), "dd-MM-yyyy hh:mm a");
    }

    public static final String getTodaysTimestampIST() {
        return getTodaysDateIST("yyyy-MM-dd HH:mm:ss");
    }

    public static final String getYear(Date date) {
        return new SimpleDateFormat("yy").format(date);
    }

    public static String isOpenClosed(String day, int hour, int minute, String openHour, String openMinute, String closeHour, String closeMinute) {
        // Hour or minute text that does not parse becomes 0.
        return isOpenClosed(day, hour, minute, convertToIntSafe(openHour), convertToIntSafe(openMinute), convertToIntSafe(closeHour), convertToIntSafe(closeMinute));
    }

    public static boolean isTimeBetweenConsultingTimes()
            throws ParseException {
        String currentTime = getTodaysTimeInIST();
        Date startDate = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        // The same day is added to all three times, so the shift cancels out in the comparison.
        startCalendar.add(Calendar.DATE, 1);
        Date endDate = new SimpleDateFormat("HH:mm:ss").parse("20:00:00");
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        endCalendar.add(Calendar.DATE, 1);
        Date currentDate = new SimpleDateFormat("HH:mm:ss").parse(currentTime);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        currentCalendar.add(Calendar.DATE, 1);
        currentDate = currentCalendar.getTime();
        // Both bounds are strict and seconds are always 0, so exactly 08:00 and exactly 20:00 both
        // give false.
        return (currentDate.after(startCalendar.getTime())) && (currentDate.before(endCalendar.getTime()));
    }

    public static final boolean isTodaysDate(Date date) {
        if (date != null)
            return DateUtils.isSameDay(Calendar.getInstance().getTime(), date);
        return false;
    }

    public static boolean isUpdateTimeMoreThenFourHours(String updatedAt) {

        // now goes through text and back, so sub-second parts are dropped.
        Date now = convertStringToDateNew(getTodaysDateAndroidFormat());
        Date updatedDate = null;
        try {
            // updatedAt is read in the default zone, then moved 5 hours 30 minutes later.
            updatedDate = returnISTTime(converStringToDateDisplayFormat(updatedAt));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // No usable update time is treated as outdated.
        if (updatedDate == null)
            return true;
        long hourDif = dateDifferenceInHours(updatedDate, now);

        Log.e("ERRORTIME",String.valueOf(hourDif));

        // Hours are truncated, so 3h59m gives false and exactly 4h gives true.
        return hourDif >= 4;
    }

    public static final void main(String[] args) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // Prints "190923", which is PATIENT_ID_DATE_FORMAT applied to 23 Sep 2019.
            date = format.parse("2019-09-23");
            SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
            String fd = df.format(date);
            System.out.println(fd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static final Date moveDateToFirstDay(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // The time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    // Shifts the date forward by 5 hours 30 minutes (the IST offset from UTC)
    public static Date returnISTTime(Date date) {
        return addMinsToDate(addHoursToDate(date, 5), 30);
    }

    public static Date setTime(Date date, int hour, int minute, int second, int millisecond) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Set in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTime();
    }

    public static final Date subtactDaysToDate(Date date, int days) {
        // days is negated, so a negative count moves the date forward.
        return addDaysToDate(date, -days);
    }

    public static final Date subtactHoursToDate(Date date, int hours) {
        return addHoursToDate(date, -hours);
    }

    public static Date zeroTime(Date date) {
        // Midnight at the start of the day in the default time zone.
        return setTime(date, 0, 0, 0, 0);
    }

    public static String getDayOfDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // The format argument is replaced here, so only the full weekday name comes back. format
        // must still be a valid pattern for the constructor.
        formatter.applyPattern("EEEE");
        return formatter.format(date);
    }

    public static final String convertUnixTimestampToDate(long timestamp, String format, String timeZone) {
        Date date = new Date(timestamp * 1L);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.format(date);
    }

    public static final Timestamp getSqlTimeStamp(long millisBefore) {
        java.sql.Date sqlDate = new java.sql.Date(Calendar.getInstance().getTime().getTime() - millisBefore);
        return new Timestamp(sqlDate.getTime());
    }

    public static String isOpenClosed(String day, int hour, int minute, int openHour, int openMinute, int closeHour, int closeMinute) {
        // day must equal the full weekday name in the default locale, e.g. "Monday", not a short
        // key from DAY_OF_WEEK_MAP.
        if (day.equals(getTodaysDay())) {
            // Times become fractional hours, e.g. 9:30 is 9.5. Both bounds are strict, so the
            // exact opening minute reads Closed.
            float current = hour + minute / 60.0F;
            float opening = openHour + openMinute / 60.0F;
            float closing = closeHour + closeMinute / 60.0F;
            if ((opening < current) && (current < closing))
                return "Open";
        }
        return "Closed";
    }
}
