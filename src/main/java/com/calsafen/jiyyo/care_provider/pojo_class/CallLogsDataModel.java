package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * A plain holder with package-private fields, so code in this package can write them without the
 * setters. With no Gson annotations, any Gson mapping keys on the field names, so renaming a field
 * changes its key.
 */
public class CallLogsDataModel {
    /**
     * A primitive long: unset reads 0 and cannot be told apart from a real zero-length call.
     */
    long callDuration;
    /**
     * Every String field is null until its setter runs, since no constructor fills them.
     */
    String doctoridn;
    String exception;
    String imageUrlReceiver;

    String recordName;
    String receiverId;
    String receiverName;
    String recordId;
    String patientRecordId;
    String recordType;
    String currentLocation;
    String selectedPatientId;

    /**
     * The dates and their "Str" companions are free strings. Nothing here parses them or checks
     * that the end follows the start.
     */
    String callEndDate;
    String callEndReason;
    String callEndStatus;
    String callEndStr;

    String callStartDate;
    String callStartStr;
    String callType;
    String callerId;
    String callerName;
    String imageUrlCaller;
    /**
     * URL fields are stored as given, with no format check.
     */
    String recordingVideoFileUrl;

    /**
     * Getter and field are both spelled "Iid". Keep the spelling if anything maps by name.
     */
    public String getReferralRecordIid() {
        return referralRecordIid;
    }

    String referralRecordIid;

    public String getRemoteOpdTxnId() {
        return remoteOpdTxnId;
    }

    public void setRemoteOpdTxnId(String remoteOpdTxnId) {
        this.remoteOpdTxnId = remoteOpdTxnId;
    }

    /**
     * Declared among the accessors, but an ordinary field like the rest and null until set.
     */
    String remoteOpdTxnId;
    public void setReferralRecordIid(String referralRecordIid) {
        this.referralRecordIid = referralRecordIid;
    }


    public long getCallDuration() {
        return callDuration;
    }

    public String getCallEndDate() {
        return callEndDate;
    }

    public String getCallEndReason() {
        return callEndReason;
    }

    public String getCallEndStatus() {
        return callEndStatus;
    }

    public String getCallEndStr() {
        return callEndStr;
    }

    public String getCallStartDate() {
        return callStartDate;
    }

    public String getCallStartStr() {
        return callStartStr;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getCallerName() {
        return callerName;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public String getDoctoridn() {
        return doctoridn;
    }

    public String getException() {
        return exception;
    }

    public String getImageUrlCaller() {
        return imageUrlCaller;
    }

    public String getImageUrlReceiver() {
        return imageUrlReceiver;
    }

    public String getPatientRecordId() {
        return patientRecordId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getRecordingVideoFileUrl() {
        return recordingVideoFileUrl;
    }

    public String getSelectedPatientId() {
        return selectedPatientId;
    }

    public void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }

    public void setCallEndDate(String callEndDate) {
        this.callEndDate = callEndDate;
    }

    public void setCallEndReason(String callEndReason) {
        this.callEndReason = callEndReason;
    }

    public void setCallEndStatus(String callEndStatus) {
        this.callEndStatus = callEndStatus;
    }

    public void setCallEndStr(String callEndStr) {
        this.callEndStr = callEndStr;
    }

    public void setCallStartDate(String callStartDate) {
        this.callStartDate = callStartDate;
    }

    public void setCallStartStr(String callStartStr) {
        this.callStartStr = callStartStr;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setDoctoridn(String doctoridn) {
        this.doctoridn = doctoridn;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setImageUrlCaller(String imageUrlCaller) {
        this.imageUrlCaller = imageUrlCaller;
    }

    public void setImageUrlReceiver(String imageUrlReceiver) {
        this.imageUrlReceiver = imageUrlReceiver;
    }

    public void setPatientRecordId(String patientRecordId) {
        this.patientRecordId = patientRecordId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setRecordingVideoFileUrl(String recordingVideoFileUrl) {
        this.recordingVideoFileUrl = recordingVideoFileUrl;
    }

    public void setSelectedPatientId(String selectedPatientId) {
        this.selectedPatientId = selectedPatientId;
    }


}
