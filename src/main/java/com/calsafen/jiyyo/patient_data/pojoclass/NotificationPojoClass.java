package com.calsafen.jiyyo.patient_data.pojoclass;

import com.notification.NotificationPayload;

/**
 * senderIdn is the last constructor argument, after the payload. It has a getter and no setter, so
 * it is fixed at construction.
 */
public class NotificationPojoClass {
    private String name;
    private String appoitment_info;
    private String date;
    private String profileImageUrl;
    private String status;


    /**
     * The only field besides the payload that cannot be changed after construction.
     */
    private String senderIdn;

    public String getSenderIdn() {
        return senderIdn;
    }

    /**
     * Unlike senderIdn, this payload can be replaced after construction through
     * setNotificationPayload.
     */
    private NotificationPayload notificationPayload;

    public NotificationPayload getNotificationPayload() {
        return notificationPayload;
    }

    public void setNotificationPayload(NotificationPayload notificationPayload) {
        this.notificationPayload = notificationPayload;
    }

    public NotificationPojoClass(String name, String appoitment_info, String date, String profileImageUrl, String status, NotificationPayload notificationPayload,String senderIdn) {
        this.name = name;
        this.appoitment_info = appoitment_info;
        this.date = date;
        this.profileImageUrl = profileImageUrl;
        this.status = status;
        this.notificationPayload = notificationPayload;
        this.senderIdn = senderIdn;
    }

    public String getName() {
        return name;
    }

    public String getAppoitment_info() {
        return appoitment_info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAppoitment_info(String appoitment_info) {
        this.appoitment_info = appoitment_info;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
