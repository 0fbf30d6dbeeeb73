package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Plain holder with no equals or hashCode override, so instances compare by identity.
 */
public class SearchResultPojoClass {

    String id, idn, name, title, formattedAddress, image, experience, contactNumbers, connection;
    /**
     * Boxed so a missing fee can be null. Unboxing it to double throws NullPointerException.
     */
    Double fee;
    String paymentMode;

    /**
     * Nine String parameters come in a row before fee, so misordered arguments compile without
     * error. Keep callers in this exact order.
     */
    public SearchResultPojoClass(String id, String idn, String name, String title, String formattedAddress, String image, String experience, String contactNumbers, String connection, Double fee, String paymentMode) {
        this.id = id;
        this.idn = idn;
        this.name = name;
        this.title = title;
        this.formattedAddress = formattedAddress;
        this.image = image;
        // experience and contactNumbers are stored as given text. Nothing here parses or checks
        // them.
        this.experience = experience;
        this.contactNumbers = contactNumbers;
        this.connection = connection;
        this.fee = fee;
        this.paymentMode = paymentMode;
    }


    public String getConnection() {
        return connection;
    }

    public String getContactNumbers() {
        return contactNumbers;
    }

    public String getExperience() {
        return experience;
    }

    public Double getFee() {
        return fee;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getTitle() {
        return title;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setContactNumbers(String contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
