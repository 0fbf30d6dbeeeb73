package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * The time is kept as the given text; nothing here parses or checks it.
 */
public class TimeBookAppointmentPojoClass {

    String time;

    public TimeBookAppointmentPojoClass(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
