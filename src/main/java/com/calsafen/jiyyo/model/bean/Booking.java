package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson bean for one booking. Only eight fields have getters. The rest are filled from JSON and
 * kept for serialization.
 */
public class Booking {

    @SerializedName("connectionStatus")
    @Expose
    private String connectionStatus;
    @SerializedName("bookingType")
    @Expose
    private String bookingType;
    /**
     * Boxed Integer and Boolean fields are null when the key is absent. Unboxing such a value
     * throws NullPointerException.
     */
    @SerializedName("occurrences")
    @Expose
    private Integer occurrences;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("repeat")
    @Expose
    private Boolean repeat;
    /**
     * Days are held twice, as this list and as weekDaysStr, and nothing here keeps them
     * consistent. The list is null, not empty, when the key is missing.
     */
    @SerializedName("weekDays")
    @Expose
    private List<String> weekDays = null;
    @SerializedName("providerId")
    @Expose
    private String providerId;
    @SerializedName("providerName")
    @Expose
    private String providerName;
    @SerializedName("patientId")
    @Expose
    private String patientId;
    @SerializedName("repeatSchedule")
    @Expose
    private String repeatSchedule;
    @SerializedName("bookedBy")
    @Expose
    private String bookedBy;
    @SerializedName("forProviderName")
    @Expose
    private String forProviderName;
    @SerializedName("repeatPeriod")
    @Expose
    private Integer repeatPeriod;
    @SerializedName("editReminderText")
    @Expose
    private Boolean editReminderText;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("providerPatientId")
    @Expose
    private String providerPatientId;
    @SerializedName("weekDaysStr")
    @Expose
    private String weekDaysStr;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("forProviderId")
    @Expose
    private String forProviderId;
    /**
     * date and time are separate raw Strings. Combining or parsing them is left to callers.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("recordType")
    @Expose
    private String recordType;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Gson builds this nested object from the "medicineReminder" key. It is null when that key is
     * absent.
     */
    @SerializedName("medicineReminder")
    @Expose
    private MedicationBean medicineReminder;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("ownerId")
    @Expose
    private String ownerId;
    @SerializedName("entityType")
    @Expose
    private String entityType;

    public String getBookedBy() {
        return bookedBy;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
