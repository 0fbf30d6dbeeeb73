package com.DaldaNia.dao;

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;

import java.util.List;

/**
 * Every lookup and flag update here is keyed by a referralId string. deleteSingleRow takes an id,
 * and the list and count methods each come with and without searchText.
 */
public interface IncomingReferralsDao {
    void insertIncomingReferrals(ProviderReferralResponse incomingReferral);

    ProviderReferralResponse getIncomingReferral(String referralId);

    boolean isVideoCallTried(String referralId);

    void updateVideoCallTriedValue(String referralId, boolean tried);

    boolean prescriptionNotRequired(String referralId);

    void updatePrescriptionNotRequiredValue(String referralId, boolean prescription);

    List<ProviderReferralResponse> getIncomingReferrals(int limit, int offset);

    List<ProviderReferralResponse> getIncomingReferrals(int limit, int offset, String searchText);

    int getIncomingReferralsCount();

    int getIncomingReferralsCount(String searchText);

    void deleteAllRows();

    void deleteSingleRow(String id);

    String getCreationDate(String referralId);

    String lastConsultationStatus(String referralId);
}
