package com.calsafen.jiyyo.model.bean;

import com.DaldaNia.Model.PatientInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PatientInfoPayload implements Serializable {

    @SerializedName("addedByIdn")
    @Expose
    private String addedByIdn;
    @SerializedName("addedByName")
    @Expose
    private String addedByName;
    @SerializedName("assignedToId")
    @Expose
    private String assignedToId;
    /**
     * This is a primitive, so a missing key reads as false, and absent cannot be told apart from
     * explicitly false. The same holds for referredByAppUser and referredToAppUser, and visits
     * reads as 0.
     */
    @SerializedName("assignedToMedicalOfficer")
    @Expose
    private boolean assignedToMedicalOfficer;
    /**
     * This is boxed, so unlike the primitive flags it stays null when the key is absent. Unboxing
     * it without a null check throws NullPointerException.
     */
    @SerializedName("balanceAmount")
    @Expose
    private Double balanceAmount;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("connectionStatus")
    @Expose
    private String connectionStatus;
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("doctorIdn")
    @Expose
    private String doctorIdn;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    @SerializedName("doctorOrDepartment")
    @Expose
    private String doctorOrDepartment;
    @SerializedName("groupId")
    @Expose
    private String groupId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("insuranceProvider")
    @Expose
    private String insuranceProvider;
    @SerializedName("lastConsultationStatus")
    @Expose
    private String lastConsultationStatus;
    @SerializedName("localProfileImageUrl")
    @Expose
    private String localProfileImageUrl;
    @SerializedName("patientAddress")
    @Expose
    private String patientAddress;
    @SerializedName("patientAge")
    @Expose
    private String patientAge;
    @SerializedName("patientAgeString")
    @Expose
    private String patientAgeString;
    @SerializedName("patientCondition")
    @Expose
    private String patientCondition;
    @SerializedName("patientConditionColorBG")
    @Expose
    private String patientConditionColorBG;
    @SerializedName("patientConditionColorText")
    @Expose
    private String patientConditionColorText;
    @SerializedName("patientName")
    @Expose
    private String patientName;
    @SerializedName("patientPhoneNumber")
    @Expose
    private String patientPhoneNumber;
    @SerializedName("patientRemark")
    @Expose
    private String patientRemark;
    @SerializedName("patientSex")
    @Expose
    private String patientSex;
    @SerializedName("patientType")
    @Expose
    private String patientType;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("primaryRecord")
    @Expose
    private String primaryRecord;
    @SerializedName("primaryReferredToIdn")
    @Expose
    private String primaryReferredToIdn;
    @SerializedName("primaryReferredToName")
    @Expose
    private String primaryReferredToName;
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;
    /**
     * Gson fills this with its own map type. Each value must be a JSON string or primitive; a
     * nested object or array as a value makes parsing fail.
     */
    @SerializedName("questionnaireStatus")
    @Expose
    private Map<String, String> questionnaireStatus;
    @SerializedName("reasonForReferral")
    @Expose
    private String reasonForReferral;

    /**
     * This is left null rather than an empty list, so when the JSON lacks this key,
     * getReferralComments returns null. The same applies to every other list field in this class.
     */
    @SerializedName("referralComments")
    @Expose
    private List<ReferralComment> referralComments = null;
    @SerializedName("referralType")
    @Expose
    private String referralType;
    @SerializedName("referredByAppUser")
    @Expose
    private boolean referredByAppUser;
    @SerializedName("referredByIdn")
    @Expose
    private String referredByIdn;
    @SerializedName("referredByName")
    @Expose
    private String referredByName;
    @SerializedName("referredByUserId")
    @Expose
    private String referredByUserId;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a String for text, a Double
     * for a number, a map for an object, a list for an array. Callers must check the runtime type
     * before casting. referredToURL behaves the same way.
     */
    @SerializedName("referredFromURL")
    @Expose
    private Object referredFromURL;
    @SerializedName("referredToAppUser")
    @Expose
    private boolean referredToAppUser;
    @SerializedName("referredToDoctor")
    @Expose
    private String referredToDoctor;
    @SerializedName("referredToIdn")
    @Expose
    private String referredToIdn;
    @SerializedName("referredToName")
    @Expose
    private String referredToName;
    @SerializedName("referredToURL")
    @Expose
    private Object referredToURL;
    @SerializedName("referredToUserId")
    @Expose
    private String referredToUserId;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("uid")
    @Expose
    private String uid;
    /**
     * This uses a separate key from referralComments. The two lists are filled independently and
     * are never merged here.
     */
    @SerializedName("comments")
    @Expose
    private List<ReferralComment> comments = null;
    @SerializedName("visits")
    @Expose
    private int visits;
    @SerializedName("doctorPatientMapping")
    @Expose
    private List<DoctorDetailMapping> doctorPatientMapping = null;
    @SerializedName("diagnosisHistory")
    @Expose
    private List<DiagnosisHistory> diagnosisHistory = null;
    @SerializedName("medicalSymptoms")
    @Expose
    private List<MedicalSymptoms> medicalSymptoms = null;

    /**
     * Gson uses this no-arg constructor when reading JSON, so the field initializers run before
     * payload values are set. Keys missing from the JSON keep those defaults.
     */
    public PatientInfoPayload() {
    }

    public String getAddedByIdn() {
        return addedByIdn;
    }

    public void setAddedByIdn(String addedByIdn) {
        this.addedByIdn = addedByIdn;
    }

    public String getAddedByName() {
        return addedByName;
    }

    public void setAddedByName(String addedByName) {
        this.addedByName = addedByName;
    }

    public String getAssignedToId() {
        return assignedToId;
    }

    public void setAssignedToId(String assignedToId) {
        this.assignedToId = assignedToId;
    }

    public boolean isAssignedToMedicalOfficer() {
        return assignedToMedicalOfficer;
    }

    public void setAssignedToMedicalOfficer(boolean assignedToMedicalOfficer) {
        this.assignedToMedicalOfficer = assignedToMedicalOfficer;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorOrDepartment() {
        return doctorOrDepartment;
    }

    public void setDoctorOrDepartment(String doctorOrDepartment) {
        this.doctorOrDepartment = doctorOrDepartment;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceProvider() {
        return insuranceProvider;
    }

    public void setInsuranceProvider(String insuranceProvider) {
        this.insuranceProvider = insuranceProvider;
    }

    public String getLastConsultationStatus() {
        return lastConsultationStatus;
    }

    public void setLastConsultationStatus(String lastConsultationStatus) {
        this.lastConsultationStatus = lastConsultationStatus;
    }

    public String getLocalProfileImageUrl() {
        return localProfileImageUrl;
    }

    public void setLocalProfileImageUrl(String localProfileImageUrl) {
        this.localProfileImageUrl = localProfileImageUrl;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientAgeString() {
        return patientAgeString;
    }

    public void setPatientAgeString(String patientAgeString) {
        this.patientAgeString = patientAgeString;
    }

    public String getPatientCondition() {
        return patientCondition;
    }

    public void setPatientCondition(String patientCondition) {
        this.patientCondition = patientCondition;
    }

    public String getPatientConditionColorBG() {
        return patientConditionColorBG;
    }

    public void setPatientConditionColorBG(String patientConditionColorBG) {
        this.patientConditionColorBG = patientConditionColorBG;
    }

    public String getPatientConditionColorText() {
        return patientConditionColorText;
    }

    public void setPatientConditionColorText(String patientConditionColorText) {
        this.patientConditionColorText = patientConditionColorText;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }

    public String getPatientRemark() {
        return patientRemark;
    }

    public void setPatientRemark(String patientRemark) {
        this.patientRemark = patientRemark;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientType() {
        return patientType;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPrimaryRecord() {
        return primaryRecord;
    }

    public void setPrimaryRecord(String primaryRecord) {
        this.primaryRecord = primaryRecord;
    }

    public String getPrimaryReferredToIdn() {
        return primaryReferredToIdn;
    }

    public void setPrimaryReferredToIdn(String primaryReferredToIdn) {
        this.primaryReferredToIdn = primaryReferredToIdn;
    }

    public String getPrimaryReferredToName() {
        return primaryReferredToName;
    }

    public void setPrimaryReferredToName(String primaryReferredToName) {
        this.primaryReferredToName = primaryReferredToName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public Map<String, String> getQuestionnaireStatus() {
        return questionnaireStatus;
    }

    public void setQuestionnaireStatus(Map<String, String> questionnaireStatus) {
        this.questionnaireStatus = questionnaireStatus;
    }

    public String getReasonForReferral() {
        return reasonForReferral;
    }

    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. The setters likewise keep the caller's reference, for this and every other list or
     * map field.
     */
    public List<ReferralComment> getReferralComments() {
        return referralComments;
    }

    public void setReferralComments(List<ReferralComment> referralComments) {
        this.referralComments = referralComments;
    }

    public String getReferralType() {
        return referralType;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public boolean isReferredByAppUser() {
        return referredByAppUser;
    }

    public void setReferredByAppUser(boolean referredByAppUser) {
        this.referredByAppUser = referredByAppUser;
    }

    public String getReferredByIdn() {
        return referredByIdn;
    }

    public void setReferredByIdn(String referredByIdn) {
        this.referredByIdn = referredByIdn;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public String getReferredByUserId() {
        return referredByUserId;
    }

    public void setReferredByUserId(String referredByUserId) {
        this.referredByUserId = referredByUserId;
    }

    public Object getReferredFromURL() {
        return referredFromURL;
    }

    public void setReferredFromURL(Object referredFromURL) {
        this.referredFromURL = referredFromURL;
    }

    public boolean isReferredToAppUser() {
        return referredToAppUser;
    }

    public void setReferredToAppUser(boolean referredToAppUser) {
        this.referredToAppUser = referredToAppUser;
    }

    public String getReferredToDoctor() {
        return referredToDoctor;
    }

    public void setReferredToDoctor(String referredToDoctor) {
        this.referredToDoctor = referredToDoctor;
    }

    public String getReferredToIdn() {
        return referredToIdn;
    }

    public void setReferredToIdn(String referredToIdn) {
        this.referredToIdn = referredToIdn;
    }

    public String getReferredToName() {
        return referredToName;
    }

    public void setReferredToName(String referredToName) {
        this.referredToName = referredToName;
    }

    public Object getReferredToURL() {
        return referredToURL;
    }

    public void setReferredToURL(Object referredToURL) {
        this.referredToURL = referredToURL;
    }

    public String getReferredToUserId() {
        return referredToUserId;
    }

    public void setReferredToUserId(String referredToUserId) {
        this.referredToUserId = referredToUserId;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<ReferralComment> getComments() {
        return comments;
    }

    public void setComments(List<ReferralComment> comments) {
        this.comments = comments;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public List<DoctorDetailMapping> getDoctorPatientMapping() {
        return doctorPatientMapping;
    }

    public void setDoctorPatientMapping(List<DoctorDetailMapping> doctorPatientMapping) {
        this.doctorPatientMapping = doctorPatientMapping;
    }

    public List<DiagnosisHistory> getDiagnosisHistory() {
        return diagnosisHistory;
    }

    public void setDiagnosisHistory(List<DiagnosisHistory> diagnosisHistory) {
        this.diagnosisHistory = diagnosisHistory;
    }

    public List<MedicalSymptoms> getMedicalSymptoms() {
        return medicalSymptoms;
    }

    public void setMedicalSymptoms(List<MedicalSymptoms> medicalSymptoms) {
        this.medicalSymptoms = medicalSymptoms;
    }

    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        Gson gson = builder.create();
        return gson.toJson(this);
    }

    /**
     * Returns null for a null input, so callers must check the result. Only the identity and
     * contact fields below are copied; every other field keeps its default of null, false or 0.
     */
    public static final PatientInfoPayload createPayload(PatientInfo patientInfo) {
        PatientInfoPayload payload = null;
        if (patientInfo != null) {
            payload = new PatientInfoPayload();
            payload.setId(patientInfo.getId());
            payload.setUid(patientInfo.getUid());
            payload.setPatientName(patientInfo.getPatientName());
            payload.setPatientAge(patientInfo.getPatientAge());
            payload.setPatientAgeString(patientInfo.getPatientAgeString());
            payload.setPatientSex(patientInfo.getPatientSex());
            payload.setPatientAddress(patientInfo.getPatientAddress());
            payload.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
            payload.setGroupId(patientInfo.getGroupId());
            payload.setLocalProfileImageUrl(patientInfo.getLocalProfileImageUrl());
        }
        return payload;
    }

    /**
     * Unlike the PatientInfo overload, a null bean is dereferenced at once and throws
     * NullPointerException. localProfileImageUrl is not copied and stays null, and patientAddress
     * is taken from getAddress.
     */
    public static final PatientInfoPayload createPayload(MyPatientsBean patientsBean) {
        PatientInfoPayload payload = new PatientInfoPayload();
        payload.setId(patientsBean.getId());
        payload.setUid(patientsBean.getUid());
        payload.setPatientName(patientsBean.getPatientName());
        payload.setPatientAge(patientsBean.getPatientAge());
        payload.setPatientAgeString(patientsBean.getPatientAgeString());
        payload.setPatientSex(patientsBean.getPatientSex());
        payload.setPatientAddress(patientsBean.getAddress());
        payload.setPatientPhoneNumber(patientsBean.getPatientPhoneNumber());
        payload.setGroupId(patientsBean.getGroupId());
        return payload;
    }
}
