package com.calsafen.jiyyo.pharmacyoffline.model;

import com.DaldaNia.Model.BaseDBModel;
import com.calsafen.jiyyo.model.utils.AppUtils;

/**
 * Offline bill record. Money values are kept as strings, so any code doing arithmetic on them has
 * to parse them first; this class never parses or checks them. The two booleans default to false
 * until their setters are called.
 */
public class BillViewModelOffline extends BaseDBModel {
    private String balanceAmount;
    private String billItems;
    private String creationDate;
    private String doctorId;
    private String doctorName;
    private String id;
    /**
     * The spelling is used in the getter and setter names too, so renaming the field means
     * renaming both of those as well.
     */
    private boolean medicineDispened;
    private String paidAmount;
    private String paidDate;
    private String patientId;
    private String patientName;
    private String patientUid;
    private String paymentMode;
    private boolean pharmacyBillGenerated;
    private String prescriptionId;
    private String status;
    private String total;
    private String totalDiscount;
    private String totalTax;
    private String uid;
    private String userId;

    public String getBalanceAmount() {
        return this.balanceAmount;
    }

    public String getBillItems() {
        return this.billItems;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public String getId() {
        return this.id;
    }

    public boolean isMedicineDispened() {
        return this.medicineDispened;
    }

    public String getPaidAmount() {
        return this.paidAmount;
    }

    public String getPaidDate() {
        return this.paidDate;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getPatientUid() {
        return this.patientUid;
    }

    public String getPaymentMode() {
        return this.paymentMode;
    }

    public boolean isPharmacyBillGenerated() {
        return this.pharmacyBillGenerated;
    }

    public String getPrescriptionId() {
        return this.prescriptionId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTotal() {
        return this.total;
    }

    public String getTotalDiscount() {
        return this.totalDiscount;
    }

    public String getTotalTax() {
        return this.totalTax;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBillItems(String billItems) {
        this.billItems = billItems;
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

    public void setMedicineDispened(boolean medicineDispened) {
        this.medicineDispened = medicineDispened;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientUid(String patientUid) {
        this.patientUid = patientUid;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPharmacyBillGenerated(boolean pharmacyBillGenerated) {
        this.pharmacyBillGenerated = pharmacyBillGenerated;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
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

    @Override
    public String toString() {
        // The text form comes from the shared Gson instance built by AppUtils.createGson(), not
        // from a field-by-field string.
        return AppUtils.createGson().toJson(this);
    }
}
