package com.calsafen.jiyyo.localTransactionIds;

/**
 * A payment transaction kept on the device: its id, the record (referral or call) it paid for and
 * when, as "yyyy-MM-dd HH:mm:ss" (the form Timestamp.valueOf reads).
 */
public class TransactionIdModel {
    private int id;
    private String transactionId;
    private String recordId;
    private String timestamp;

    public TransactionIdModel(String transactionId, String recordId, String timestamp) {
        this.transactionId = transactionId;
        this.recordId = recordId;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
