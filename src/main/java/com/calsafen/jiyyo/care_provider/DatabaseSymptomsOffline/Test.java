package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

/**
 * Gson reads and writes this class by field name. Renaming itemName, itemType or itemSubtype
 * changes the stored JSON, and strings saved earlier will no longer fill those fields.
 */
public class Test {

    String itemName;
    String itemType, itemSubtype;

    public Test(String testName, String testType, String subtype) {
        this.itemName = testName;
        this.itemType = testType;
        this.itemSubtype = subtype;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemSubtype() {
        return itemSubtype;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
