package com.calsafen.jiyyo.care_provider.bean;

import java.util.List;

public class Payload {

    public String loginProfileId;
    /**
     * The boolean and int fields default to false or 0 when their key is absent. A missing value
     * cannot be told apart from a real false or zero.
     */
    public boolean encryptedData;

    public boolean labSampleCollected;
    public String otp;
    /**
     * Object-typed fields take Gson's default shape for whatever arrives: a map, a list, a String,
     * or a Double for any number.
     */
    public Object nextAppointmentDate;
    public String creationDate;
    public List<Object> comments;
    public String status;
    public String updationDate;
    public Object customCreated;
    public String patientName;
    public String relationship;
    public Object patientRemark;
    public Object dob;
    public Object newUpdate;

    public String patientAddress;
    public int visits;
    public boolean createdOffline;
    public String created;
    public Object customUid;
    public String testId;
    public String id;
    public String source;
    public String updated;
    public String patientPhoneNumber;
    public String groupId;
    public Object parentRecordId;
    public Object referredByIdn;
    public Object presTreatStr;
    public boolean verified;
    public String doctorOrDepartment;
    public String patientAge;
    public String economicStatus;
    public Object referredByName;
    public String paymentMode;
    public Object localProfileImageUrl;
    public boolean primaryRecord;
    public String labTestTitle;
    public List<ProviderPatientMapping> providerPatientMapping;
    public Object addedById;
    public Object eventId;
    public Object assignedToIdn;
    public Object medicines;
    public String insuranceProvider;
    public String doctorName;
    public Object lastConsultationDate;
    public String patientAgeString;

    public String doctorIdn;
    public Object treatmentPlan;
    public String patientSex;
    public boolean editedOffline;
    public String applicationMode;
    public Object lastPrescriptionDate;
    public Object lastConsultationStatus;
    public Object assignedToId;
    public Object assignedToName;
    public Object tags;
    public boolean admitted;
    public Object billings;
    public List<DoctorPatientMapping> doctorPatientMapping;
    public Object finalDiagnosis;
    public Object patientEmail;
    public Object questionnaireStatus;
    public Object ipdDetails;
    public Object image;
    public String doctorNamePrefixed;
    public Object generalNotes;
    public String patientType;
    public Object ipAddress;
    public Object providerId;
    public Object medicalSymptoms;
    public Object profileImageUrl;
    public Object connectionReason;
    public Object referredById;
    public String deviceId;
    public Object diagnosisHistory;
    public Object connectionStatus;
    public String addedByIdn;
    public String uid;
    public int callDuration;
    public String addedByName;


    /**
     * Has the same fields as DoctorPatientMapping. A change to one is not reflected in the other.
     */
    class ProviderPatientMapping {
        public Object providerId;
        public String connectionReason;
        public String status;
        public String creationDate;
        public String doctorIdn;
        public String created;
        public String doctorName;
        public String patientId;

        public Object type;
    }

    class DoctorPatientMapping {
        public Object providerId;
        public String connectionReason;
        public String status;

        public String creationDate;
        public String doctorIdn;
        public String created;
        public String doctorName;
        public String patientId;

        public Object type;
    }


}
