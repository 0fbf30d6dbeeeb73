package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Only the constructor sets specialization. There is no setter.
 */
public class SpecialistInfoPojoClass {

    String specialization;

    public String getSpecialization() {
        return specialization;
    }

    public SpecialistInfoPojoClass(String specialization) {
        this.specialization = specialization;
    }
}
