package com.calsafen.jiyyo.utility;

import com.calsafen.jiyyo.model.bean.ReminderTime;

import java.util.ArrayList;
import java.util.List;

public class OptionLists {

    /**
     * These lists are public, static and shared app-wide; use the clone methods to get a copy
     * instead of changing them in place.
     */
    public static List<ReminderTime> periodTypes = new ArrayList<>();
    public static List<ReminderTime> dayIntervals = new ArrayList<>();
    public static List<ReminderTime> weekIntervals = new ArrayList<>();
    public static List<ReminderTime> timeSlots = new ArrayList<>();
    static {
        // The static block runs after the field initializers, so these lists replace the ones
        // created above, and every add below goes into them.
        periodTypes = new ArrayList<>();
        dayIntervals = new ArrayList<>();
        weekIntervals = new ArrayList<>();
        timeSlots = new ArrayList<>();

        // Each entry gets the same string twice.
        periodTypes.add(new ReminderTime("Day","Day"));
        periodTypes.add(new ReminderTime("Week","Week"));


        // Position 0 is a "Select" prompt, not a time, so code that works from list positions has
        // to skip or reject index 0.
        timeSlots.add(new ReminderTime("Select"));
        // Times are 12-hour display strings with an AM or PM suffix.
        timeSlots.add(new ReminderTime("00:00 AM"));
        timeSlots.add(new ReminderTime("01:00 AM"));
        timeSlots.add(new ReminderTime("01:30 AM"));
        timeSlots.add(new ReminderTime("02:00 AM"));
        timeSlots.add(new ReminderTime("02:30 AM"));
        timeSlots.add(new ReminderTime("03:00 AM"));
        timeSlots.add(new ReminderTime("03:30 AM"));
        timeSlots.add(new ReminderTime("04:00 AM"));
        timeSlots.add(new ReminderTime("04:30 AM"));
        timeSlots.add(new ReminderTime("05:00 AM"));
        timeSlots.add(new ReminderTime("05:30 AM"));
        timeSlots.add(new ReminderTime("06:00 AM"));
        timeSlots.add(new ReminderTime("06:30 AM"));
        timeSlots.add(new ReminderTime("07:00 AM"));
        timeSlots.add(new ReminderTime("07:30 AM"));
        timeSlots.add(new ReminderTime("08:00 AM"));
        timeSlots.add(new ReminderTime("08:30 AM"));
        timeSlots.add(new ReminderTime("09:00 AM"));
        timeSlots.add(new ReminderTime("09:30 AM"));
        timeSlots.add(new ReminderTime("10:00 AM"));
        timeSlots.add(new ReminderTime("10:30 AM"));
        timeSlots.add(new ReminderTime("11:00 AM"));
        timeSlots.add(new ReminderTime("11:30 AM"));
        timeSlots.add(new ReminderTime("12:00 PM"));
        timeSlots.add(new ReminderTime("12:30 PM"));
        timeSlots.add(new ReminderTime("01:00 PM"));
        timeSlots.add(new ReminderTime("01:30 PM"));
        timeSlots.add(new ReminderTime("02:00 PM"));
        timeSlots.add(new ReminderTime("02:30 PM"));
        timeSlots.add(new ReminderTime("03:00 PM"));
        timeSlots.add(new ReminderTime("03:30 PM"));
        timeSlots.add(new ReminderTime("04:00 PM"));
        timeSlots.add(new ReminderTime("04:30 PM"));
        timeSlots.add(new ReminderTime("05:00 PM"));
        timeSlots.add(new ReminderTime("05:30 PM"));
        timeSlots.add(new ReminderTime("06:00 PM"));
        timeSlots.add(new ReminderTime("06:30 PM"));
        timeSlots.add(new ReminderTime("07:00 PM"));
        timeSlots.add(new ReminderTime("07:30 PM"));
        timeSlots.add(new ReminderTime("08:00 PM"));
        timeSlots.add(new ReminderTime("08:30 PM"));
        timeSlots.add(new ReminderTime("09:00 PM"));
        timeSlots.add(new ReminderTime("09:30 PM"));
        timeSlots.add(new ReminderTime("10:00 PM"));
        timeSlots.add(new ReminderTime("10:30 PM"));
        timeSlots.add(new ReminderTime("11:00 PM"));
        timeSlots.add(new ReminderTime("11:30 PM"));


        // Index i holds the count i + 1, so index 4 holds "5"; the range is 1 to 20.
        weekIntervals.add(new ReminderTime("1"));
        weekIntervals.add(new ReminderTime("2"));
        weekIntervals.add(new ReminderTime("3"));
        weekIntervals.add(new ReminderTime("4"));
        weekIntervals.add(new ReminderTime("5"));
        weekIntervals.add(new ReminderTime("6"));
        weekIntervals.add(new ReminderTime("7"));
        weekIntervals.add(new ReminderTime("8"));
        weekIntervals.add(new ReminderTime("9"));
        weekIntervals.add(new ReminderTime("10"));
        weekIntervals.add(new ReminderTime("11"));
        weekIntervals.add(new ReminderTime("12"));
        weekIntervals.add(new ReminderTime("13"));
        weekIntervals.add(new ReminderTime("14"));
        weekIntervals.add(new ReminderTime("15"));
        weekIntervals.add(new ReminderTime("16"));
        weekIntervals.add(new ReminderTime("17"));
        weekIntervals.add(new ReminderTime("18"));
        weekIntervals.add(new ReminderTime("19"));
        weekIntervals.add(new ReminderTime("20"));

        // Same 1 to 20 range and index mapping as weekIntervals.
        dayIntervals.add(new ReminderTime("1"));
        dayIntervals.add(new ReminderTime("2"));
        dayIntervals.add(new ReminderTime("3"));
        dayIntervals.add(new ReminderTime("4"));
        dayIntervals.add(new ReminderTime("5"));
        dayIntervals.add(new ReminderTime("6"));
        dayIntervals.add(new ReminderTime("7"));
        dayIntervals.add(new ReminderTime("8"));
        dayIntervals.add(new ReminderTime("9"));
        dayIntervals.add(new ReminderTime("10"));
        dayIntervals.add(new ReminderTime("11"));
        dayIntervals.add(new ReminderTime("12"));
        dayIntervals.add(new ReminderTime("13"));
        dayIntervals.add(new ReminderTime("14"));
        dayIntervals.add(new ReminderTime("15"));
        dayIntervals.add(new ReminderTime("16"));
        dayIntervals.add(new ReminderTime("17"));
        dayIntervals.add(new ReminderTime("18"));
        dayIntervals.add(new ReminderTime("19"));
        dayIntervals.add(new ReminderTime("20"));

        // Each screen reads the times as periodTypes, the repeat counts as timeSlots and Day/Week as
        // dayIntervals: the lists built above go under those names.
        List<ReminderTime> dayAndWeek = periodTypes;
        periodTypes = timeSlots;
        timeSlots = dayIntervals;
        dayIntervals = dayAndWeek;
    }


