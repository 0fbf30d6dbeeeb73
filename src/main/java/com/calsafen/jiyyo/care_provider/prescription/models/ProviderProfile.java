package com.calsafen.jiyyo.care_provider.prescription.models;

import com.calsafen.jiyyo.care_provider.pojo_class.PersonalDetail;
import com.calsafen.jiyyo.care_provider.pojo_class.WorkingHistory;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends PersonalDetail and also holds a separate PersonalDetail in personalDetail. By default
 * these are two independent objects, so values set on one are not seen through the other.
 */
public class ProviderProfile extends PersonalDetail {

    @Expose private ArrayList<String> qualifications = new ArrayList<>();
    @Expose private String type ="";
    @Expose private String bannerImageUrl= "";
    @Expose private String logoImageUrl="";
    /**
     * The local image fields have no initializer and stay null until set, unlike the remote URL
     * fields above, which default to "".
     */
    @Expose private String localBannerImageUrl;
    @Expose private String localLogoImageUrl;
    /**
     * Defaults to true, so JSON without this key leaves it true. Only an explicit false turns it
     * off.
     */
    @Expose private boolean feeVisiblePrescription = true;
    @Expose private String id ="";
    @Expose private String emailId="";
    @Expose private String title ="";
    @Expose private String registrationNumber ="";
    @Expose private ArrayList<String> specialities = new ArrayList<>();
    @Expose private String jssId = "";
    @Expose private String description = "";
    @Expose private String userId = "";
    @Expose private ArrayList<ContactNumbers> contactNumbers = new ArrayList<>();
    /**
     * Starts as its own empty instance. setPersonalDetail(null) or a JSON null replaces it with
     * null.
     */
    @Expose private PersonalDetail personalDetail = new PersonalDetail();
    @Expose private ArrayList<String> attachments = new ArrayList<>();
    @Expose private ArrayList<String> affiliations = new ArrayList<>();
    @Expose private String website = "";
    @Expose private String consultationFee = "";
    @Expose private String yearEstablish = "";
    @Expose private ArrayList<String> keyPoints = new ArrayList<>();
    @Expose private String idn = "";
    /**
     * Stored separately from historyStr below. Neither is derived from the other here.
     */
    @Expose private ArrayList<WorkingHistory> history = new ArrayList<>();
    @Expose private String barCodeImageUrl = "";
    @Expose private String signatureImageUrl = "";
    /**
     * providerId, historyStr and summaryTimings have no initializer and are null until set or
     * parsed.
     */
    @Expose private String providerId ;
    @Expose  private ArrayList<String> historyStr;
    @Expose private String summaryTimings;
    private List<String> insuranceTieUps;

    public ArrayList<String> getAffiliations() {
        return affiliations;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getBarCodeImageUrl() {
        return barCodeImageUrl;
    }

    public String getConsultationFee() {
        return consultationFee;
    }

    public ArrayList<ContactNumbers> getContactNumbers() {
        return contactNumbers;
    }

    public String getDescription() {
        return description;
    }

    public String getEmailId() {
        return emailId;
    }

    public ArrayList<WorkingHistory> getHistory() {
        return history;
    }

    /**
     * Can return null, because the field has no default.
     */
    public ArrayList<String> getHistoryStr() {
        return historyStr;
    }

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    /**
     * Can return null. It has no default and may not be filled from JSON.
     */
    public List<String> getInsuranceTieUps() {
        return insuranceTieUps;
    }

    public String getJssId() {
        return jssId;
    }

    public ArrayList<String> getKeyPoints() {
        return keyPoints;
    }

    public String getLocalBannerImageUrl() {
        return localBannerImageUrl;
    }

    public String getLocalLogoImageUrl() {
        return localLogoImageUrl;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public PersonalDetail getPersonalDetail() {
        return personalDetail;
    }

    public String getProviderId() {
        return providerId;
    }

    public ArrayList<String> getQualifications() {
        return qualifications;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSignatureImageUrl() {
        return signatureImageUrl;
    }

    public ArrayList<String> getSpecialities() {
        return specialities;
    }

    public String getSummaryTimings() {
        return summaryTimings;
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

    public String getWebsite() {
        return website;
    }

    public String getYearEstablish() {
        return yearEstablish;
    }

    public boolean isFeeVisiblePrescription() {
        return feeVisiblePrescription;
    }

    public void setAffiliations(ArrayList<String> affiliations) {
        this.affiliations = affiliations;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBarCodeImageUrl(String barCodeImageUrl) {
        this.barCodeImageUrl = barCodeImageUrl;
    }

    public void setConsultationFee(String consultationFee) {
        this.consultationFee = consultationFee;
    }

    public void setContactNumbers(ArrayList<ContactNumbers> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFeeVisiblePrescription(boolean feeVisiblePrescription) {
        this.feeVisiblePrescription = feeVisiblePrescription;
    }

    public void setHistory(ArrayList<WorkingHistory> history) {
        this.history = history;
    }

    public void setHistoryStr(ArrayList<String> historyStr) {
        this.historyStr = historyStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setInsuranceTieUps(List<String> insuranceTieUps) {
        this.insuranceTieUps = insuranceTieUps;
    }

    public void setJssId(String jssId) {
        this.jssId = jssId;
    }

    public void setKeyPoints(ArrayList<String> keyPoints) {
        this.keyPoints = keyPoints;
    }

    public void setLocalBannerImageUrl(String localBannerImageUrl) {
        this.localBannerImageUrl = localBannerImageUrl;
    }

    public void setLocalLogoImageUrl(String localLogoImageUrl) {
        this.localLogoImageUrl = localLogoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setPersonalDetail(PersonalDetail personalDetail) {
        this.personalDetail = personalDetail;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setQualifications(ArrayList<String> qualifications) {
        this.qualifications = qualifications;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSignatureImageUrl(String signatureImageUrl) {
        this.signatureImageUrl = signatureImageUrl;
    }

    public void setSpecialities(ArrayList<String> specialities) {
        this.specialities = specialities;
    }

    public void setSummaryTimings(String summaryTimings) {
        this.summaryTimings = summaryTimings;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setYearEstablish(String yearEstablish) {
        this.yearEstablish = yearEstablish;
    }

    /**
     * Uses the shared AppUtils.createGson() instead of a local builder, so the output follows that
     * shared configuration. This includes whether insuranceTieUps appears.
     */
    @Override
    public String toString() {
        return AppUtils.createGson().toJson(this);
    }

}
