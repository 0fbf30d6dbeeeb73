package com.calsafen.jiyyo.utility;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageOPDDatePojoClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class DateHelper {
    /**
     * Keys 0..11 follow Calendar.MONTH numbering, not calendar months 1..12.
     */
    public static Map<Integer,String> monthNames;
    static { monthNames  = new HashMap<Integer,String>();
        monthNames.put(0,"Jan");
        monthNames.put(1,"Feb");
        monthNames.put(2,"Mar");
        monthNames.put(3,"Apr");
        monthNames.put(4,"May");
        monthNames.put(5,"Jun");
        monthNames.put(6,"Jul");
        monthNames.put(7,"Aug");
        monthNames.put(8,"Sep");
        monthNames.put(9,"Oct");
        monthNames.put(10,"Nov");
        monthNames.put(11,"Dec");
    }

    public static Map<Integer,String> weekdayNames;
    static { weekdayNames  = new HashMap<Integer,String>();
        weekdayNames.put(1,"Sun");
        weekdayNames.put(2,"Mon");
        weekdayNames.put(3,"Tue");
        weekdayNames.put(4,"Wed");
        weekdayNames.put(5,"Thu");
        weekdayNames.put(6,"Fri");
        weekdayNames.put(7,"Sat");
    }

    /**
     * Parses in the device's default time zone; the hour is 12-hour ("hh") and needs the "a" AM/PM
     * marker to be unambiguous.
     */
    public static final Date parseDateTime(String dateTimeStr) throws ParseException {
        return parseWithPattern(dateTimeStr, "MM/dd/yyyy hh:mm a");
    }

    /**
     * When StringUtils.isEmpty accepts value, this returns null without parsing. Any other text that does
     * not match pattern throws ParseException.
     */
    public static final Date parseWithPattern(String value, String pattern) throws ParseException {
        if (org.apache.commons.lang3.StringUtils.isEmpty(value)) return null;
        SimpleDateFormat formatter = createFormatter(pattern);
        return formatter.parse(value);
    }

    public static final Date parseSlashDate(String dateStr) throws ParseException {
        return parseWithPattern(dateStr, "MM/dd/yyyy");
    }

    /**
     * Formats in the device's default time zone. Use formatDateIst for Asia/Kolkata output.
     */
    public static final String formatDate(long millis, String pattern) {
        Date d = new Date(millis);
        SimpleDateFormat sdf = createFormatter(pattern);
        return sdf.format(d);
    }

    public static final String formatDateIst(long millis, String pattern) {
        Date d = new Date(millis);
        SimpleDateFormat sdf = createFormatter(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return sdf.format(d);
    }

    /**
     * The date is parsed in the device's zone and printed in Asia/Kolkata, so the day shown can
     * differ from the input when the two zones differ. On ParseException the input comes back
     * unchanged.
     */
    public static final String toIstSlashDate(String dateStr) {
        try {
            Date d = parseWithPattern(dateStr, "MM/dd/yyyy");
            if (d == null) return dateStr;
            SimpleDateFormat sdf = createFormatter("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            return sdf.format(d);
        }catch (ParseException ex) { ex.printStackTrace(); return dateStr; }
    }

    public static Date getCurrentDate() {
        return DateUtilsJiyyo.getTodaysDate();
    }

    /**
     * Locale.US keeps month names, weekday names and AM/PM in English whatever the device locale
     * is. A new instance per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    public static SimpleDateFormat createFormatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * The result is sorted by day, because the map is a TreeMap, and day numbers are zero-padded
     * to two digits ("05"). Any exception is printed and yields an empty or partial list.
     */
    public static List<ManageOPDDatePojoClass> buildMonthDays(int month, int year) {
        List<ManageOPDDatePojoClass> ret = new ArrayList<ManageOPDDatePojoClass>();
        try {
            Map<Integer, String> mapWithDayOfWeek = mapDaysOfMonth(month, year);
            for (int date : mapWithDayOfWeek.keySet()) {
                String dateStr = date + "";
                if (date < 10) {
                    dateStr = "0" + date;
                }
                ret.add(new ManageOPDDatePojoClass(dateStr, mapWithDayOfWeek.get(date)));
            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return ret;
    }

    /**
     * month is 1-based here, so it is shifted by one for GregorianCalendar. For example, month=2
     * in a leap year gives keys 1..29.
     */
    public static Map<Integer, String> mapDaysOfMonth(int month, int year) throws ParseException {
        Map<Integer, String> mapWithDayOfWeek = new TreeMap<>();
        SimpleDateFormat dateFormat = createFormatter("yyyy-MM-dd HH:mm:ss");
        Date date1 = dateFormat.parse(year + "-" + month + "-" + "01 00:00:01");
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        int monthMaxDays = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DATE);
        for (int date = 1; date <= monthMaxDays; date++) {
            Date date2 = dateFormat.parse(year + "-" + month + "-" + date + " 00:00:01");
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which matches the keys of
            // weekdayNames.
            mapWithDayOfWeek.put(date, weekdayNames.get(cal2.get(Calendar.DAY_OF_WEEK)));
        }
        return mapWithDayOfWeek;
    }

    public static final String toDdMmmYyyy(String dateStr) {
        try { Date d = parseSlashDate(dateStr); if (d != null) return formatDdMmmYyyy(d); } catch (ParseException ex) { ex.printStackTrace(); }
        return dateStr;
    }

    public static final String formatDdMmmYyyy(Date d) {
        return formatDateIst(d.getTime(), "dd-MMM-yyyy");
    }

    public static final String formatDdMmYyyy(Date d) { return formatDateIst(d.getTime(), "dd/MM/yyyy"); }

    /**
     * The arguments come in year, month, day order, but the output is month/day/year to match
     * parseSlashDate. For example, y="Y", m="M", d="D" gives "M/D/Y".
     */
    public static final String composeSlashDate(String y, String m, String d) {
        return m+"/"+d+"/"+y;
    }

    public static final String composeSlashDateAlt(String y, String m, String d) {
        return m+"/"+d+"/"+y;
    }

    public static final String composeSlashDateBuffered(String y, String m, String d) {
        StringBuilder sb = new StringBuilder(composeSlashDateAlt(y, m, d));
        return sb.toString();
    }

    /**
     * A single space separates the date from suffix, for example "M/D/Y suffix".
     */
    public static final String composeSlashDateWithSuffix(String y, String m, String d, String suffix) {
        StringBuilder sb = new StringBuilder(composeSlashDate(y, m, d));
        sb.append(" ").append(suffix);
        return sb.toString();
    }

    public static final String copyString(String s) {
        StringBuilder sb = new StringBuilder(s);
        return sb.toString();
    }

    public static String getCurrentTimestampIst() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        SimpleDateFormat simpleDateFormat = createFormatter("MMM dd, yyyy hh:mm:ss a");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return simpleDateFormat.format(calendar.getTime());
    }
}
