package com.calsafen.jiyyo.model.patientLocaldb;

/**
 * The signed-in user's record as LoginManager keeps it for offline sign-in: who the user is, the
 * device, the profile and the account-specific data of the login reply. Stored inside
 * UserLoginDataModel's envelopes as JSON.
 */
public class PatientRecord {
    private String id;
    private String userId;
    private String userType;
    private String qrCodeUrl;
    private UserLoginRequest userLoginRequest;
    private String doctorPid;
    private String profileType;
    private String source;
    private byte[] imageData;
    private String phoneNumber;
    private String syncStatus;
    private String deviceId;
    private String name;
    private String profileStatus;
    private String patientId;
    private String gender;
    private String profilePic;
    private String diagnosis;
    private String symptoms;
    private String accountSpecificData;
    private String fcmRegID;
    private String projectCode;

    public PatientRecord(String id, String userId, String email, String address, String city, String created, String updated,
                         String userType, String qrCodeUrl, UserLoginRequest userLoginRequest, String doctorPid, String profileType,
                         String source, byte[] imageData, String phoneNumber, String syncStatus, String deviceId, String name,
                         String chapterId, String chapterName, String profileStatus, String specialities, String qualification,
                         String patientId, String dateOfBirth, String age, String gender, String profilePic, String diagnosis,
                         String symptoms, String referralCode, String referredBy, String accountSpecificData, String fcmRegID,
                         String projectCode, String errorMsgFromServer) {
        this.id = id;
        this.userId = userId;
        this.userType = userType;
        this.qrCodeUrl = qrCodeUrl;
        this.userLoginRequest = userLoginRequest;
        this.doctorPid = doctorPid;
        this.profileType = profileType;
        this.source = source;
        this.imageData = imageData;
        this.phoneNumber = phoneNumber;
        this.syncStatus = syncStatus;
        this.deviceId = deviceId;
        this.name = name;
        this.profileStatus = profileStatus;
        this.patientId = patientId;
        this.gender = gender;
        this.profilePic = profilePic;
        this.diagnosis = diagnosis;
        this.symptoms = symptoms;
        this.accountSpecificData = accountSpecificData;
        this.fcmRegID = fcmRegID;
        this.projectCode = projectCode;
    }
}
