package com.calsafen.jiyyo.care_provider.pojo_class;

import com.calsafen.jiyyo.model.bean.Attachment;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Payload implements Serializable {

    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * Gson matches the key text exactly, so this field is filled only from "certfied". Changing
     * the string to another spelling leaves the field null for the same JSON.
     */
    @SerializedName("certfied")
    @Expose
    private Boolean certfied;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("imageUrls")
    @Expose
    private List<String> imageUrls;
    /**
     * Boolean, not boolean: it is null when the key is absent, and unboxing it in a condition then
     * throws NullPointerException. The same holds for certfied and jiyyoAffiliated.
     */
    @SerializedName("verified")
    @Expose
    private Boolean verified;
    @SerializedName("bannerImageUrl")
    @Expose
    private String bannerImageUrl;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The HTML text is stored as received; no markup is stripped or escaped here.
     */
    @SerializedName("expertiseHtml")
    @Expose
    private String expertiseHtml;
    @SerializedName("qualificationHtml")
    @Expose
    private String qualificationHtml;
    @SerializedName("thumbImageUrl")
    @Expose
    private String thumbImageUrl;
    @SerializedName("logoImageUrl")
    @Expose
    private String logoImageUrl;
    @SerializedName("stampImageUrl")
    @Expose
    private String stampImageUrl;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("titleKeywords")
    @Expose
    private String titleKeywords;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    /**
     * A Double wrapper, so a missing rating stays null rather than 0.0. Check it before arithmetic
     * or unboxing.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * A primitive int, so a missing key leaves 0, and an absent count looks the same as a real
     * count of zero.
     */
    @SerializedName("totalVotes")
    @Expose
    private int totalVotes;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("idn")
    @Expose
    private String idn;
    /**
     * List fields start as null, and Gson replaces them only when the key is in the JSON, so
     * callers must check for null before iterating. An empty JSON array gives an empty list, not
     * null.
     */
    @SerializedName("specialities")
    @Expose
    private List<String> specialities = null;
    @SerializedName("insuranceTieUps")
    @Expose
    private List<String> insuranceTieUps = null;
    @SerializedName("jiyyoAffiliated")
    @Expose
    private Boolean jiyyoAffiliated;
    @SerializedName("jssId")
    @Expose
    private String jssId;
    @SerializedName("contactNumbers")
    @Expose
    private List<ContactNumber> contactNumbers = null;
    @SerializedName("website")
    @Expose
    private String website;
    /**
     * Dates, yearEstablish, distance and consultationFee are kept as text. Nothing here parses or
     * checks their format, so any arithmetic or date handling must parse them first.
     */
    @SerializedName("estDate")
    @Expose
    private String estDate;
    @SerializedName("paymentModes")
    @Expose
    private String paymentModes;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("yearEstablish")
    @Expose
    private String yearEstablish;
    /**
     * This is separate from specialities above. Each is filled only from its own key, and nothing
     * here copies one into the other.
     */
    @SerializedName("speciality")
    @Expose
    private List<String> speciality = null;
    @SerializedName("workingHistory")
    @Expose
    private List<WorkingHistory> workingHistory = null;
    @SerializedName("affiliations")
    @Expose
    private List<String> affiliations = null;
    @SerializedName("qualifications")
    @Expose
    private List<String> qualifications = null;
    @SerializedName("contactNumberStr")
    @Expose
    private String contactNumberStr;
    @SerializedName("historyStr")
    @Expose
    private String historyStr;
    @SerializedName("keyPoints")
    @Expose
    private List<String> keyPoints = null;
    /**
     * A plain string, unlike keyPoints. A JSON array at this key makes Gson fail with
     * JsonSyntaxException.
     */
    @SerializedName("keywords")
    @Expose
    private String keywords = null;
    @SerializedName("consultationFee")
    @Expose
    private String consultationFee;
    /**
     * This nested object and the workingTiming list below come from separate keys. One may be
     * present while the other is null.
     */
    @SerializedName("workingTimingsOutputModel")
    @Expose
    private WorkingTimingsOutputModel workingTimingsOutputModel;
    @SerializedName("workingTiming")
    @Expose
    private List<WorkingTiming> workingTiming = null;
    @SerializedName("featuredProductsAndServices")
    @Expose
    private List<String> featuredProductsAndServices = null;
    @SerializedName("facilities")
    @Expose
    private List<String> facilities = null;
    @SerializedName("associatedDoctors")
    @Expose
    private List<String> associatedDoctors = null;
    @SerializedName("associatedHospitals")
    @Expose
    private List<AssociatedHospital> associatedHospitals = null;
    @SerializedName("referralCircle")
    @Expose
    private List<String> referralCircle = null;
    @SerializedName("productsAndServices")
    @Expose
    private String productsAndServices;
    @SerializedName("personalDetail")
    @Expose
    private PersonalDetail personalDetail;
    @SerializedName("summaryTimings")
    @Expose
    private String summaryTimings;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList here. Callers of
     * getAttachments and setAttachments are tied to that concrete type.
     */
    @SerializedName("attachments")
    @Expose
    private ArrayList<Attachment> attachments = null;
    @SerializedName("catalog")
    @Expose
    private List<String> catalog = null;
    /**
     * A single string, unlike the imageUrls list; no splitting into separate URLs happens here.
     */
    @SerializedName("photosUrls")
    @Expose
    private String photosUrls;
    @SerializedName("featuredProviders")
    @Expose
    private String featuredProviders;
    @SerializedName("reviews")
    @Expose
    private String reviews;
    @SerializedName("testimonials")
    @Expose
    private String testimonials;
    @SerializedName("userRating")
    @Expose
    private String userRating;
    @SerializedName("hotOffers")
    @Expose
    private String hotOffers;
    @SerializedName("acceptedInsurance")
    @Expose
    private String acceptedInsurance;
    @SerializedName("diagnosis")
    @Expose
    private Diagnosis diagnosis;
    @SerializedName("symptoms")
    @Expose
    private List<String> symptoms = null;
    @SerializedName("openingHours")
    @Expose
    private List<OpeningHour> openingHours = null;


    /**
     * Getters return the stored reference, not a copy, so changing a returned list changes this
     * payload.
     */
    public String getAcceptedInsurance() {
        return acceptedInsurance;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getAffiliations() {
        return affiliations;
    }

    public List<String> getAssociatedDoctors() {
        return associatedDoctors;
    }

    public List<AssociatedHospital> getAssociatedHospitals() {
        return associatedHospitals;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public List<String> getCatalog() {
        return catalog;
    }

    public Boolean getCertfied() {
        return certfied;
    }

    public String getCity() {
        return city;
    }

    public String getConsultationFee() {
        return consultationFee;
    }

    public String getContactNumberStr() {
        return contactNumberStr;
    }

    public List<ContactNumber> getContactNumbers() {
        return contactNumbers;
    }

    public String getDescription() {
        return description;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    public String getDistance() {
        return distance;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEstDate() {
        return estDate;
    }

    public String getExpertiseHtml() {
        return expertiseHtml;
    }

    public List<String> getFacilities() {
        return facilities;
    }

    public List<String> getFeaturedProductsAndServices() {
        return featuredProductsAndServices;
    }

    public String getFeaturedProviders() {
        return featuredProviders;
    }

    public String getGender() {
        return gender;
    }

    public String getHistoryStr() {
        return historyStr;
    }

    public String getHotOffers() {
        return hotOffers;
    }

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getInsuranceTieUps() {
        return insuranceTieUps;
    }

    public Boolean getJiyyoAffiliated() {
        return jiyyoAffiliated;
    }

    public String getJssId() {
        return jssId;
    }

    public List<String> getKeyPoints() {
        return keyPoints;
    }

    public String getKeywords() {
        return keywords;
    }

    public Location getLocation() {
        return location;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getName() {
        return name;
    }

    public List<OpeningHour> getOpeningHours() {
        return openingHours;
    }

    public String getPaymentModes() {
        return paymentModes;
    }

    public PersonalDetail getPersonalDetail() {
        return personalDetail;
    }

    public String getPhotosUrls() {
        return photosUrls;
    }

    public String getProductsAndServices() {
        return productsAndServices;
    }

    public String getQualificationHtml() {
        return qualificationHtml;
    }

    public List<String> getQualifications() {
        return qualifications;
    }

    public Double getRating() {
        return rating;
    }

    public List<String> getReferralCircle() {
        return referralCircle;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getReviews() {
        return reviews;
    }

    public List<String> getSpecialities() {
        return specialities;
    }

    public List<String> getSpeciality() {
        return speciality;
    }

    public String getStampImageUrl() {
        return stampImageUrl;
    }

    public String getSummaryTimings() {
        return summaryTimings;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public String getTestimonials() {
        return testimonials;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKeywords() {
        return titleKeywords;
    }

    /**
     * Returns 0 when the key was absent; see the field.
     */
    public int getTotalVotes() {
        return totalVotes;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserRating() {
        return userRating;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getWebsite() {
        return website;
    }

    public List<WorkingHistory> getWorkingHistory() {
        return workingHistory;
    }

    public List<WorkingTiming> getWorkingTiming() {
        return workingTiming;
    }

    public WorkingTimingsOutputModel getWorkingTimingsOutputModel() {
        return workingTimingsOutputModel;
    }

    public String getYearEstablish() {
        return yearEstablish;
    }

    /**
     * Setters store the given reference as is and accept null. A list passed in stays shared with
     * the caller.
     */
    public void setAcceptedInsurance(String acceptedInsurance) {
        this.acceptedInsurance = acceptedInsurance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAffiliations(List<String> affiliations) {
        this.affiliations = affiliations;
    }

    public void setAssociatedDoctors(List<String> associatedDoctors) {
        this.associatedDoctors = associatedDoctors;
    }

    public void setAssociatedHospitals(List<AssociatedHospital> associatedHospitals) {
        this.associatedHospitals = associatedHospitals;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setCatalog(List<String> catalog) {
        this.catalog = catalog;
    }

    public void setCertfied(Boolean certfied) {
        this.certfied = certfied;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsultationFee(String consultationFee) {
        this.consultationFee = consultationFee;
    }

    public void setContactNumberStr(String contactNumberStr) {
        this.contactNumberStr = contactNumberStr;
    }

    public void setContactNumbers(List<ContactNumber> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEstDate(String estDate) {
        this.estDate = estDate;
    }

    public void setExpertiseHtml(String expertiseHtml) {
        this.expertiseHtml = expertiseHtml;
    }

    public void setFacilities(List<String> facilities) {
        this.facilities = facilities;
    }

    public void setFeaturedProductsAndServices(List<String> featuredProductsAndServices) {
        this.featuredProductsAndServices = featuredProductsAndServices;
    }

    public void setFeaturedProviders(String featuredProviders) {
        this.featuredProviders = featuredProviders;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHistoryStr(String historyStr) {
        this.historyStr = historyStr;
    }

    public void setHotOffers(String hotOffers) {
        this.hotOffers = hotOffers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setInsuranceTieUps(List<String> insuranceTieUps) {
        this.insuranceTieUps = insuranceTieUps;
    }

    public void setJiyyoAffiliated(Boolean jiyyoAffiliated) {
        this.jiyyoAffiliated = jiyyoAffiliated;
    }

    public void setJssId(String jssId) {
        this.jssId = jssId;
    }

    public void setKeyPoints(List<String> keyPoints) {
        this.keyPoints = keyPoints;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(List<OpeningHour> openingHours) {
        this.openingHours = openingHours;
    }

    public void setPaymentModes(String paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setPersonalDetail(PersonalDetail personalDetail) {
        this.personalDetail = personalDetail;
    }

    public void setPhotosUrls(String photosUrls) {
        this.photosUrls = photosUrls;
    }

    public void setProductsAndServices(String productsAndServices) {
        this.productsAndServices = productsAndServices;
    }

    public void setQualificationHtml(String qualificationHtml) {
        this.qualificationHtml = qualificationHtml;
    }

    public void setQualifications(List<String> qualifications) {
        this.qualifications = qualifications;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setReferralCircle(List<String> referralCircle) {
        this.referralCircle = referralCircle;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    public void setSpecialities(List<String> specialities) {
        this.specialities = specialities;
    }

    public void setSpeciality(List<String> speciality) {
        this.speciality = speciality;
    }

    public void setStampImageUrl(String stampImageUrl) {
        this.stampImageUrl = stampImageUrl;
    }

    public void setSummaryTimings(String summaryTimings) {
        this.summaryTimings = summaryTimings;
    }

    public void setSymptoms(List<String> symptoms) {
        this.symptoms = symptoms;
    }

    public void setTestimonials(String testimonials) {
        this.testimonials = testimonials;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleKeywords(String titleKeywords) {
        this.titleKeywords = titleKeywords;
    }

    public void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWorkingHistory(List<WorkingHistory> workingHistory) {
        this.workingHistory = workingHistory;
    }

    public void setWorkingTiming(List<WorkingTiming> workingTiming) {
        this.workingTiming = workingTiming;
    }

    public void setWorkingTimingsOutputModel(WorkingTimingsOutputModel workingTimingsOutputModel) {
        this.workingTimingsOutputModel = workingTimingsOutputModel;
    }

    public void setYearEstablish(String yearEstablish) {
        this.yearEstablish = yearEstablish;
    }

    /**
     * Returns this object as pretty-printed JSON. Gson skips null fields by default, so absent
     * keys do not appear, while a field holding 0 or false still does.
     */
    @Override
    public String toString() {
        // A new Gson is built on every call, so avoid calling this in tight loops such as list
        // binding.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This only adds line breaks and indentation; the field content matches the compact
        // output.
        gsonBuilder.setPrettyPrinting();
        return gsonBuilder.create().toJson(this);
    }
}
