package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Read-only once built. bill_image is stored as a plain int and returned unchanged.
 */
public class MyBillingPojoClass {

    String title, date;
    int bill_image;

    public MyBillingPojoClass(String title, String date, int bill_image) {
        this.title = title;
        this.date = date;
        this.bill_image = bill_image;
    }

    public int getBill_image() {
        return bill_image;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
