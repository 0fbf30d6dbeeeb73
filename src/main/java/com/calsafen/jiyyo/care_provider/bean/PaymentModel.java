package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentModel {

    /**
     * Integer, so a fractional JSON value such as 10.5 makes parsing throw instead of rounding.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("paymentGateway")
    @Expose
    private String paymentGateway;
    @SerializedName("paymentGatewayPaymentID")
    @Expose
    private String paymentGatewayPaymentID;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    /**
     * Elements are Gson default types (maps, Strings, Doubles), not typed transaction objects.
     * Initialised to null, so it stays null when the key is absent.
     */
    @SerializedName("remoteOpdTxns")
    @Expose
    private List<Object> remoteOpdTxns = null;
    @SerializedName("txnId")
    @Expose
    private String txnId;
    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * @return The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * @return The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * @param orderId The orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return The orderStatus
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * @param orderStatus The orderStatus
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @return The paymentGateway
     */
    public String getPaymentGateway() {
        return paymentGateway;
    }

    /**
     * @param paymentGateway The paymentGateway
     */
    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     * @return The paymentGatewayPaymentID
     */
    public String getPaymentGatewayPaymentID() {
        return paymentGatewayPaymentID;
    }

    /**
     * @param paymentGatewayPaymentID The paymentGatewayPaymentID
     */
    public void setPaymentGatewayPaymentID(String paymentGatewayPaymentID) {
        this.paymentGatewayPaymentID = paymentGatewayPaymentID;
    }

    /**
     * @return The paymentType
     */
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * @param paymentType The paymentType
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * @return The remoteOpdTxns
     */
    public List<Object> getRemoteOpdTxns() {
        return remoteOpdTxns;
    }

    /**
     * @param remoteOpdTxns The remoteOpdTxns
     */
    public void setRemoteOpdTxns(List<Object> remoteOpdTxns) {
        this.remoteOpdTxns = remoteOpdTxns;
    }

    /**
     * @return The txnId
     */
    public String getTxnId() {
        return txnId;
    }

    /**
     * @param txnId The txnId
     */
    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a new GsonBuilder on each call, so nothing is shared between calls.
     * serializeNulls() is called before create(), so whatever it sets is in place when create()
     * builds. The text returned is whatever toJson(this) gives for this object.
     */
    @Override
    public String toString() {
        GsonBuilder gson = new GsonBuilder();
        gson.serializeNulls();
        return gson.create().toJson(this);
    }
}
