package com.DaldaNia.dao;

import com.DaldaNia.Model.ProviderReferralResponseOutGoing;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;

import java.util.List;

/**
 * Writes ProviderReferralResponseOutGoing but reads back ProviderReferralResponse.
 */
public interface OutgoingReferralsDao {

    void insertOutgoingReferrals(ProviderReferralResponseOutGoing providerReferralResponseOutGoing);

    List<ProviderReferralResponse> getOutgoingReferrals(int limit, int offset);

    /**
     * Overloads add a text argument to both the paged read and the count.
     */
    List<ProviderReferralResponse> getOutgoingReferrals(int limit, int offset, String searchString);

    int getOutgoingReferralsCount();

    int getOutgoingReferralsCount(String doctorName);

    public void deleteAllRows();

    public void deleteSingleRow(String id);
}
