package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileBean implements Serializable{

    @Expose
    private String address;

    /**
     * The capitalized name is also the JSON key "LandLine". Lower-casing it would stop this field
     * from being filled from existing payloads.
     */
    @Expose
    private String LandLine;

    /**
     * This has the concrete ArrayList type, so the setter accepts only an ArrayList and Gson
     * builds an ArrayList when reading. It is left null, so a missing key yields null rather than
     * an empty list; the other list fields behave the same way.
     */
    @Expose
    private ArrayList<String> arrayFacilities = null;

    @Expose
    private ArrayList<String> arrayQualifications = null;

    @Expose
    private ArrayList<String> arraySpeciality = null;

    @Expose
    private ArrayList<WorkingTimingBean> arrayWorkingTimings = null;

    @Expose
    private String bannerImageUrl;

    @Expose
    private String city;

    /**
     * Gson reads a JSON number into a String field as its literal text, so a fee sent as 500 is
     * stored as "500". rating and totalVotes behave the same way.
     */
    @Expose
    private String consultationFee;


    @Expose
    private String gender;

    @Expose
    private ArrayList<String> history = null;

    @Expose
    private String jssId;

    @Expose
    private String mobile;

    @Expose
    private String name;

    @Expose
    private String rating;

    @Expose
    private String stampImageUrl;

    @Expose
    private String summaryTimings;

    @Expose
    private String thumbImageUrl;

    @Expose
    private String totalVotes;

    @Expose
    private String type;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandLine() {
        return LandLine;
    }

    /**
     * Assigns without "this." because the parameter name differs from the field only in case.
     */
    public void setLandLine(String landLine) {
        LandLine = landLine;
    }

    public ArrayList<String> getArrayFacilities() {
        return arrayFacilities;
    }

    public void setArrayFacilities(ArrayList<String> arrayFacilities) {
        this.arrayFacilities = arrayFacilities;
    }

    public ArrayList<String> getArrayQualifications() {
        return arrayQualifications;
    }

    public void setArrayQualifications(ArrayList<String> arrayQualifications) {
        this.arrayQualifications = arrayQualifications;
    }

    public ArrayList<String> getArraySpeciality() {
        return arraySpeciality;
    }

    public void setArraySpeciality(ArrayList<String> arraySpeciality) {
        this.arraySpeciality = arraySpeciality;
    }

    public ArrayList<WorkingTimingBean> getArrayWorkingTimings() {
        return arrayWorkingTimings;
    }

    public void setArrayWorkingTimings(ArrayList<WorkingTimingBean> arrayWorkingTimings) {
        this.arrayWorkingTimings = arrayWorkingTimings;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConsultationFee() {
        return consultationFee;
    }

    public void setConsultationFee(String consultationFee) {
        this.consultationFee = consultationFee;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public ArrayList<String> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<String> history) {
        this.history = history;
    }

    public String getJssId() {
        return jssId;
    }

    public void setJssId(String jssId) {
        this.jssId = jssId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getStampImageUrl() {
        return stampImageUrl;
    }

    public void setStampImageUrl(String stampImageUrl) {
        this.stampImageUrl = stampImageUrl;
    }

    public String getSummaryTimings() {
        return summaryTimings;
    }

    public void setSummaryTimings(String summaryTimings) {
        this.summaryTimings = summaryTimings;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(String totalVotes) {
        this.totalVotes = totalVotes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
