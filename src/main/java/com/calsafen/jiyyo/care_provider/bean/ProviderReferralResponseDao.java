package com.calsafen.jiyyo.care_provider.bean;

import java.util.List;

public interface ProviderReferralResponseDao {
    List<ProviderReferralResponse> getAllLocalData();

    void deleteAll();

    long insert(ProviderReferralResponse questionerResponse);

    void insert(ProviderReferralResponse... questionerResponses);


    void update(ProviderReferralResponse questionerResponse);


    /**
     * Returns the row count as a String rather than a number, so callers must parse it.
     */
    String getNumberOfRows(String referredToIdn);

    List<ProviderReferralResponse> findIncomingReferralsByReferredToIdn(String referredToIdn);
}
