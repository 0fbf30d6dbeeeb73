/*
 * Holds one patient as a flat set of mutable fields, each with a getter and setter that store and
 * return the value unchanged and check nothing. Most fields are strings, including counts and ages
 * such as visits and patientAge. The exceptions are balanceAmount, a boxed Double;
 * lastPrescriptionDate, a Date; two referral flags, which are booleans; and the image bytes and
 * four related lists, which are held by reference. Booleans start false and all other fields start
 * null until set, so callers must null-check the lists, the Double and the byte array.
 */
package com.DaldaNia.Model;

import java.util.Date;
import java.util.List;

/**
 * A patient kept offline in the `patients` table of JiyyoHIMSDB. The lists of tags,
 * comments, attachments and doctors are not columns: RepoPatients fills them from their own tables.
 */
public class PatientInfo extends BaseDBModel {
    /**
     * id and uid are two separate keys with no link between them in this class; either can be
     * null, and setting one leaves the other alone.
     */
    private String id;
    private String uid;
    /**
     * creationDate, updationDate and modifiedAt are all strings with no format check, while
     * lastPrescriptionDate below is a Date, so comparing them means parsing on the caller's side.
     */
    private String creationDate;
    private String updationDate;
    private String modifiedAt;
    private String patientName;
    private String referralType;
    private String patientPhoneNumber;
    /**
     * The doctor, referral, addedBy and assignedTo groups each split a person into idn, id or
     * userId, and name strings. The setters never keep these in step, so updating a name does not
     * update its idn, and updating an idn does not update its name.
     */
    private String doctorIdn;
    private String referredToIdn;
    private String groupId;
    private String doctorName;
    private String referredToName;
    private String referredToDoctor;
    private String referredByIdn;
    private String referredByName;
    private String reasonForReferral;
    /**
     * status, economicStatus and connectionStatus are free strings; no set of allowed values is
     * enforced here.
     */
    private String status;
    private String economicStatus;
    private String patientSex;
    /**
     * patientAge and patientAgeString are stored independently: setting patientAge does not
     * refresh the string form, so both must be set to stay consistent.
     */
    private String patientAge;
    private String patientAgeString;
    private String patientAddress;
    private String patientRemark;
    private String primaryRecord;
    /**
     * patientCondition and its two colour strings are separate fields; changing the condition
     * leaves patientConditionColorBG and patientConditionColorText as they were.
     */
    private String patientCondition;
    private String referredToURL;
    private String referredFromURL;
    private String addedById;
    private String addedByIdn;
    private String addedByName;
    private String patientType;
    /**
     * visits is a string, so incrementing it means parsing, adding and setting it back, and the
     * caller must handle a null or non-numeric value. For example, "3" becomes "4" only after
     * Integer.parseInt, adding 1 and calling setVisits with the new string.
     */
    private String visits;
    private String relationship;
    /**
     * paymentMode and insuranceProvider are independent strings; nothing here requires an insurer
     * when a mode is set.
     */
    private String paymentMode;
    private String insuranceProvider;
    private String doctorOrDepartment;
    private String profileImageUrl;
    private String connectionStatus;
    /**
     * balanceAmount is a boxed Double, so it can be null as well as zero. Unboxing a null value,
     * as in arithmetic or a comparison with a double, throws NullPointerException.
     */
    private Double balanceAmount;
    private String patientConditionColorBG;
    private String patientConditionColorText;
    /**
     * referredByAppUser and referredToAppUser default to false. They are separate from
     * referredByUserId and referredToUserId, which stay null unless set.
     */
    private boolean referredByAppUser;
    private boolean referredToAppUser;
    private String referredByUserId;
    private String referredToUserId;
    private String assignedToIdn;
    private String assignedToId;
    private String assignedToName;
    /**
     * Unlike the string date fields above, lastPrescriptionDate is a Date, and the getter returns
     * the same mutable object, so changing it through the returned reference changes this patient.
     */
    private Date lastPrescriptionDate;
    /**
     * newUpdate is a string, not a boolean, and nothing here gives its values meaning.
     */
    private String newUpdate;
    /**
     * localProfileImageUrl is kept beside profileImageUrl, and neither setter changes the other.
     */
    private String localProfileImageUrl;
    /**
     * The image bytes are stored and returned as the same array, with no copy, so writing into an
     * array a caller holds changes this patient's data too.
     */
    private byte[] bitMapImageData;
    /**
     * The four lists start null, not empty, and are stored by reference; nothing in this class
     * fills them.
     */
    private List<TagJiyyo> tagsList;
    private List<Comments> commentsList;
    private List<Attachments> attachmentsList;
    private List<DoctorDetails> doctorDetailsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getUpdationDate() {
        return updationDate;
    }

