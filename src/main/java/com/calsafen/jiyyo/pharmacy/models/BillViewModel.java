package com.calsafen.jiyyo.pharmacy.models;

import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionPatientDetails;
import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.calsafen.jiyyo.pharmacy.MedicineBillItemModel;
import com.google.gson.GsonBuilder;

import java.util.List;

public class BillViewModel  {

    private String id;
    private String prescriptionId;
    private String patientId;
    private String applicationMode;
    private String doctorId;
    private String creationDate;
    private String status;
    private String uid;
    private String userId;
    /**
     * paidAmount, total, totalDiscount, totalTax and balanceAmount are strings. Nothing here
     * parses or checks them, so callers must handle empty or non-numeric values.
     */
    private String paidAmount;
    private String paymentMode;
    private String paidDate;
    private String created;
    private String total;
    private String totalDiscount;
    private String totalTax;
    private String doctorName;
    private String balanceAmount;
    private PrescriptionPatientDetails patientDetails;
    private ProviderProfile providerDetails;
    private List<MedicineBillItemModel> billItems;
    /**
     * The spelling medicineDispened matches the column name used in GeneratedBillsDAO queries. It
     * also forms the JSON key, so keep it unchanged.
     */
    private boolean medicineDispened;
    private boolean pharmacyBillGenerated;

    public String getApplicationMode() {
        return applicationMode;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bill. The list is null until set.
     */
    public List<MedicineBillItemModel> getBillItems() {
        return billItems;
    }

    public String getCreated() {
        return created;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public PrescriptionPatientDetails getPatientDetails() {
        return patientDetails;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public ProviderProfile getProviderDetails() {
        return providerDetails;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setApplicationMode(String applicationMode) {
        this.applicationMode = applicationMode;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBillItems(List<MedicineBillItemModel> billItems) {
        this.billItems = billItems;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPatientDetails(PrescriptionPatientDetails patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setProviderDetails(ProviderProfile providerDetails) {
        this.providerDetails = providerDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isMedicineDispened() {
        return medicineDispened;
    }

    public void setMedicineDispened(boolean medicineDispened) {
        this.medicineDispened = medicineDispened;
    }

    /**
     * Unset flags read as false, as with the other booleans here.
     */
    private boolean createdOffline;

    public boolean isCreatedOffline() {
        return createdOffline;
    }

    public void setCreatedOffline(boolean createdOffline) {
        this.createdOffline = createdOffline;
    }

    private boolean editedOffline;

    public boolean isEditedOffline() {
        return editedOffline;
    }

    public void setEditedOffline(boolean editedOffline) {
        this.editedOffline = editedOffline;
    }

    public boolean isPharmacyBillGenerated() {
        return pharmacyBillGenerated;
    }

    public void setPharmacyBillGenerated(boolean pharmacyBillGenerated) {
        this.pharmacyBillGenerated = pharmacyBillGenerated;
    }

    /**
     * Serializes the whole object graph, including patient, provider and item details, which can
     * make the output large.
     */
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create().toJson(this);
    }
}
