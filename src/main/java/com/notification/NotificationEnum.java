package com.notification;

/**
 * Each kind is identified by its (payloadType, componentType) pair, and every pair below is
 * distinct. Constants are not ordered by either number, so ordinal() carries no meaning.
 */
public enum NotificationEnum {

    /**
     * NONE is the only constant using (0, 0).
     */
    NONE(0, 0),
    PATIENT_DETAILS(1, 1),
    PATIENT_DETAILS_CONNECTION(1, 2),
    PATIENT_DETAILS_MESSAGES(1, 3),
    INCOMING_REFERRAL(2, 1),
    INCOMING_RE_REFERRAL(2, 5),
    INCOMING_REFERRAL_UPDATED(2, 6),
    INCOMING_REFERRAL_COMMENTS(2, 2),
    INCOMING_REFERRAL_RECORD(2, 3),
    OUTGOING_REFERRAL(3, 1),
    OUTGOING_RE_REFERRAL(3, 5),
    OUTGOING_REFERRAL_UPDATED(3, 6),
    OUTGOING_REFERRAL_COMMENTS(3, 2),
    OUTGOING_REFERRAL_RECORD(3, 3),
    OUTGOING_REFERRAL_FORWARDED(3, 4),
    OUTGOING_REFERRAL_FORWARDED_MO(3, 7),
    PATIENT_CONNECTIONS(4, 1),
    REFERRAL_SOURCE_MESSAGE(5, 1),
    PROVIDER_TO_PATIENT_MESSAGE(6, 1),
    PROVIDER_TO_PATIENT_PRESCRIPTION_CREATED(6, 2),
    PROVIDER_TO_PATIENT_PRESCRIPTION_UPDATED(6, 3),
    PATIENT_TO_PROVIDER_MESSAGE(7, 1),
    PATIENT_DETAILS_UPDATE_RECORD(1, 5),
    PROVIDER_DETAILS_UPDATE_RECORD(1, 4),
    APPOINTMENT_PATIENT_TO_PROVIDER(9, 1),
    APPOINTMENT_PROVIDER_TO_PATIENT(10, 1),
    VIDEO_CALL_PATIENT_TO_PROVIDER(11, 1),
    VIDEO_CALL_PROVIDER_TO_PATIENT(12, 1),
    //Provider to provider video call
    VIDEO_CALL_PROVIDER_TO_PROVIDER(13, 1),
    INCMOINGPREFRENCEDATA(15, 1),
    PRESCRIPTION_CREATED(16, 1),
    PRESCRIPTION_UPDATED(16, 2),
    PRESCRIPTION_LAB_TEST_ADDED(17, 1),
    PRESCRIPTION_LAB_TEST_UPDATED(17, 2),
    INCOMING_REFERRAL_DELETED(2, 4),
    SYSTEM_NOTIFICATION(14, 2),
    PATIENT_REMOTE_CONSULTATION(18, 1),
    PATIENT_REMOTE_CONSULTATION_FOLLOWUP(18, 2),
    SYSTEM_NOTIFICATION_LOGOUT(14, 1),
    SYSTEM_NOTIFICATION_APP_STATUS(14, 5),
    INCOMING_VIDEO_CALL_DOC_TO_PAT(100, 1),
    CALL_DECLINED(100, 2),
    CALL_CANCELLED(100, 3),
    SYSTEM_NOTIFICATION_MARK_AVAILABILITY(19, 1),
    POST_CONSULTATION_FOLLOWUP(20, 1);

    //payload indicates the notification belongs to which payload
    private int payloadType;

    //component type indicates the entity in which it belong. like message .referral etc
    private int componentType;

    /**
     * The constructor argument named payload is stored as payloadType.
     */
    private NotificationEnum(int payload, int componentType) {
        this.payloadType = payload;
        this.componentType = componentType;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getPayloadType() {
        return payloadType;
    }

    /**
     * Enum constants are single instances for the whole process. Calling a setter changes the pair
     * for every user of that constant.
     */
    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

}
