package com.calsafen.jiyyo.model.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Bill line model. Amount, discount, tax and final amount are strings kept exactly as supplied,
 * while the paid and balance amounts are doubles. Nothing here checks that the figures add up.
 */
public class ViewBillDetailBeanClass implements Serializable {
    @Expose
    String id;
    @Expose
    String description;
    @Expose
    String amount;
    @Expose
    String discount;
    @Expose
    String tax;
    @Expose
    String finalAmount;

    @Expose
    String billingStatus;

    @Expose
    double paidAmount;

    @Expose
    double balanceAmount;

    @Expose
    String type;
    @Expose
    String title;
    @Expose
    String providerName;
    @Expose
    String providerAddress;
    @Expose
    String logoImageUrl;

    /**
     * Leaves billingStatus, type, title and the provider fields null, and paidAmount and
     * balanceAmount at 0.0.
     */
    public ViewBillDetailBeanClass(String id, String description, String amount, String discount, String tax, String finalAmount) {
        this.id = id;
        this.description = description;
        this.amount = amount;
        this.discount = discount;
        this.tax = tax;
        this.finalAmount = finalAmount;
    }


    /**
     * Leaves type, title, providerName, providerAddress and logoImageUrl null.
     */
    public ViewBillDetailBeanClass(String id, String description, String amount, String discount, String tax, String finalAmount, String billingStatus, double paidAmount, double balanceAmount) {
        this.id = id;
        this.description = description;
        this.amount = amount;
        this.discount = discount;
        this.tax = tax;
        this.finalAmount = finalAmount;
        this.billingStatus = billingStatus;
        this.paidAmount = paidAmount;
        this.balanceAmount = balanceAmount;
    }

    /**
     * The parameter order is type, providerName, title, which differs from the field order. All of
     * them are Strings, so swapped arguments still compile. billingStatus stays null and both
     * doubles stay 0.0.
     */
    public ViewBillDetailBeanClass(String id, String description, String amount, String discount, String tax, String finalAmount, String type, String providerName, String title,String providerAddress, String logoImageUrl) {
        this.id = id;
        this.description = description;
        this.amount = amount;
        this.discount = discount;
        this.tax = tax;
        this.finalAmount = finalAmount;
        this.type = type;
        this.title = title;
        this.providerName = providerName;
        this.providerAddress = providerAddress;
        this.logoImageUrl = logoImageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    /**
     * Returns this object as JSON built by Gson, not a hand-built string, so renaming a field
     * changes the text.
     */
    @Override
    public String toString() {
        final GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        final Gson gson = builder.create();
        return gson.toJson(this);
    }
}
