package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * The eleven constructor arguments are all strings, so a swap compiles silently. The order is id,
 * idn, name, specialization, address, connection, profileImageUrl, fee, contactNumbers,
 * paymentMode, providerId.
 */
public class MyDoctorConnectionPojoClass {
    public MyDoctorConnectionPojoClass(String id, String idn, String name, String specialization, String address, String connection, String profileImageUrl, String fee, String contactNumbers, String paymentMode, String providerId) {
        this.id = id;
        this.idn = idn;
        this.name = name;
        this.specialization = specialization;
        this.address = address;
        this.connection = connection;
        this.profileImageUrl = profileImageUrl;
        this.fee = fee;
        this.contactNumbers = contactNumbers;
        this.paymentMode = paymentMode;
        this.providerId = providerId;
    }
    /**
     * Declared after the constructor, but still assigned by it.
     */
    String providerId;

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public String getName() {
        return name;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getAddress() {
        return address;
    }

    public String getConnection() {
        return connection;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * These fields are package-private, so classes in this package can change them without going
     * through the setters.
     */
    String id;
    String idn;
    String name;
    String specialization;
    String address;
    String connection;
    String profileImageUrl;
    String fee;
    String contactNumbers;
    String paymentMode;
    /**
     * title and gender are not constructor arguments. They stay null until their setters are
     * called.
     */
    String title;
    String gender;

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContactNumbers() {
        return contactNumbers;
    }

    public void setContactNumbers(String contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
