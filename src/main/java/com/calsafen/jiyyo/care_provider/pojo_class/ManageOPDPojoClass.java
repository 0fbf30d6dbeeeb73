package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * No setters; values come from the constructor, though the package-private fields stay writable.
 */
public class ManageOPDPojoClass {

    String patient_name,location,consultaion;

    public ManageOPDPojoClass(String patient_name, String location, String consultaion) {
        this.patient_name = patient_name;
        this.location = location;
        this.consultaion = consultaion;
    }

    public String getConsultaion() {
        return consultaion;
    }

    public String getLocation() {
        return location;
    }

    public String getPatient_name() {
        return patient_name;
    }
}
