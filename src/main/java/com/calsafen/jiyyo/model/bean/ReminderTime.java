package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

/**
 * clone() is a shallow copy. Every field is an immutable String, so a copy and its original stay
 * independent.
 */
public class ReminderTime implements Cloneable{
    @Expose
    String timeRepeat;

    @Expose
    String id;

    @Expose
    String day;

    public ReminderTime(String timeRepeat) {
        this.timeRepeat = timeRepeat;
    }

    public String getDay() {
        return day;
    }

    public String getTimeRepeat() {
        return timeRepeat;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Each constructor sets only its own fields, and the others stay null.
     */
    public ReminderTime(String id, String day) {
        this.id = id;
        this.day = day;
    }
}
