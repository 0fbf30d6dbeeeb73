package com.calsafen.jiyyo.care_provider.model;

/**
 * Name and doctor idn are fixed at construction. Only checked and the phone number can change
 * afterwards.
 */
public class MyContacts {

    private boolean checked;
    private String doctorIdn;
    private String patientName;
    private String patientPhoneNumber;

    /**
     * Note the argument order: name, phone, checked flag, then doctor idn.
     */
    public MyContacts(String patientName, String patientPhoneNumber, boolean checked, String doctorIdn) {
        this.patientName = patientName;
        this.patientPhoneNumber = patientPhoneNumber;
        this.checked = checked;
        this.doctorIdn = doctorIdn;
    }


    public String getDoctorIdn() {
        return doctorIdn;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }
}
