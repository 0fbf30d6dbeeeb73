package com.calsafen.jiyyo.lab.model.bill;

import com.DaldaNia.Model.BaseDBModel;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bill extends BaseDBModel {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("updatedById")
    @Expose
    private String updatedById;
    /**
     * total, totalTax, totalDiscount and paidAmount are boxed Doubles. Unboxing one that the JSON
     * omitted throws NullPointerException. Nothing in this class derives total from the items or
     * from the other amounts.
     */
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("totalTax")
    @Expose
    private Double totalTax;
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("addedById")
    @Expose
    private String addedById;
    @SerializedName("patientId")
    @Expose
    private String patientId;
    @SerializedName("patientCreated")
    @Expose
    private String patientCreated;
    @SerializedName("prescriptionId")
    @Expose
    private String prescriptionId;
    @SerializedName("billStatus")
    @Expose
    private String billStatus;
    @SerializedName("cancelStatus")
    @Expose
    private Boolean cancelStatus;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * The string forms are stored and serialized separately from addedByDetails and
     * patientDetails. No setter here updates one from the other, so callers must keep the pair
     * consistent themselves.
     */
    @SerializedName("addedByDetailsString")
    @Expose
    private String addedByDetailsString;
    @SerializedName("addedByDetails")
    @Expose
    private AddedByDetails addedByDetails;
    @SerializedName("labDetails")
    @Expose
    private LabDetails labDetails;
    @SerializedName("patientDetails")
    @Expose
    private PatientDetails patientDetails;
    @SerializedName("patientDetailsString")
    @Expose
    private String patientDetailsString;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    /**
     * The explicit null matches the default. Because the class has an implicit no-arg constructor,
     * Gson leaves the field null when "billItems" is missing.
     */
    @SerializedName("billItems")
    @Expose
    private List<BillItem> billItems = null;
    @SerializedName("uid")
    @Expose
    private String uid;

    public void setUpdatedById(String updatedById) {
        this.updatedById = updatedById;
    }

    public AddedByDetails getAddedByDetails() {
        return addedByDetails;
    }

    public String getAddedByDetailsString() {
        return addedByDetailsString;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this bill. The
     * result is null when the JSON had no "billItems".
     */
    public List<BillItem> getBillItems() {
        return billItems;
    }

    public String getBillStatus() {
        return billStatus;
    }

    /**
     * Can return null. Using the result directly as an if condition throws when "cancelStatus" was
     * absent.
     */
    public Boolean getCancelStatus() {
        return cancelStatus;
    }

    public LabDetails getLabDetails() {
        return labDetails;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public String getAddedById() {
        return addedById;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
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

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getPatientCreated() {
        return patientCreated;
    }

    public PatientDetails getPatientDetails() {
        return patientDetails;
    }

    public String getPatientDetailsString() {
        return patientDetailsString;
    }

    public Double getTotal() {
        return total;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public String getUpdatedById() {
        return updatedById;
    }

    public void setAddedByDetails(AddedByDetails addedByDetails) {
        this.addedByDetails = addedByDetails;
    }

    public void setAddedByDetailsString(String addedByDetailsString) {
        this.addedByDetailsString = addedByDetailsString;
    }

    public void setBillItems(List<BillItem> billItems) {
        this.billItems = billItems;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setCancelStatus(Boolean cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setAddedById(String addedById) {
        this.addedById = addedById;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    @Override
    public String toString() {
        // Serializes the whole bill, including patient details and every bill item. The Gson from
        // AppUtils.createGson() decides which fields and nulls appear in the output.
        return AppUtils.createGson().toJson(this);
    }

    public void setPatientCreated(String patientCreated) {
        this.patientCreated = patientCreated;
    }

    public void setPatientDetails(PatientDetails patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setPatientDetailsString(String patientDetailsString) {
        this.patientDetailsString = patientDetailsString;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

}
