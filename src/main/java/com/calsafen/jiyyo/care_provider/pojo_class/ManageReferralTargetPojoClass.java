package com.calsafen.jiyyo.care_provider.pojo_class;

import java.util.List;

public class ManageReferralTargetPojoClass {

    /**
     * specility and speciality are separate fields, each with its own constructor argument and
     * getter. One does not fill the other.
     */
    String address,consultationFee,degree,doctorType,doctoridn,experience,mainImage,name,number,
            position,ratings,speciality,specility,title,type,userId,workingTimming,id;
    List<String> mobileNumber;
    /**
     * A primitive int: 0 when unset, indistinguishable from a real zero commission.
     */
    int senderCommission;
    /**
     * The primitive flags default to false, so "not set" reads the same as "not available" or "not
     * enabled".
     */
    boolean available,feeVisiblePrescription,walletEnabled;

    /**
     * Fills 13 fields. Address, degree, doctorType, experience, ratings and userId stay null,
     * senderCommission stays 0 and the three flags stay false until set. Most arguments are
     * String, so swapping two still compiles.
     */
    public ManageReferralTargetPojoClass(String id, String name, String title, String number, String specility, String doctoridn, String type, List<String> mobileNumber,
                                         String workingTimming, String consultationFee, String speciality, String position, String mainImage) {
        this.name = name;
        this.title = title;
        this.number = number;
        this.doctoridn = doctoridn;
        this.type = type;
        this.specility = specility;
        this.id = id;
        // Stores the caller's list itself, so later changes to that list show through here.
        this.mobileNumber = mobileNumber;
        this.workingTimming = workingTimming;
        this.consultationFee = consultationFee;
        this.speciality = speciality;
        this.position = position;
        this.mainImage = mainImage;
    }



    /**
     * There is no setter for address or degree, so these return null unless code in this package
     * writes the field.
     */
    public String getAddress() {
        return address;
    }

    public String getConsultationFee() {
        return consultationFee;
    }

    public String getDegree() {
        return degree;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public String getDoctoridn() {
        return doctoridn;
    }

    public String getExperience() {
        return experience;
    }

    public String getId() {
        return id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public List<String> getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPosition() {
        return position;
    }

    public String getRatings() {
        return ratings;
    }

    public int getSenderCommission() {
        return senderCommission;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getSpecility() {
        return specility;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkingTimming() {
        return workingTimming;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isFeeVisiblePrescription() {
        return feeVisiblePrescription;
    }

    public boolean isWalletEnabled() {
        return walletEnabled;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setConsultationFee(String consultationFee) {
        this.consultationFee = consultationFee;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFeeVisiblePrescription(boolean feeVisiblePrescription) {
        this.feeVisiblePrescription = feeVisiblePrescription;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMobileNumber(List<String> mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setSenderCommission(int senderCommission) {
        this.senderCommission = senderCommission;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletEnabled(boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    public void setWorkingTimming(String workingTimming) {
        this.workingTimming = workingTimming;
    }
}
