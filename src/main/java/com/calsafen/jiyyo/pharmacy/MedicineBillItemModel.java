package com.calsafen.jiyyo.pharmacy;

import com.calsafen.jiyyo.model.utils.AppUtils;

/**
 * Money fields are whole ints, and no total, tax or discount is calculated here.
 */
public class MedicineBillItemModel {
    private String id;
    private String itemName;
    private String instructions;
    private String itemId;
    /**
     * The only constructor assigns all four ints, so these zero defaults are always overwritten.
     */
    private int quantity = 0;
    private int discount = 0;
    private int tax = 0;
    private int unitPrice = 0;
    private String prescriptionItemId;


    /**
     * quantity, discount, tax and unitPrice are all int and adjacent, so swapping any two still
     * compiles.
     */
    public MedicineBillItemModel(String id, String itemName, String instructions, String itemId,
                                 int quantity, int discount, int tax, int unitPrice, String prescriptionItemId) {
        this.id = id;
        this.itemName = itemName;
        this.instructions = instructions;
        this.itemId = itemId;
        this.quantity = quantity;
        this.discount = discount;
        this.tax = tax;
        this.unitPrice = unitPrice;
        this.prescriptionItemId = prescriptionItemId;
    }

    public int getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrescriptionItemId() {
        return prescriptionItemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTax() {
        return tax;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrescriptionItemId(String prescriptionItemId) {
        this.prescriptionItemId = prescriptionItemId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public String toString() {
        // The text is JSON built by reflection over the fields. Renaming or adding a field changes
        // the output that any logging or request code receives.
        return AppUtils.createGson().toJson(this);
    }
}
