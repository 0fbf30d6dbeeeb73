package com.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for representing Payment Detail
 */
public class PaymentDetail implements Parcelable {
    /**
     * Every field is a String, amount and date included. date holds epoch milliseconds as text,
     * and the display code parses it.
     */
    private String billerName;
    private String orderId;
    private String paymentMode;
    private String amount;
    private String date;
    private String status;

    public PaymentDetail() {
    }

    public String getAmount() {
        return amount;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getDate() {
        return date;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written in a fixed order that must match the Parcel constructor.
        // Reordering either side swaps values silently, since Parcel keeps no field names.
        dest.writeString(this.billerName);
        dest.writeString(this.orderId);
        dest.writeString(this.paymentMode);
        dest.writeString(this.amount);
        dest.writeString(this.date);
        dest.writeString(this.status);
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected PaymentDetail(Parcel in) {
        this.billerName = in.readString();
        this.orderId = in.readString();
        this.paymentMode = in.readString();
        this.amount = in.readString();
        this.date = in.readString();
        this.status = in.readString();
    }

    /**
     * Needed so a PaymentDetail put into a Bundle can be read back, as StatusActivity does with
     * the "paymentDetail" key.
     */
    public static final Parcelable.Creator<PaymentDetail> CREATOR = new Parcelable.Creator<PaymentDetail>() {
        @Override
        public PaymentDetail createFromParcel(Parcel source) {
            return new PaymentDetail(source);
        }

        @Override
        public PaymentDetail[] newArray(int size) {
            return new PaymentDetail[size];
        }
    };
}
