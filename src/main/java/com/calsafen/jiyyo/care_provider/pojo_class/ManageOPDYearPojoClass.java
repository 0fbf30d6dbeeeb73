package com.calsafen.jiyyo.care_provider.pojo_class;

public class ManageOPDYearPojoClass {

    /**
     * Year is kept as the given string, not parsed or range-checked.
     */
    String year;


    public ManageOPDYearPojoClass(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }
}
