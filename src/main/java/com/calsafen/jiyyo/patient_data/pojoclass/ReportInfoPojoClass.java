package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Equality and hashing depend only on recordId. Two reports with the same recordId count as
 * duplicates in sets, maps and contains checks, even if their other fields differ.
 */
public class ReportInfoPojoClass {

    String recordId,providerId,patientUserId,patientId,addedby;
    String date,title,reportType, filePath, iconUrl, documentTags;

    /**
     * The argument order differs from the field order: date comes first, the ids come after
     * documentTags, and reportType comes before addedby. All eleven are Strings, so swapped
     * arguments still compile.
     */
    public ReportInfoPojoClass(String date, String title, String filePath, String iconUrl, String documentTags, String recordId, String patientId, String providerId, String patientUserId, String reportType, String addedby) {
        this.date = date;
        this.title = title;
        this.filePath = filePath;
        this.iconUrl = iconUrl;
        this.documentTags = documentTags;
        this.recordId=recordId;
        this.providerId=providerId;
        this.patientUserId=patientUserId;

        this.patientId=patientId;
        this.addedby=addedby;
        this.reportType=reportType;
    }

    @Override
    public boolean equals(Object obj) {

        if(this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass())
            return false;

        ReportInfoPojoClass ripc = (ReportInfoPojoClass) obj;

        // recordId must be non-null on the receiver, or this line throws NullPointerException.
        return recordId.equals(ripc.recordId);
    }


    public String getAddedby() {
        return addedby;
    }

    public String getDate() {
        return date;
    }

    public String getDocumentTags() {
        return documentTags;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getReportType() {
        return reportType;
    }

    public String getTitle() {
        return title;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes recordId alone so it stays consistent with equals. A null recordId gives 31 * 1 +
        // 0 = 31.
        result = prime * result + ((recordId == null) ? 0 : recordId.hashCode());
        return result;
    }
    public void setAddedby(String addedby) {
        this.addedby = addedby;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDocumentTags(String documentTags) {
        this.documentTags = documentTags;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Changing recordId while the object is a set member or map key changes its hash, so later
     * lookups can miss it.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
