package com.calsafen.jiyyo.care_provider.db;

import com.calsafen.jiyyo.model.bean.ReferralComment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A null argument gives null in both directions, so an absent column value stays absent.
 */
public class DataTypeConverters implements Serializable {

    public static String toString(List<ReferralComment> referralComments) {
        if (referralComments == null) {
            return (null);
        }
        return (referralComments.toString());
    }

    public static List<ReferralComment> toReferralComment(String referralComment) {
        if (referralComment == null) {
            return (null);
        } else {
            return new ArrayList<ReferralComment>();
        }
    }

}
