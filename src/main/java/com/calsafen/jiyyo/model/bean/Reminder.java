package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

/**
 * Built only through its constructor, since there are no setters.
 */
public class Reminder {

    @Expose
    String id;

    @Expose
    String deviceId;
    @Expose
    String providerId;
    @Expose
    String userId;
    @Expose
    String forProviderId;
    @Expose
    String text;
    @Expose
    String date;
    @Expose
    String time;
    @Expose
    String repeat;
    @Expose
    String editReminderText;
    @Expose
    String repeatSchedule;
    @Expose
    String repeatPeriod;
    @Expose
    String weekDays;
    @Expose
    String occurrences;
    @Expose
    String recordType;
    @Expose
    String entityType;
    @Expose
    String reminderTimerIds;

    /**
     * Null text, date, time, repeat and schedule fields become empty strings, so their getters do
     * not return null unless code in this package assigns the fields directly. id, deviceId,
     * providerId, userId, forProviderId and reminderTimerIds are stored as passed and may be null.
     */
    public Reminder(String id, String deviceId, String providerId, String userId, String forProviderId, String text, String date, String time, String repeat, String editReminderText, String repeatSchedule, String repeatPeriod, String weekDays, String occurrences, String recordType, String entityType, String reminderTimerIds) {
        this.id = id;
        this.deviceId = deviceId;
        this.providerId = providerId;
        this.userId = userId;
        this.forProviderId = forProviderId;
        this.text = text != null ? text : "";
        this.date = date != null ? date : "";
        this.time = time != null ? time : "";
        this.repeat = repeat != null ? repeat : "";
        this.editReminderText = editReminderText != null ? editReminderText : "";
        this.repeatSchedule = repeatSchedule != null ? repeatSchedule : "";
        this.repeatPeriod = repeatPeriod != null ? repeatPeriod : "";
        this.weekDays = weekDays != null ? weekDays : "";
        this.occurrences = occurrences != null ? occurrences : "";
        this.recordType = recordType != null ? recordType : "";
        this.entityType = entityType != null ? entityType : "";
        this.reminderTimerIds = reminderTimerIds ;

    }
    /**
     * May return null, unlike the other getters here.
     */
    public String getId() {
        return id;
    }
    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getEditReminderText() {
        return editReminderText;
    }

    public String getRepeatSchedule() {
        return repeatSchedule;
    }

    public String getRepeatPeriod() {
        return repeatPeriod;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public String getOccurrences() {
        return occurrences;
    }

}
