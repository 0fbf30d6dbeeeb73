package com.calsafen.jiyyo.care_provider.bean;

import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a single array under "referralTargetPojoClasses". A missing key leaves the list null, not
 * empty.
 */
public class PayloadReferralTargets {

    @SerializedName("referralTargetPojoClasses")
    @Expose
    private List<ManageReferralTargetPojoClass> referralTargetPojoClasses = null;

    /**
     * @return The referralTargetPojoClasses
     */
    public List<ManageReferralTargetPojoClass> getReferralTargetPojoClasses() {
        return referralTargetPojoClasses;
    }

    /**
     * @param referralTargetPojoClasses The referralTargetPojoClasses
     */
    public void setReferralTargetPojoClasses(List<ManageReferralTargetPojoClass> referralTargetPojoClasses) {
        this.referralTargetPojoClasses = referralTargetPojoClasses;
    }

}
