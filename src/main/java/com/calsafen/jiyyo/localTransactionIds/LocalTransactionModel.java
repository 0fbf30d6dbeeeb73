package com.calsafen.jiyyo.localTransactionIds;

/**
 * One payment transaction remembered on the device: its transaction id, the referral (record) it
 * paid for, and when, as "yyyy-MM-dd HH:mm:ss" (the form Timestamp.valueOf reads).
 */
public class LocalTransactionModel {

    private int id;
    private String transactionId;
    private String recordId;
    private String timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
