package com.calsafen.jiyyo.model;

/**
 * Plain holder for one inventory item. No setter checks its input, so any field may be null except
 * the quantity.
 */
public class HelpageMedicines {

    String id;

    String inventoryItemName;

    String addedByUserId;

    String inventoryItemType;

    String ex1;

    String ex2;

    /**
     * Being an int, a quantity that was never set reads as 0, the same as an explicit 0.
     */
    int itemQuantity;

    String strength;

    public String getAddedByUserId() {
        return addedByUserId;
    }

    public String getEx1() {
        return ex1;
    }

    public String getEx2() {
        return ex2;
    }

    public String getId() {
        return id;
    }

    public String getInventoryItemName() {
        return inventoryItemName;
    }

    public String getInventoryItemType() {
        return inventoryItemType;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public String getStrength() {
        return strength;
    }

    public void setAddedByUserId(String addedByUserId) {
        this.addedByUserId = addedByUserId;
    }
    public void setEx1(String ex1) {
        this.ex1 = ex1;
    }
    public void setEx2(String ex2) {
        this.ex2 = ex2;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setInventoryItemName(String inventoryItemName) {
        this.inventoryItemName = inventoryItemName;
    }
    public void setInventoryItemType(String inventoryItemType) {
        this.inventoryItemType = inventoryItemType;
    }
    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }
    public void setStrength(String strength) {
        this.strength = strength;
    }
}
