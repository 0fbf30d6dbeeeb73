package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * Equality and hashing use recordId alone, so two reports with the same recordId count as one in
 * sets and maps.
 */
public class ProviderReportInfoPojoClass {

    String date, title, filePath, iconUrl, documentTags, recordId, providerId, patientId, patientUserId;

    /**
     * patientId comes before providerId here, unlike the field list. Both are Strings, so a swap
     * at a call site still compiles.
     */
    public ProviderReportInfoPojoClass(String date, String title, String filePath, String iconUrl, String documentTags, String recordId, String patientId, String providerId, String patientUserId) {
        this.title = title;
        this.date = date;
        this.filePath = filePath;
        this.iconUrl = iconUrl;
        this.documentTags = documentTags;
        this.recordId = recordId;
        this.providerId = providerId;
        this.patientId = patientId;
        this.patientUserId = patientUserId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProviderReportInfoPojoClass pripc = (ProviderReportInfoPojoClass) o;
        // This object's recordId must be non-null here, because it is dereferenced directly.
        return recordId.equals(pripc.recordId);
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

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes recordId only, to match equals. A null recordId gives 31 * 1 + 0 = 31.
        result = prime * result + ((recordId == null) ? 0 : recordId.hashCode());
        return result;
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
     * Changing recordId while the object is in a HashSet or is a HashMap key changes its hash, and
     * lookups then miss it.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
