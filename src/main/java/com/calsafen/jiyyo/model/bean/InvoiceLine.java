package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

public class InvoiceLine {
    @Expose
    String description;
    /**
     * Boxed Doubles are null when a key is absent, and unboxing them in arithmetic then throws.
     */
    @Expose
    Double amount;
    @Expose
    Double discount;
    @Expose
    Double tax;
    @Expose
    Double balance;
    /**
     * Unlike the other amounts this is a String. With no setter, only the constructor or Gson sets
     * it.
     */
    @Expose
    String paidAmt;

    public InvoiceLine(String description, Double amount, Double discount, Double tax, Double balance, String paidAmt) {
        this.description = description;
        this.amount = amount;
        this.discount = discount;
        this.tax = tax;
        this.balance = balance;
        this.paidAmt = paidAmt;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getBalance() {
        return balance;
    }

    public String getDescription() {
        return description;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getPaidAmt() {
        return paidAmt;
    }

    public Double getTax() {
        return tax;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }
}
