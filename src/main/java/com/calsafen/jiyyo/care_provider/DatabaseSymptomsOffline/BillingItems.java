package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

/**
 * A billing item the provider keeps in the local preferences: its name and the default charges,
 * discount, tax and paid amount, all as typed.
 */
public class BillingItems {
    private String itemName;
    private String charges;
    private String discount;
    private String tax;
    private String paidAmount;

    public BillingItems(String itemName, String charges, String discount, String tax) {
        this.itemName = itemName;
        this.charges = charges;
        this.discount = discount;
        this.tax = tax;
    }

    public BillingItems(String itemName, String charges, String discount, String tax, String paidAmount) {
        this(itemName, charges, discount, tax);
        this.paidAmount = paidAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCharges() {
        return charges;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTax() {
        return tax;
    }

    public String getPaidAmount() {
        return paidAmount;
    }
}
