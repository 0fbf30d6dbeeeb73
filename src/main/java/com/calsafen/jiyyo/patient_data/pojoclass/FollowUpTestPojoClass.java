package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Read-only record. The constructor order is id, test, reminder, note, which matches the
 * appointment variant minus appointment.
 */
public class FollowUpTestPojoClass {

    String id;
    String test, reminder, note;

    public FollowUpTestPojoClass(String id, String test, String reminder, String note) {
        this.id = id;
        this.test = test;
        this.reminder = reminder;
        this.note = note;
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
