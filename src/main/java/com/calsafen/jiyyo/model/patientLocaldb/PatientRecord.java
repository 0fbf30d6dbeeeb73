/*
 * Holds one offline user record as 36 final fields that the single constructor sets in one pass.
 * Each field takes the argument at the same position, so the order of the constructor arguments is
 * the whole contract between this class and whoever builds it. Nothing in this class changes a
 * field after construction.
 */
package com.calsafen.jiyyo.model.patientLocaldb;

/**
 * One signed-in user as kept for offline use: the fields of the login reply (user id, type,
 * user name, idn, profile, picture, phone, name, patient id, gender, diagnosis and symptom lists,
 * account data, push id, project code) with the request that produced it and its sync state.
 * Slots named "reserved" are ones the login reply leaves empty.
 */
public class PatientRecord {

    /**
     * Final fields cannot be reassigned after the constructor, so a changed value needs a new
     * record.
     */
    private final String localId;
    private final String userId;
    private final String email;
    private final String password;
    private final String countryCode;
    /**
     * Each reserved slot is numbered by its position in the constructor: reserved6 is the sixth
     * argument and reserved36 the last.
     */
    private final String reserved6;
    private final String reserved7;
    private final String userType;
    private final String userName;
    /**
     * The only field that is not a String or a byte array, kept alongside the flat fields that
     * came from it.
     */
    private final UserLoginRequest userLoginRequest;
    private final String idn;
    private final String profileType;
    private final String action;
    /**
     * Only the array reference is stored, so later writes to the caller's array also show through
     * this field.
     */
    private final byte[] image;
    private final String phoneNumber;
    private final String syncStatus;
    private final String deviceId;
    private final String name;
    private final String reserved19;
    private final String reserved20;
    private final String profileStatus;
    private final String reserved22;
    private final String reserved23;
    private final String patientId;
    private final String reserved25;
    private final String reserved26;
    private final String gender;
    private final String profileImageUrl;
    private final String diagnosis;
    private final String symptoms;
    private final String reserved31;
    private final String reserved32;
    /**
     * Holds account data as raw JSON text. This class does not parse it.
     */
    private final String accountSpecificDataJson;
    private final String fcmRegID;
    private final String projectCode;
    private final String reserved36;

    /**
     * Every parameter is a String except userLoginRequest at position 10 and image at position 14.
     * Two swapped String arguments therefore still compile, so callers must follow this order
     * exactly.
     */
    public PatientRecord(String localId,
            String userId,
            String email,
            String password,
            String countryCode,
            String reserved6,
            String reserved7,
            String userType,
            String userName,
            UserLoginRequest userLoginRequest,
            String idn,
            String profileType,
            String action,
            byte[] image,
            String phoneNumber,
            String syncStatus,
            String deviceId,
            String name,
            String reserved19,
            String reserved20,
            String profileStatus,
            String reserved22,
            String reserved23,
            String patientId,
            String reserved25,
            String reserved26,
            String gender,
            String profileImageUrl,
            String diagnosis,
            String symptoms,
            String reserved31,
            String reserved32,
            String accountSpecificDataJson,
            String fcmRegID,
            String projectCode,
            String reserved36) {
        // Assignments run in declaration order, one per parameter, so field N always holds
        // argument N.
        this.localId = localId;
        this.userId = userId;
        this.email = email;
        this.password = password;
        this.countryCode = countryCode;
        this.reserved6 = reserved6;
        this.reserved7 = reserved7;
        this.userType = userType;
        this.userName = userName;
        this.userLoginRequest = userLoginRequest;
        this.idn = idn;
        this.profileType = profileType;
        this.action = action;
        this.image = image;
        this.phoneNumber = phoneNumber;
        this.syncStatus = syncStatus;
        this.deviceId = deviceId;
        this.name = name;
        this.reserved19 = reserved19;
        this.reserved20 = reserved20;
        this.profileStatus = profileStatus;
        this.reserved22 = reserved22;
        this.reserved23 = reserved23;
        this.patientId = patientId;
        this.reserved25 = reserved25;
        this.reserved26 = reserved26;
        this.gender = gender;
        this.profileImageUrl = profileImageUrl;
        this.diagnosis = diagnosis;
        this.symptoms = symptoms;
        this.reserved31 = reserved31;
        this.reserved32 = reserved32;
        this.accountSpecificDataJson = accountSpecificDataJson;
        this.fcmRegID = fcmRegID;
        this.projectCode = projectCode;
        // Last of the 36 assignments. Every final field must be set here or the class fails to
        // compile.
        this.reserved36 = reserved36;
    }
}
