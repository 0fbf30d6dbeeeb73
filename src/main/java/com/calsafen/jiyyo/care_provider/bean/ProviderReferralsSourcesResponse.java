package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * String fields other than userId start as "", so their getters return non-null until a setter
 * stores null. userId and appUser start null.
 */
public class ProviderReferralsSourcesResponse implements Serializable {
    @Expose
    @SerializedName("address")
    private String address = "";
    @Expose
    @SerializedName("referredBy")
    private ReferredBy referredBy = new ReferredBy();
    @Expose
    @SerializedName("referredByIdn")
    private String referredByIdn = "";
    @Expose
    @SerializedName("total")
    private int total;
    @Expose
    @SerializedName("userId")
    private String userId;
    /**
     * A Boolean, not a boolean, so it has three states: true, false, and null when never set.
     * Unboxing a null value throws.
     */
    @Expose
    @SerializedName("appUser")
    private Boolean appUser;
    @Expose
    @SerializedName("referredByName")
    private String referredByName = "";
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber = "";
    @Expose
    @SerializedName("title")
    private String title = "";
    @Expose
    @SerializedName("profileImageUrl")
    private String profileImageUrl = "";

    public String getAddress() {
        return address;
    }

    public Boolean getAppUser() {
        return appUser;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public ReferredBy getReferredBy() {
        return referredBy;
    }

    public String getReferredByIdn() {
        return referredByIdn;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppUser(Boolean appUser) {
        this.appUser = appUser;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setReferredBy(ReferredBy referredBy) {
        this.referredBy = referredBy;
    }

    public void setReferredByIdn(String referredByIdn) {
        this.referredByIdn = referredByIdn;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        final GsonBuilder gson = new GsonBuilder();
        gson.serializeNulls();
        return gson.create().toJson(this);
    }

    /**
     * Non-static inner class, so creating a ReferredBy needs an enclosing
     * ProviderReferralsSourcesResponse instance.
     */
    public class ReferredBy implements Serializable {
        @Expose
        @SerializedName("referredByName")
        private String referredByName = "";

        /**
         * Reads ReferredBy's own referredByIdn, declared further down, not the outer field of the
         * same name. The inner field shadows the outer one despite being declared later.
         */
        public String getReferredByIdn() {
            return referredByIdn;
        }

        public String getReferredByName() {
            return referredByName;
        }

        public void setReferredByIdn(String referredByIdn) {
            this.referredByIdn = referredByIdn;
        }

        public void setReferredByName(String referredByName) {
            this.referredByName = referredByName;
        }

        @Override
        public String toString() {
            final GsonBuilder gson = new GsonBuilder();
            gson.serializeNulls();
            return gson.create().toJson(this);
        }

        @Expose
        @SerializedName("referredByIdn")
        private String referredByIdn = "";

    }
}
