package com.calsafen.jiyyo.patient_data.pojoclass;

public class ReminderInfoPojoClass {

    /**
     * One row of the patient's reminder list: what the reminder is for, the doctor's name and
     * speciality, the clinic's address and the date and time as "dd:MM:yyyy|hh:mmAM".
     */
    String title;
    String name;
    String address;
    String date;


    public ReminderInfoPojoClass(String title, String name, String address, String date) {
        this.title = title;
        this.name = name;
        this.address = address;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }
}
