package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.GsonBuilder;

public class RemoteTransactionModel {

    private String callStatus;
    private String callerType;
    /**
     * The fee and the earnings are ints. Gson fails to parse a fractional JSON value such as 12.5
     * into them instead of rounding. The class does not check that the earnings add up to the fee.
     */
    private int consultationFee;
    private String consultationType;
    private String created;
    private String id;
    /**
     * isSelected looks like list-selection state, but it is still a normal field. It is serialized
     * under the key "isSelected" even though the accessors are isSelected/setSelected.
     */
    private boolean isSelected;
    private int jiyyoEarning;
    /**
     * paidStatus is false both when the JSON says false and when the key is missing.
     */
    private boolean paidStatus;
    private String patientName;
    private int providerEarning;
    private String providerId;
    private String providerName;
    private String remoteTxnId;
    private int sourceEarning;
    private String sourceId;
    private String sourceName;
    /**
     * startTime and startTimeStr are stored as received and never derived from each other.
     */
    private String startTime;
    private String startTimeStr;

    public String getCallStatus() {
        return callStatus;
    }

    public String getCallerType() {
        return callerType;
    }

    public int getConsultationFee() {
        return consultationFee;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public String getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public int getJiyyoEarning() {
        return jiyyoEarning;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getProviderEarning() {
        return providerEarning;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getRemoteTxnId() {
        return remoteTxnId;
    }

    public int getSourceEarning() {
        return sourceEarning;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public boolean isPaidStatus() {
        return paidStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public void setConsultationFee(int consultationFee) {
        this.consultationFee = consultationFee;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJiyyoEarning(int jiyyoEarning) {
        this.jiyyoEarning = jiyyoEarning;
    }

    public void setPaidStatus(boolean paidStatus) {
        this.paidStatus = paidStatus;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setProviderEarning(int providerEarning) {
        this.providerEarning = providerEarning;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setRemoteTxnId(String remoteTxnId) {
        this.remoteTxnId = remoteTxnId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSourceEarning(int sourceEarning) {
        this.sourceEarning = sourceEarning;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    @Override
    public String toString() {

        GsonBuilder gSon = new GsonBuilder();
        gSon.serializeNulls();
        return gSon.create().toJson(this);
    }
}
