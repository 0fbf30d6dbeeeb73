package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

/**
 * Doctor listing model. Distance, rating, fee and score are strings, so any sorting or arithmetic
 * must parse them first.
 */
public class DoctorBean {

    @Expose
    private String position;

    @Expose
    private String speciality;

    @Expose
    private String formattedAddress;

    /**
     * Has a setter but no getter, as do score and id. Their values leave this class only through
     * serialization or reflection.
     */
    @Expose
    private String distance;

    @Expose
    private String title;

    @Expose
    private String name;

    @Expose
    private String idn;

    @Expose
    private String id;

    /**
     * The field name is the JSON key under Gson's default naming, so renaming it changes the key
     * Gson reads and writes.
     */
    @Expose
    private String workingTimming;

    @Expose
    private String rating;

    @Expose
    private String consultationFee;

    @Expose
    private String score;

    @Expose
    private String mainImage;

    @Expose
    private String type;

    /**
     * Has no accessors at all, so only serialization or reflection reaches it.
     */
    @Expose
    private String description;


    public String getConsultationFee() {
        return consultationFee;
    }

    public void setConsultationFee(String consultationFee) {
        this.consultationFee = consultationFee;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getIdn() {
        return idn;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getRating() {
        return rating;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWorkingTimming() {
        return workingTimming;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setScore(String score) {
        this.score = score;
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

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkingTimming(String workingTimming) {
        this.workingTimming = workingTimming;
    }
}
