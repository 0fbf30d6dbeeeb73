package com.calsafen.jiyyo.lab.model.bill;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one line of a bill.
 */
public class BillItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("testReportId")
    @Expose
    private String testReportId;
    @SerializedName("resultOn")
    @Expose
    private String resultOn;
    @SerializedName("sampleOn")
    @Expose
    private String sampleOn;

    /**
     * The JSON key is exactly "billUId" with this casing, on both read and write.
     */
    @SerializedName("billUId")
    @Expose
    private String billUId;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    /**
     * amount, tax, cost and discount are boxed and null when absent. Nothing in this class relates
     * them to each other.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("cost")
    @Expose
    private Double cost;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("etaDate")
    @Expose
    private String etaDate;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("testTemplateId")
    @Expose
    private String testTemplateId;
    @SerializedName("reportAddedById")
    @Expose
    private String reportAddedById;
    @SerializedName("reportStatus")
    @Expose
    private String reportStatus;
    @SerializedName("reportAddedByDetails")
    @Expose
    private ReportAddedByDetails reportAddedByDetails;
    @SerializedName("prescriptionItemId")
    @Expose
    private String prescriptionItemId;


    @Expose
    private boolean createdOffline;
    @Expose
    private String applicationMode;
    @Expose
    private boolean editedOffline;


    public Double getAmount() {
        return amount;
    }

    public Double getCost() {
        return cost;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getEtaDate() {
        return etaDate;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public Double getTax() {
        return tax;
    }

    public String getTestReportId() {
        return testReportId;
    }

    /**
     * Only createdOffline has a getter. editedOffline can only be set or serialized, and
     * applicationMode is filled only by Gson.
     */
    public boolean isCreatedOffline() {
        return createdOffline;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBillUId(String billUId) {
        this.billUId = billUId;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedOffline(boolean createdOffline) {
        this.createdOffline = createdOffline;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setEditedOffline(boolean editedOffline) {
        this.editedOffline = editedOffline;
    }

    public void setEtaDate(String etaDate) {
        this.etaDate = etaDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        // Serializes the full item, including reportAddedByDetails, through the Gson from
        // AppUtils.createGson().
        return AppUtils.createGson().toJson(this);
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrescriptionItemId(String prescriptionItemId) {
        this.prescriptionItemId = prescriptionItemId;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTestReportId(String testReportId) {
        this.testReportId = testReportId;
    }

    public void setTestTemplateId(String testTemplateId) {
        this.testTemplateId = testTemplateId;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
