package com.calsafen.jiyyo.patient_data.pojoclass;

public class DateInfoPojoClass {

    /**
     * One day of the reminder date strip: the day of month ("01") and a short week day ("Sa").
     */
    String date;
    String weekDay;


    public DateInfoPojoClass(String date, String weekDay) {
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
