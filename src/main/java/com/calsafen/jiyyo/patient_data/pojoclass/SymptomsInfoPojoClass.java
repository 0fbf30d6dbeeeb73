package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Read-only record of one recorded symptom entry: the date it was recorded and its description.
 */
public class SymptomsInfoPojoClass {
    String date, description;

    public SymptomsInfoPojoClass(String date, String description) {
        this.date = date;
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
