/*
 * Holds one prescription line as mutable fields with getters and setters that store and return
 * values unchanged. The only initializer in this class is the one for uid, which calls
 * AppUtils.generateShortId() once for each new instance. Every other field starts null, and
 * setUpReminder starts false.
 */
package com.DaldaNia.Model;

/**
 * One medicine, test or advice line of a prescription (`prescriptionItem` table); uid is the
 * local key (a new one for each item read or made here, unless it carries its own),
 * prescriptionID the owning prescription.
 */
public class ModelPrescriptionItems extends BaseDBModel {
    /**
     * Runs on every construction, so each new instance gets its own uid before any setter runs;
     * setUid replaces it.
     */
    private String uid = com.calsafen.jiyyo.model.utils.AppUtils.generateShortId();
    /**
     * id is kept apart from uid: uid is filled at creation, while id stays null until it is
     * assigned.
     */
    private String id;
    private String inventoryId;
    private String itemId;
    private String itemType;
    private String itemName;
    private String itemSubType;
    /**
     * dose, frequency, occurrences and period are all strings, so nothing here checks that they
     * are numeric or computes a schedule from them.
     */
    private String dose;
    private String frequency;
    private String occurrences;
    private String period;
    /**
     * instruction and instruction1 to instruction3 are four separate text fields, with no ordering
     * or merging logic between them.
     */
    private String instruction;
    private String instruction1;
    private String instruction2;
    private String instruction3;
    /**
     * cost is a string, so any arithmetic needs the caller to parse it and to handle null or
     * non-numeric text.
     */
    private String cost;
    /**
     * setUpReminder only records the choice; reminderId is a separate field, and neither setter
     * sets the other.
     */
    private boolean setUpReminder;
    private String reminderId;
    /**
     * The provider fields are plain strings stored on the item itself rather than looked up from a
     * provider record, and each is set independently.
     */
    private String providerId;
    private String providerName;
    private String providerPhone;
    private String providerAddress;
    private String billItemId;
    /**
     * prescriptionID is the only link back to the owning prescription; nothing here checks it
     * against a ModelPrescription id.
     */
    private String prescriptionID;

    public String getUid() {
        return uid;
    }

    /**
     * Overwrites the generated uid; passing null leaves the item with no uid.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSubType() {
        return itemSubType;
    }

    public void setItemSubType(String itemSubType) {
        this.itemSubType = itemSubType;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getOccurrences() {
        return occurrences;
    }

    public void setOccurrences(String occurrences) {
        this.occurrences = occurrences;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public void setInstruction1(String instruction1) {
        this.instruction1 = instruction1;
    }

    public String getInstruction2() {
        return instruction2;
    }

    public void setInstruction2(String instruction2) {
        this.instruction2 = instruction2;
    }

    public String getInstruction3() {
        return instruction3;
    }

    public void setInstruction3(String instruction3) {
        this.instruction3 = instruction3;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public boolean isSetUpReminder() {
        return setUpReminder;
    }

    public void setSetUpReminder(boolean setUpReminder) {
        this.setUpReminder = setUpReminder;
    }

    public String getReminderId() {
        return reminderId;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public String getBillItemId() {
        return billItemId;
    }

    public void setBillItemId(String billItemId) {
        this.billItemId = billItemId;
    }

    public String getPrescriptionID() {
        return prescriptionID;
    }

    public void setPrescriptionID(String prescriptionID) {
        this.prescriptionID = prescriptionID;
    }
}
