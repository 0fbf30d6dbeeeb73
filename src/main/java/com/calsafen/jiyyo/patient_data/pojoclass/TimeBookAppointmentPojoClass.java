package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * time is stored as given text. Nothing here parses or validates it.
 */
public class TimeBookAppointmentPojoClass {

    String time;

    public String getTime() {
        return time;
    }

    public TimeBookAppointmentPojoClass(String time){
        this.time = time;
    }
}
