package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * A prescription row in a list: its title and its date.
 */
public class PrescriptionPojoClass {

    String title, date;

    public PrescriptionPojoClass(String title, String date) {
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