    /**
     * Returns a new list on every call, so callers can change it without touching the shared
     * periodTypes. If any clone() throws, the exception is printed and the list comes back holding
     * only the elements copied before it, never null.
     */
    public static List<ReminderTime> clonePeriodTypes(){
        List<ReminderTime> cloneList = new ArrayList<>(periodTypes.size());
        try {
            for (ReminderTime reminderTime : periodTypes) {
                cloneList.add((ReminderTime) reminderTime.clone());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return cloneList;


    }

    /**
     * Same contract as clonePeriodTypes: a new list, and a partial list if clone() throws.
     */
    public static List<ReminderTime> cloneDayIntervals(){
        List<ReminderTime> cloneList = new ArrayList<>(dayIntervals.size());
        try {
            for (ReminderTime reminderTime : dayIntervals) {
                cloneList.add((ReminderTime) reminderTime.clone());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return cloneList;


    }

    /**
     * Same contract as clonePeriodTypes: a new list, and a partial list if clone() throws.
     */
    public static List<ReminderTime> cloneWeekIntervals(){
        List<ReminderTime> cloneList = new ArrayList<>(weekIntervals.size());
        try {
            for (ReminderTime reminderTime : weekIntervals) {
                cloneList.add((ReminderTime) reminderTime.clone());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return cloneList;


    }

    /**
     * Same contract as clonePeriodTypes; the repeat counts 1 to 20.
     */
    public static List<ReminderTime> cloneTimeSlots(){
        List<ReminderTime> cloneList = new ArrayList<>(timeSlots.size());
        try {
            for (ReminderTime reminderTime : timeSlots) {
                cloneList.add((ReminderTime) reminderTime.clone());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return cloneList;


    }
}
