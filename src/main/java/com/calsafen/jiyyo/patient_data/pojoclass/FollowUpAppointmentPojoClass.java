package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Read-only record. The constructor order is id, test, reminder, appointment, note, and all are
 * strings, so argument order is not checked.
 */
public class FollowUpAppointmentPojoClass {

    String id;
    String test, reminder, appointment, note;

    public FollowUpAppointmentPojoClass(String id, String test, String reminder, String appointment, String note) {
        this.id = id;
        this.test = test;
        this.reminder = reminder;
        this.appointment = appointment;
        this.note = note;
    }

    public String getAppointment() {
        return appointment;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getReminder() {
        return reminder;
    }

    public String getTest() {
        return test;
    }
}
