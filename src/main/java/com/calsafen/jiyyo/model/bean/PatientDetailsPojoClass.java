package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PatientDetailsPojoClass implements Serializable {


    @Expose
    String patient_id;
    @Expose
    String uid;
    @Expose
    String patient_name;
    @Expose
    String patient_number;
    @Expose
    String patient_sex;
    @Expose
    String diagnosis;
    @Expose
    String doctor_of_depart;
    @Expose
    String remark;
    /**
     * Both age forms are kept as separate Strings, and nothing here derives one from the other, so
     * callers must set each one.
     */
    @Expose
    String patient_age;
    @Expose
    String patient_age_string;
    @Expose
    String patient_address;
    @Expose
    String referred_by_name;

    /**
     * Parameter order differs from field order: uid comes first, then patient_id, and age comes
     * before number and sex. All twelve parameters are Strings, so a swapped argument compiles and
     * silently lands in the wrong field.
     */
    public PatientDetailsPojoClass(String uid, String patient_id, String patient_name, String patient_age,
                                   String patient_age_string, String patient_number, String patient_sex,
                                   String patient_address, String diagnosis, String doctor_of_depart,
                                   String remark, String referred_by_name) {
        this.uid = uid;
        this.patient_id = patient_id;
        this.patient_name = patient_name;
        this.patient_number = patient_number;
        this.patient_sex = patient_sex;
        this.diagnosis = diagnosis;
        this.doctor_of_depart = doctor_of_depart;
        this.remark = remark;
        this.patient_age = patient_age;
        this.patient_age_string = patient_age_string;
        this.patient_address = patient_address;
        this.referred_by_name = referred_by_name;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDoctor_of_depart() {
        return doctor_of_depart;
    }

    public String getPatient_address() {
        return patient_address;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public String getPatient_age_string() {
        return patient_age_string;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPatient_number() {
        return patient_number;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    public String getReferred_by_name() {
        return referred_by_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getUid() {
        return uid;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDoctor_of_depart(String doctor_of_depart) {
        this.doctor_of_depart = doctor_of_depart;
    }

    public void setPatient_address(String patient_address) {
        this.patient_address = patient_address;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public void setPatient_age_string(String patient_age_string) {
        this.patient_age_string = patient_age_string;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPatient_number(String patient_number) {
        this.patient_number = patient_number;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public void setReferred_by_name(String referred_by_name) {
        this.referred_by_name = referred_by_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
