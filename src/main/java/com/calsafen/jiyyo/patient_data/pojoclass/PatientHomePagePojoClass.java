package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Mutable. Every constructor field has a setter.
 */
public class PatientHomePagePojoClass {

    private String patientId;
    private String name;
    private String gender;
    private String relation;
    private String profileImageUrl;
    /**
     * Not set by the constructor, so it starts false. It changes only through setSelected.
     */
    private boolean isSelected;

    public PatientHomePagePojoClass(String patientId, String name, String gender, String relation, String profileImageUrl) {
        this.patientId = patientId;
        this.name = name;
        this.gender = gender;
        this.relation = relation;
        this.profileImageUrl = profileImageUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getRelation() {
        return relation;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
