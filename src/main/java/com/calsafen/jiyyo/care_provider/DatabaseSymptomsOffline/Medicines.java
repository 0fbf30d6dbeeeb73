package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

/**
 * A medicine the provider keeps in the local preferences, the twin of Test: name, type
 * ("Medicine") and sub-type (tablet, syrup, ...).
 */
public class Medicines {
    private String itemName;
    private String itemType;
    private String itemSubType;

    public Medicines(String itemName, String itemType, String itemSubType) {
        this.itemName = itemName;
        this.itemType = itemType;
        this.itemSubType = itemSubType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemSubType() {
        return itemSubType;
    }

    public void setItemSubType(String itemSubType) {
        this.itemSubType = itemSubType;
    }
}
