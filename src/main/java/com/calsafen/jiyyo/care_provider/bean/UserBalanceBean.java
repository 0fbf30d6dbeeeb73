package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBalanceBean {

    /**
     * The int paging fields read 0 when the key is missing or null. A real 0 cannot be told apart
     * from an absent value. Gson rejects a fractional number or one outside int range for these
     * fields and fails the whole parse.
     */
    @SerializedName("endIndex")
    private int endIndex;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: String, Double for any
     * number, Boolean, a Map for an object, a List for an array, or null. Callers must check the
     * type before casting.
     */
    @SerializedName("errorCode")
    private Object errorCode;
    /**
     * Null when the key is absent, not an empty list. An element that is not a JSON string makes
     * parsing fail.
     */
    @SerializedName("message")
    private List<String> message;
    @SerializedName("pageNumber")
    private int pageNumber;
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * Null when the key is absent or null, so check for null before iterating.
     */
    @SerializedName("payload")
    private List<PayloadDTO> payload;
    @SerializedName("resultCount")
    private int resultCount;
    @SerializedName("startIndex")
    private int startIndex;
    /**
     * False when the key is missing, so a response that omits it is treated as unsuccessful.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Stored as int. A reported time above Integer.MAX_VALUE milliseconds fails the parse rather
     * than wrapping.
     */
    @SerializedName("timeTakenInMilliseconds")
    private int timeTakenInMilliseconds;
    @SerializedName("totalRecords")
    private int totalRecords;

    public int getEndIndex() {
        return endIndex;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public List<String> getMessage() {
        return message;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the same list Gson built, so changes made through it alter this object.
     */
    public List<PayloadDTO> getPayload() {
        return payload;
    }

    public int getResultCount() {
        return resultCount;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTimeTakenInMilliseconds() {
        return timeTakenInMilliseconds;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    /**
     * Boolean getter named with "is" to follow bean naming; Gson reads the field directly and
     * ignores this name.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stores the caller's list by reference without copying it.
     */
    public void setPayload(List<PayloadDTO> payload) {
        this.payload = payload;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeTakenInMilliseconds(int timeTakenInMilliseconds) {
        this.timeTakenInMilliseconds = timeTakenInMilliseconds;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Static so Gson can create it without an enclosing UserBalanceBean instance. Most fields are
     * Object, so their values arrive as whatever type Gson infers from the JSON.
     */
    public static class PayloadDTO {

        /**
         * Whole units only. A decimal value such as 12.5 makes Gson throw instead of truncating,
         * so this type would have to change before the server sends fractions.
         */
        @SerializedName("accountBalance")
        private int accountBalance;
        /**
         * For this and the other Object fields, any JSON number comes back as Double, even one
         * written as an integer. For example, 5 becomes 5.0, so an equality test against Integer 5
         * is false.
         */
        @SerializedName("accountSpecificDataJson")
        private Object accountSpecificDataJson;
        @SerializedName("accountType")
        private Object accountType;
        @SerializedName("address")
        private Object address;
        @SerializedName("available")
        private boolean available;
        @SerializedName("chapterId")
        private Object chapterId;
        @SerializedName("city")
        private Object city;
        /**
         * Same int rules as accountBalance: 0 when missing, and a parse failure on a fraction or
         * an out-of-range value.
         */
        @SerializedName("consultationFee")
        private int consultationFee;
        @SerializedName("country")
        private Object country;
        @SerializedName("dashboard")
        private Object dashboard;
        @SerializedName("deviceId")
        private Object deviceId;
        @SerializedName("deviceInfo")
        private Object deviceInfo;
        @SerializedName("deviceInfoStr")
        private Object deviceInfoStr;
        @SerializedName("diagnosis")
        private Object diagnosis;
        @SerializedName("doctorIdn")
        private Object doctorIdn;
        @SerializedName("doctorPid")
        private Object doctorPid;
        @SerializedName("doctorType")
        private Object doctorType;
        @SerializedName("fcmRegID")
        private Object fcmRegID;
        /**
         * 0 when missing, the same result as an explicit 0.
         */
        @SerializedName("freeFollowupPeriod")
        private int freeFollowupPeriod;
        @SerializedName("gender")
        private Object gender;
        @SerializedName("groupId")
        private Object groupId;
        @SerializedName("groups")
        private Object groups;
        @SerializedName("gstn")
        private Object gstn;
        @SerializedName("hcfUID")
        private Object hcfUID;
        @SerializedName("id")
        private Object id;
        @SerializedName("idn")
        private Object idn;
        @SerializedName("image")
        private Object image;
        @SerializedName("lastReferralDate")
        private Object lastReferralDate;
        @SerializedName("lastUpdateActivity")
        private Object lastUpdateActivity;
        @SerializedName("localLogoImageUrl")
        private Object localLogoImageUrl;
        @SerializedName("localProfileImageUrl")
        private Object localProfileImageUrl;
        @SerializedName("location")
        private Object location;
        @SerializedName("logoImageUrl")
        private Object logoImageUrl;
        @SerializedName("moduleRolesMap")
        private Object moduleRolesMap;
        @SerializedName("name")
        private Object name;
        @SerializedName("patientId")
        private Object patientId;
        @SerializedName("patientVerificationEnabled")
        private Object patientVerificationEnabled;
        /**
         * Typed as String. Gson also accepts a JSON number or boolean here and keeps it as its
         * text, but a JSON object or array fails the parse.
         */
        @SerializedName("paymentPlan")
        private String paymentPlan;
        @SerializedName("phoneNumber")
        private Object phoneNumber;
        @SerializedName("profileCreated")
        private Object profileCreated;
        @SerializedName("profileImageUrl")
        private Object profileImageUrl;
        @SerializedName("profileStatus")
        private Object profileStatus;
        @SerializedName("profileSubType")
        private Object profileSubType;
        @SerializedName("profileType")
        private Object profileType;
        @SerializedName("projectCode")
        private Object projectCode;
        @SerializedName("qrCodeUrl")
        private Object qrCodeUrl;
        @SerializedName("referralCircle")
        private Object referralCircle;
        @SerializedName("registrationPid")
        private Object registrationPid;
        @SerializedName("role")
        private Object role;
        /**
         * The only nested typed object in the payload. Null when the key is absent, so
         * dereferencing it needs a null check.
         */
        @SerializedName("senderFeeMap")
        private SenderFeeMapDTO senderFeeMap;
        @SerializedName("state")
        private Object state;
        @SerializedName("status")
        private Object status;
        @SerializedName("summaryTimings")
        private Object summaryTimings;
        @SerializedName("symptoms")
        private Object symptoms;
        @SerializedName("title")
        private Object title;
        @SerializedName("uid")
        private Object uid;
        @SerializedName("userId")
        private Object userId;
        @SerializedName("userIdn")
        private Object userIdn;
        /**
         * Typed as String under the same rules as paymentPlan. Null when absent.
         */
        @SerializedName("userName")
        private String userName;
        @SerializedName("userType")
        private Object userType;
        /**
         * int under the same rules as accountBalance.
         */
        @SerializedName("waiverAmount")
        private int waiverAmount;
        @SerializedName("zipCode")
        private Object zipCode;

        public int getAccountBalance() {
            return accountBalance;
        }

        public Object getAccountSpecificDataJson() {
            return accountSpecificDataJson;
        }

        public Object getAccountType() {
            return accountType;
        }

        public Object getAddress() {
            return address;
        }

        public Object getChapterId() {
            return chapterId;
        }

        public Object getCity() {
            return city;
        }

        public int getConsultationFee() {
            return consultationFee;
        }

        public Object getCountry() {
            return country;
        }

        public Object getDashboard() {
            return dashboard;
        }

        public Object getDeviceId() {
            return deviceId;
        }

        public Object getDeviceInfo() {
            return deviceInfo;
        }

        public Object getDeviceInfoStr() {
            return deviceInfoStr;
        }

        public Object getDiagnosis() {
            return diagnosis;
        }

        public Object getDoctorIdn() {
            return doctorIdn;
        }

        public Object getDoctorPid() {
            return doctorPid;
        }

        public Object getDoctorType() {
            return doctorType;
        }

        public Object getFcmRegID() {
            return fcmRegID;
        }

        public int getFreeFollowupPeriod() {
            return freeFollowupPeriod;
        }

        public Object getGender() {
            return gender;
        }

        public Object getGroupId() {
            return groupId;
        }

        public Object getGroups() {
            return groups;
        }

        public Object getGstn() {
            return gstn;
        }

        public Object getHcfUID() {
            return hcfUID;
        }

        public Object getId() {
            return id;
        }

        public Object getIdn() {
            return idn;
        }

        public Object getImage() {
            return image;
        }

        public Object getLastReferralDate() {
            return lastReferralDate;
        }

        public Object getLastUpdateActivity() {
            return lastUpdateActivity;
        }

        public Object getLocalLogoImageUrl() {
            return localLogoImageUrl;
        }

        public Object getLocalProfileImageUrl() {
            return localProfileImageUrl;
        }

        public Object getLocation() {
            return location;
        }

        public Object getLogoImageUrl() {
            return logoImageUrl;
        }

        public Object getModuleRolesMap() {
            return moduleRolesMap;
        }

        public Object getName() {
            return name;
        }

        public Object getPatientId() {
            return patientId;
        }

        /**
         * Although the name suggests a flag, the value may be a Boolean, a String or a Double
         * depending on the JSON, or it may be null. Do not cast it blindly to Boolean.
         */
        public Object getPatientVerificationEnabled() {
            return patientVerificationEnabled;
        }

        public String getPaymentPlan() {
            return paymentPlan;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public Object getProfileCreated() {
            return profileCreated;
        }

        public Object getProfileImageUrl() {
            return profileImageUrl;
        }

        public Object getProfileStatus() {
            return profileStatus;
        }

        public Object getProfileSubType() {
            return profileSubType;
        }

        public Object getProfileType() {
            return profileType;
        }

        public Object getProjectCode() {
            return projectCode;
        }

        public Object getQrCodeUrl() {
            return qrCodeUrl;
        }

        public Object getReferralCircle() {
            return referralCircle;
        }

        public Object getRegistrationPid() {
            return registrationPid;
        }

        public Object getRole() {
            return role;
        }

        /**
         * May return null. See the senderFeeMap field.
         */
        public SenderFeeMapDTO getSenderFeeMap() {
            return senderFeeMap;
        }

        public Object getState() {
            return state;
        }

        public Object getStatus() {
            return status;
        }

        public Object getSummaryTimings() {
            return summaryTimings;
        }

        public Object getSymptoms() {
            return symptoms;
        }

        public Object getTitle() {
            return title;
        }

        public Object getUid() {
            return uid;
        }

        public Object getUserId() {
            return userId;
        }

        public Object getUserIdn() {
            return userIdn;
        }

        public String getUserName() {
            return userName;
        }

        public Object getUserType() {
            return userType;
        }

        public int getWaiverAmount() {
            return waiverAmount;
        }

        public Object getZipCode() {
            return zipCode;
        }

        /**
         * False when the key is missing.
         */
        public boolean isAvailable() {
            return available;
        }

        public void setAccountBalance(int accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountSpecificDataJson(Object accountSpecificDataJson) {
            this.accountSpecificDataJson = accountSpecificDataJson;
        }

        public void setAccountType(Object accountType) {
            this.accountType = accountType;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setChapterId(Object chapterId) {
            this.chapterId = chapterId;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setConsultationFee(int consultationFee) {
            this.consultationFee = consultationFee;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public void setDashboard(Object dashboard) {
            this.dashboard = dashboard;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceInfo(Object deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setDeviceInfoStr(Object deviceInfoStr) {
            this.deviceInfoStr = deviceInfoStr;
        }

        public void setDiagnosis(Object diagnosis) {
            this.diagnosis = diagnosis;
        }

        public void setDoctorIdn(Object doctorIdn) {
            this.doctorIdn = doctorIdn;
        }

        public void setDoctorPid(Object doctorPid) {
            this.doctorPid = doctorPid;
        }

        public void setDoctorType(Object doctorType) {
            this.doctorType = doctorType;
        }

        public void setFcmRegID(Object fcmRegID) {
            this.fcmRegID = fcmRegID;
        }

        public void setFreeFollowupPeriod(int freeFollowupPeriod) {
            this.freeFollowupPeriod = freeFollowupPeriod;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public void setGroups(Object groups) {
            this.groups = groups;
        }

        public void setGstn(Object gstn) {
            this.gstn = gstn;
        }

        public void setHcfUID(Object hcfUID) {
            this.hcfUID = hcfUID;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setIdn(Object idn) {
            this.idn = idn;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public void setLastReferralDate(Object lastReferralDate) {
            this.lastReferralDate = lastReferralDate;
        }

        public void setLastUpdateActivity(Object lastUpdateActivity) {
            this.lastUpdateActivity = lastUpdateActivity;
        }

        public void setLocalLogoImageUrl(Object localLogoImageUrl) {
            this.localLogoImageUrl = localLogoImageUrl;
        }

        public void setLocalProfileImageUrl(Object localProfileImageUrl) {
            this.localProfileImageUrl = localProfileImageUrl;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public void setLogoImageUrl(Object logoImageUrl) {
            this.logoImageUrl = logoImageUrl;
        }

        public void setModuleRolesMap(Object moduleRolesMap) {
            this.moduleRolesMap = moduleRolesMap;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setPatientId(Object patientId) {
            this.patientId = patientId;
        }

        public void setPatientVerificationEnabled(Object patientVerificationEnabled) {
            this.patientVerificationEnabled = patientVerificationEnabled;
        }

        public void setPaymentPlan(String paymentPlan) {
            this.paymentPlan = paymentPlan;
        }

        public void setPhoneNumber(Object phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setProfileCreated(Object profileCreated) {
            this.profileCreated = profileCreated;
        }

        public void setProfileImageUrl(Object profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }

        public void setProfileStatus(Object profileStatus) {
            this.profileStatus = profileStatus;
        }

        public void setProfileSubType(Object profileSubType) {
            this.profileSubType = profileSubType;
        }

        public void setProfileType(Object profileType) {
            this.profileType = profileType;
        }

        public void setProjectCode(Object projectCode) {
            this.projectCode = projectCode;
        }

        public void setQrCodeUrl(Object qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setReferralCircle(Object referralCircle) {
            this.referralCircle = referralCircle;
        }

        public void setRegistrationPid(Object registrationPid) {
            this.registrationPid = registrationPid;
        }

        public void setRole(Object role) {
            this.role = role;
        }

        /**
         * Stores the reference as given. Passing null clears it.
         */
        public void setSenderFeeMap(SenderFeeMapDTO senderFeeMap) {
            this.senderFeeMap = senderFeeMap;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setSummaryTimings(Object summaryTimings) {
            this.summaryTimings = summaryTimings;
        }

        public void setSymptoms(Object symptoms) {
            this.symptoms = symptoms;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUserIdn(Object userIdn) {
            this.userIdn = userIdn;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public void setWaiverAmount(int waiverAmount) {
            this.waiverAmount = waiverAmount;
        }

        public void setZipCode(Object zipCode) {
            this.zipCode = zipCode;
        }

        /**
         * Maps three fixed upper-case JSON keys to int fields. Any other key in that JSON object
         * is dropped. Each missing key reads as 0.
         */
        public static class SenderFeeMapDTO {

            /**
             * The annotation strings must match the server keys exactly, including case. A
             * mismatch silently leaves the field at 0 instead of raising an error.
             */
            @SerializedName("GP_REMOTE_OPD_COM_SENDER")
            private int gpRemoteOpdComSender;
            /**
             * Same binding rule as the field above. Fractional or out-of-range numbers fail the
             * parse.
             */
            @SerializedName("SP_REMOTE_OPD_COM_SENDER")
            private int spRemoteOpdComSender;
            /**
             * Same binding rule as the field above.
             */
            @SerializedName("SSP_REMOTE_OPD_COM_SENDER")
            private int sspRemoteOpdComSender;

            public int getGpRemoteOpdComSender() {
                return gpRemoteOpdComSender;
            }

            public int getSpRemoteOpdComSender() {
                return spRemoteOpdComSender;
            }

            public int getSspRemoteOpdComSender() {
                return sspRemoteOpdComSender;
            }

            public void setGpRemoteOpdComSender(int gpRemoteOpdComSender) {
                this.gpRemoteOpdComSender = gpRemoteOpdComSender;
            }

            public void setSpRemoteOpdComSender(int spRemoteOpdComSender) {
                this.spRemoteOpdComSender = spRemoteOpdComSender;
            }

            public void setSspRemoteOpdComSender(int sspRemoteOpdComSender) {
                this.sspRemoteOpdComSender = sspRemoteOpdComSender;
            }
        }
    }
}
