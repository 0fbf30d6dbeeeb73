package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * One of two constructors must be used.
 */
public class MedicalRecordPojoClass {

    private String reportName;
    private String type;
    private String date;
    private String address;
    private String providerName;
    private String providerType;
    private int medicalImageView;
    private String fileUrl;
    private String commentid;
    private boolean shared;

    /**
     * Sets only the int field. All strings stay null and shared stays false until their setters
     * are called.
     */
    public MedicalRecordPojoClass(int medicalImageView) {
        this.medicalImageView = medicalImageView;
    }

    public String getAddress() {
        return address;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getDate() {
        return date;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getMedicalImageView() {
        return medicalImageView;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getReportName() {
        return reportName;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMedicalImageView(int medicalImageView) {
        this.medicalImageView = medicalImageView;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * fileUrl comes third, before date, which differs from the field order. All arguments are
     * strings, so a swap still compiles.
     */
    public MedicalRecordPojoClass(String reportName, String type, String fileUrl, String date,
                                  String address, String providerName, String providerType, String commentid) {
        this.reportName = reportName;
        this.type = type;
        this.date = date;
        this.address = address;
        this.providerName = providerName;
        this.providerType = providerType;
        this.fileUrl = fileUrl;
        this.commentid = commentid;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }
}