    public void setUpdationDate(String updationDate) {
        this.updationDate = updationDate;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getReferralType() {
        return referralType;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public String getReferredToIdn() {
        return referredToIdn;
    }

    public void setReferredToIdn(String referredToIdn) {
        this.referredToIdn = referredToIdn;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getReferredToName() {
        return referredToName;
    }

    public void setReferredToName(String referredToName) {
        this.referredToName = referredToName;
    }

    public String getReferredToDoctor() {
        return referredToDoctor;
    }

    public void setReferredToDoctor(String referredToDoctor) {
        this.referredToDoctor = referredToDoctor;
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

    public String getReasonForReferral() {
        return reasonForReferral;
    }

    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEconomicStatus() {
        return economicStatus;
    }

    public void setEconomicStatus(String economicStatus) {
        this.economicStatus = economicStatus;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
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

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getPatientRemark() {
        return patientRemark;
    }

    public void setPatientRemark(String patientRemark) {
        this.patientRemark = patientRemark;
    }

    public String getPrimaryRecord() {
        return primaryRecord;
    }

    public void setPrimaryRecord(String primaryRecord) {
        this.primaryRecord = primaryRecord;
    }

    public String getPatientCondition() {
        return patientCondition;
    }

    public void setPatientCondition(String patientCondition) {
        this.patientCondition = patientCondition;
    }

    public String getReferredToURL() {
        return referredToURL;
    }

    public void setReferredToURL(String referredToURL) {
        this.referredToURL = referredToURL;
    }

    public String getReferredFromURL() {
        return referredFromURL;
    }

    public void setReferredFromURL(String referredFromURL) {
        this.referredFromURL = referredFromURL;
    }

    public String getAddedById() {
        return addedById;
    }

    public void setAddedById(String addedById) {
        this.addedById = addedById;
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

    public String getPatientType() {
        return patientType;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public String getVisits() {
        return visits;
    }

    public void setVisits(String visits) {
        this.visits = visits;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getInsuranceProvider() {
        return insuranceProvider;
    }

    public void setInsuranceProvider(String insuranceProvider) {
        this.insuranceProvider = insuranceProvider;
    }

    public String getDoctorOrDepartment() {
        return doctorOrDepartment;
    }

    public void setDoctorOrDepartment(String doctorOrDepartment) {
        this.doctorOrDepartment = doctorOrDepartment;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    /**
     * Returns the boxed value, which may be null, so assign it to a primitive double only after a
     * null check.
     */
    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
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

    public boolean isReferredByAppUser() {
        return referredByAppUser;
    }

    public void setReferredByAppUser(boolean referredByAppUser) {
        this.referredByAppUser = referredByAppUser;
    }

    public boolean isReferredToAppUser() {
        return referredToAppUser;
    }

    public void setReferredToAppUser(boolean referredToAppUser) {
        this.referredToAppUser = referredToAppUser;
    }

    public String getReferredByUserId() {
        return referredByUserId;
    }

    public void setReferredByUserId(String referredByUserId) {
        this.referredByUserId = referredByUserId;
    }

    public String getReferredToUserId() {
        return referredToUserId;
    }

    public void setReferredToUserId(String referredToUserId) {
        this.referredToUserId = referredToUserId;
    }

    public String getAssignedToIdn() {
        return assignedToIdn;
    }

    public void setAssignedToIdn(String assignedToIdn) {
        this.assignedToIdn = assignedToIdn;
    }

    public String getAssignedToId() {
        return assignedToId;
    }

    public void setAssignedToId(String assignedToId) {
        this.assignedToId = assignedToId;
    }

    public String getAssignedToName() {
        return assignedToName;
    }

    public void setAssignedToName(String assignedToName) {
        this.assignedToName = assignedToName;
    }

    public Date getLastPrescriptionDate() {
        return lastPrescriptionDate;
    }

    /**
     * Stores the Date reference given, not a copy, so later changes to the caller's Date alter
     * this patient's value.
     */
    public void setLastPrescriptionDate(Date lastPrescriptionDate) {
        this.lastPrescriptionDate = lastPrescriptionDate;
    }

    public String getNewUpdate() {
        return newUpdate;
    }

    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
    }

    public String getLocalProfileImageUrl() {
        return localProfileImageUrl;
    }

    public void setLocalProfileImageUrl(String localProfileImageUrl) {
        this.localProfileImageUrl = localProfileImageUrl;
    }

    /**
     * Returns the stored array itself, or null if it was never set.
     */
    public byte[] getBitMapImageData() {
        return bitMapImageData;
    }

    public void setBitMapImageData(byte[] bitMapImageData) {
        this.bitMapImageData = bitMapImageData;
    }

    /**
     * Returns the stored list or null, so callers that iterate it directly must check for null
     * first.
     */
    public List<TagJiyyo> getTagsList() {
        return tagsList;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list, or to the list returned
     * by getTagsList, show up on this patient.
     */
    public void setTagsList(List<TagJiyyo> tagsList) {
        this.tagsList = tagsList;
    }

    public List<Comments> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<Comments> commentsList) {
        this.commentsList = commentsList;
    }

    public List<Attachments> getAttachmentsList() {
        return attachmentsList;
    }

    /**
     * Follows the same by-reference rule as the other list setters; passing null removes the
     * attachments from this object.
     */
    public void setAttachmentsList(List<Attachments> attachmentsList) {
        this.attachmentsList = attachmentsList;
    }

    public List<DoctorDetails> getDoctorDetailsList() {
        return doctorDetailsList;
    }

    /**
     * Follows the same by-reference rule; the doctor list is independent of the single doctorIdn
     * and doctorName fields above.
     */
    public void setDoctorDetailsList(List<DoctorDetails> doctorDetailsList) {
        this.doctorDetailsList = doctorDetailsList;
    }
}
