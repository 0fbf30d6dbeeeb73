package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

/**
 * One wallet ledger entry. Nothing here checks that the starting balance, amount and closing
 * balance agree, so any relation between them is only what the server sent.
 */
public class ProviderWalletTransactionsModel {

    /**
     * Money is held as double, so values such as 0.1 are not exact and sums can pick up rounding
     * error. Compare with a tolerance, not ==.
     */
    @Expose
    private double amount;
    @Expose
    private double closingBalance;
    @Expose
    private String created;
    /**
     * created and createdStr are separate strings, and this class never derives one from the
     * other.
     */
    @Expose
    private String createdStr;
    @Expose
    private String description;
    @Expose
    private String id;
    @Expose
    private String notes;
    @Expose
    private String paymentMode;
    @Expose
    private String paymentTxnId;
    @Expose
    private String previousTxnId;
    @Expose
    private String remoteConsultTxnId;
    @Expose
    private double startingBalance;
    @Expose
    private String transactionMode;
    @Expose
    private String transactionName;
    @Expose
    private String transactionSource;
    @Expose
    private String transactionSubType;
    @Expose
    private String transactionType;
    @Expose
    private String updated;
    @Expose
    private String userId;

    public double getAmount() {
        return amount;
    }

    public double getClosingBalance() {
        return closingBalance;
    }

    public String getCreated() {
        return created;
    }

    public String getCreatedStr() {
        return createdStr;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentTxnId() {
        return paymentTxnId;
    }

    public String getPreviousTxnId() {
        return previousTxnId;
    }

    public String getRemoteConsultTxnId() {
        return remoteConsultTxnId;
    }

    public double getStartingBalance() {
        return startingBalance;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    public String getTransactionSubType() {
        return transactionSubType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedStr(String createdStr) {
        this.createdStr = createdStr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentTxnId(String paymentTxnId) {
        this.paymentTxnId = paymentTxnId;
    }

    public void setPreviousTxnId(String previousTxnId) {
        this.previousTxnId = previousTxnId;
    }

    public void setRemoteConsultTxnId(String remoteConsultTxnId) {
        this.remoteConsultTxnId = remoteConsultTxnId;
    }

    public void setStartingBalance(double startingBalance) {
        this.startingBalance = startingBalance;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    public void setTransactionSubType(String transactionSubType) {
        this.transactionSubType = transactionSubType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each call builds a new GsonBuilder and Gson, so calling it in a loop or a log statement has
     * a cost.
     */
    @Override
    public String toString() {
        GsonBuilder gSon = new GsonBuilder();
        gSon.serializeNulls();
        return gSon.create().toJson(this);
    }
}
