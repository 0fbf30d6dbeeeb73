package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.GsonBuilder;

/**
 * amount is an int, so a fractional amount in the JSON fails to parse.
 */
public class TxnIdAndAmountModel {
    private int amount;
    private String txnId;

    public int getAmount() {
        return amount;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    @Override
    public String toString() {
        GsonBuilder gSon = new GsonBuilder();
        gSon.serializeNulls();
        return gSon.create().toJson(this);
    }
}
