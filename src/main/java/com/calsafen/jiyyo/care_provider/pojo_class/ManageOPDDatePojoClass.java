package com.calsafen.jiyyo.care_provider.pojo_class;

public class ManageOPDDatePojoClass {

    /**
     * One day of the rotating calendar strip: the day of month as two-digit text ("05") and its
     * week day name as DateHelper.mapDaysOfMonth gives it.
     */
    String date;
    String weekDay;


    public ManageOPDDatePojoClass(String date, String weekDay) {
        this.date = date;
        this.weekDay = weekDay;
    }

    public String getDate() {
        return date;
    }

    public String getWeekDay() {
        return weekDay;
    }
}
