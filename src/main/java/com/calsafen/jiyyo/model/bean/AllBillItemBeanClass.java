package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AllBillItemBeanClass implements Serializable {
    String invoice_number;
    String total_price;
    String sender_name;

    @Expose
    String id;
    @Expose
    String billingItems;
    @Expose
    String description;
    /**
     * Totals are kept as strings; callers must parse them, and nothing here checks that they agree
     * with each other or with paidAmount and balanceAmount.
     */
    @Expose
    String amountTotal;
    @Expose
    String discountTotal;
    @Expose
    String taxTotal;
    @Expose
    String finalAmountTotal;
    @Expose
    String creationDate;
    @Expose
    String recordId;
    @Expose
    String type;
    @Expose
    String providerName;
    @Expose
    String providerId;
    @Expose
    String providerAddress;
    @Expose
    String doctorOrDepartmentForMultiDocOrDeptClinic;
    @Expose
    String logoImageUrl;
    @Expose
    String patientName;
    /**
     * patientAge and patientAgeString are stored separately; setting one does not update the
     * other.
     */
    @Expose
    String patientAge;
    @Expose
    String patientSex;
    @Expose
    String patientPhoneNumber;
    @Expose
    String patientProfileImage;
    @Expose
    String patientUID;
    @Expose
    String patientAddress;
    @Expose
    String patientAgeString;
    @Expose
    String title;
    /**
     * There is no no-argument constructor, so unless an InstanceCreator is registered Gson builds
     * instances without running these initializers; a bill read from JSON that lacks these keys
     * has billingStatus null, not "", and the amounts are 0.0 only because that is the primitive
     * default.
     */
    @Expose
    String billingStatus = "";
    @Expose
    double paidAmount = 0.0;
    @Expose
    double balanceAmount = 0.0;

    /**
     * Sets only the three listing fields; every exposed field stays null, billingStatus stays ""
     * and the amounts 0.0.
     */
    public AllBillItemBeanClass(String invoice_number, String total_price, String sender_name) {
        this.invoice_number = invoice_number;
        this.total_price = total_price;
        this.sender_name = sender_name;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getId() {
        return id;
    }

    public String getBillingItems() {
        return billingItems;
    }

    public String getDescription() {
        return description;
    }

    public String getAmountTotal() {
        return amountTotal;
    }

    public String getDiscountTotal() {
        return discountTotal;
    }

    public String getTaxTotal() {
        return taxTotal;
    }

    public String getFinalAmountTotal() {
        return finalAmountTotal;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getType() {
        return type;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public String getDoctorOrDepartmentForMultiDocOrDeptClinic() {
        return doctorOrDepartmentForMultiDocOrDeptClinic;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public String getPatientProfileImage() {
        return patientProfileImage;
    }

    public String getPatientUID() {
        return patientUID;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public String getPatientAgeString() {
        return patientAgeString;
    }

    public String getTitle() {
        return title;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBillingItems(String billingItems) {
        this.billingItems = billingItems;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmountTotal(String amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setTaxTotal(String taxTotal) {
        this.taxTotal = taxTotal;
    }

    public void setFinalAmountTotal(String finalAmountTotal) {
        this.finalAmountTotal = finalAmountTotal;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public void setDoctorOrDepartmentForMultiDocOrDeptClinic(String doctorOrDepartmentForMultiDocOrDeptClinic) {
        this.doctorOrDepartmentForMultiDocOrDeptClinic = doctorOrDepartmentForMultiDocOrDeptClinic;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }

    public void setPatientProfileImage(String patientProfileImage) {
        this.patientProfileImage = patientProfileImage;
    }

    public void setPatientUID(String patientUID) {
        this.patientUID = patientUID;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public void setPatientAgeString(String patientAgeString) {
        this.patientAgeString = patientAgeString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Parameter order does not follow field order: recordId comes first, providerAddress,
     * doctorOrDepartmentForMultiDocOrDeptClinic and logoImageUrl come before providerId, and
     * patientAddress comes before patientProfileImage. All are Strings, so a call with two of them
     * swapped still compiles and stores values in the wrong fields. billingStatus stays "" and
     * both amounts stay 0.0.
     */
    public AllBillItemBeanClass(String recordId, String id, String billingItems, String description, String amountTotal, String discountTotal, String taxTotal, String finalAmountTotal, String creationDate, String type,
                                String providerName, String providerAddress, String doctorOrDepartmentForMultiDocOrDeptClinic, String logoImageUrl, String providerId,
                                String patientName, String patientAge, String patientSex, String patientPhoneNumber, String patientAddress, String patientProfileImage, String patientUID,
                                String patientAgeString, String title){
        this.id = id;
        this.billingItems = billingItems;
        this.description = description;
        this.amountTotal = amountTotal;
        this.discountTotal = discountTotal;
        this.taxTotal = taxTotal;
        this.finalAmountTotal = finalAmountTotal;
        this.creationDate = creationDate;
        this.recordId = recordId;
        this.type = type;
        this.providerName = providerName;
        this.providerId = providerId;
        this.providerAddress = providerAddress;
        this.doctorOrDepartmentForMultiDocOrDeptClinic = doctorOrDepartmentForMultiDocOrDeptClinic;
        this.logoImageUrl = logoImageUrl;
        this.patientName = patientName;
        this.patientAge = patientAge;
        this.patientSex = patientSex;
        this.patientPhoneNumber = patientPhoneNumber;
        this.patientProfileImage = patientProfileImage;
        this.patientUID = patientUID;
        this.patientAddress = patientAddress;
        this.patientAgeString = patientAgeString;
        this.title = title;
    }

    /**
     * Same parameter order as the shorter constructor, with billingStatus, paidAmount and
     * balanceAmount appended; passing the two doubles in reverse order swaps paid and balance
     * without any error.
     */
    public AllBillItemBeanClass(String recordId, String id, String billingItems, String description, String amountTotal, String discountTotal, String taxTotal, String finalAmountTotal, String creationDate, String type,
                                String providerName, String providerAddress, String doctorOrDepartmentForMultiDocOrDeptClinic, String logoImageUrl, String providerId,
                                String patientName, String patientAge, String patientSex, String patientPhoneNumber, String patientAddress, String patientProfileImage, String patientUID,
                                String patientAgeString, String title, String billingStatus, double paidAmount, double balanceAmount){
        this.id = id;
        this.billingItems = billingItems;
        this.description = description;
        this.amountTotal = amountTotal;
        this.discountTotal = discountTotal;
        this.taxTotal = taxTotal;
        this.finalAmountTotal = finalAmountTotal;
        this.creationDate = creationDate;
        this.recordId = recordId;
        this.type = type;
        this.providerName = providerName;
        this.providerId = providerId;
        this.providerAddress = providerAddress;
        this.doctorOrDepartmentForMultiDocOrDeptClinic = doctorOrDepartmentForMultiDocOrDeptClinic;
        this.logoImageUrl = logoImageUrl;
        this.patientName = patientName;
        this.patientAge = patientAge;
        this.patientSex = patientSex;
        this.patientPhoneNumber = patientPhoneNumber;
        this.patientProfileImage = patientProfileImage;
        this.patientUID = patientUID;
        this.patientAddress = patientAddress;
        this.patientAgeString = patientAgeString;
        this.title = title;
        this.billingStatus = billingStatus;
        this.balanceAmount = balanceAmount;
        this.paidAmount = paidAmount;
    }
}
