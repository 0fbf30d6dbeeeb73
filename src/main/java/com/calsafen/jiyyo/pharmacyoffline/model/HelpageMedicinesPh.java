package com.calsafen.jiyyo.pharmacyoffline.model;

import com.DaldaNia.Model.BaseDBModel;
import com.google.gson.GsonBuilder;

/**
 * Offline medicine row. Fields are package-private, so classes in this package can read them
 * without the getters. itemQuantity is an int that starts at 0 when never set.
 */
public class HelpageMedicinesPh extends BaseDBModel {
    String addedByUserId;
    String ex1;
    String ex2;
    String id;
    String inventoryItemName;
    String inventoryItemType;
    int itemQuantity;
    String strength;

    public String getAddedByUserId() {
        return this.addedByUserId;
    }

    public String getEx1() {
        return this.ex1;
    }

    public String getEx2() {
        return this.ex2;
    }

    public String getId() {
        return this.id;
    }

    public String getInventoryItemName() {
        return this.inventoryItemName;
    }

    public String getInventoryItemType() {
        return this.inventoryItemType;
    }

    public int getItemQuantity() {
        return this.itemQuantity;
    }

    public String getStrength() {
        return this.strength;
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

    @Override
    public String toString() {
        // A new GsonBuilder is configured on every toString call, so logging many rows builds many
        // builders.
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
