package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * A health problem a patient can consult about, as the server lists it: a label, a description,
 * an image, and the doctor type and speciality that treat it. Filled by Gson from the JSON keys
 * of the same names.
 */
public class PatientProblemsPojoClass {
    private String label;
    private String description;
    private String imageUrl;
    private String type;
    private String speciality;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getSpeciality() {
        return speciality;
    }
}
