package com.calsafen.jiyyo.care_provider.prescription.models;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

/**
 * One line of a prescription. Every field except outOfStock is a string, so values such as dose,
 * cost or days stay exactly as received.
 */
public class PrescriptionItem {
    /**
     * A key missing from parsed JSON keeps this empty default, but an explicit JSON null
     * overwrites it with null.
     */
    @Expose
    private String itemName = "";
    @Expose
    private String itemType = "";
    @Expose
    private String instruction2 = "";
    @Expose
    private String instruction3 = "";
    @Expose
    private String itemSubType = "";
    @Expose
    private String cost = "";
    @Expose
    private String dose = "";
    @Expose
    private String instruction1 = "";
    /**
     * The empty initializer is always replaced by the constructor.
     */
    @Expose
    private String id = "";
    @Expose
    private String setUpReminder = "";
    @Expose
    private String days = "";
    @Expose
    private String updated = "";
    @Expose
    private String created = "";
    @Expose
    private String times = "";
    @Expose
    private String reminderId = "";
    @Expose
    private String instruction = "";
    @Expose
    private String frequency = "";
    @Expose
    private String itemId = "";
    @Expose
    private String period = "";
    @Expose
    private String providerPhone = "";
    @Expose
    private String providerName = "";
    @Expose
    private String occurrences = "";
    @Expose
    private String providerId = "";
    @Expose
    private String inventoryId = "";
    @Expose
    private String billItemId = "";
    /**
     * uid, time and providerAddress start null, unlike the other strings. toString leaves them out
     * until they are set, and their getters can return null.
     */
    @Expose
    private String uid;
    /**
     * This is a primitive, so a missing or null key reads as false.
     */
    @Expose
    private boolean outOfStock;
    @Expose
    private String time;
    @Expose
    private String providerAddress;

    public String getBillItemId() {
        return billItemId;
    }

    public String getCost() {
        return cost;
    }

    public String getCreated() {
        return created;
    }

    public String getDays() {
        return days;
    }

    public String getDose() {
        return dose;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public String getInstruction2() {
        return instruction2;
    }

    public String getInstruction3() {
        return instruction3;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemSubType() {
        return itemSubType;
    }

    public String getItemType() {
        return itemType;
    }

    public String getOccurrences() {
        return occurrences;
    }

    public String getPeriod() {
        return period;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public String getReminderId() {
        return reminderId;
    }

    public String getSetUpReminder() {
        return setUpReminder;
    }

    public String getTime() {
        return time;
    }

    public String getTimes() {
        return times;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdated() {
        return updated;
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public void setBillItemId(String billItemId) {
        this.billItemId = billItemId;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setInstruction1(String instruction1) {
        this.instruction1 = instruction1;
    }

    public void setInstruction2(String instruction2) {
        this.instruction2 = instruction2;
    }

    public void setInstruction3(String instruction3) {
        this.instruction3 = instruction3;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemSubType(String itemSubType) {
        this.itemSubType = itemSubType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setOccurrences(String occurrences) {
        this.occurrences = occurrences;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public void setSetUpReminder(String setUpReminder) {
        this.setUpReminder = setUpReminder;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(this);
    }

    /**
     * Each instance gets a fresh short id. Gson calls this no-arg constructor when parsing. An
     * item whose JSON has an id keeps that id. One without an id keeps the generated value, not
     * "". An explicit JSON null still sets it to null.
     */
    public PrescriptionItem() {
        id = AppUtils.generateShortId();
    }
}
