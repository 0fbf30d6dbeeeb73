package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.GsonBuilder;

/**
 * No Gson annotations, so toString serializes fields under their Java names.
 */
public class DoctorSidePatientSearchPojoClass {

    /**
     * Fields are package-private and can be written from this package without the setters.
     */
    String address,connection,date,gender,id,patient_name,phone_number,profileImageUrl,uid;

    /**
     * The parameter order differs from the field list, and all nine parameters are String, so a
     * swapped argument compiles and lands silently in the wrong field.
     */
    public DoctorSidePatientSearchPojoClass(String id, String uid, String patient_name, String gender, String date, String address,
                                            String phone_number, String connection, String profileImageUrl) {
        this.id = id;
        this.uid = uid;
        this.patient_name = patient_name;
        this.gender = gender;
        this.address = address;
        this.phone_number = phone_number;
        this.connection = connection;
        this.profileImageUrl = profileImageUrl;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getConnection() {
        return connection;
    }

    public String getDate() {
        return date;
    }

    public String getGender() {
        return gender;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Null fields are left out of the printed JSON by default.
     */
    @Override
    public String toString() {
        GsonBuilder gson = new GsonBuilder();
        gson.setPrettyPrinting();
        return gson.create().toJson(this);
    }
}
