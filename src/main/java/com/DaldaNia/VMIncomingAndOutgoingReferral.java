package com.DaldaNia;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.DaldaNia.Model.ProviderReferralResponseOutGoing;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.App;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Delegates to RepoIncomingAndOutgoingReferrals. Failures while reading or inserting referrals are
 * posted on EventBus with an empty payload, as event 1124 for incoming and 1123 for outgoing.
 */
public class VMIncomingAndOutgoingReferral extends ViewModel {

    private static final String TAG = "JiyyoExceptionLog";

    private RepoIncomingAndOutgoingReferrals repoIncomingAndOutgoingReferrals;


    /**
     * The context argument is not used; the repository always gets App.getInstance().appContext.
     */
    public VMIncomingAndOutgoingReferral(Context context) {
        repoIncomingAndOutgoingReferrals = new RepoIncomingAndOutgoingReferrals(App.getInstance().appContext);
    }

    //region Private Methods
    private void insertAllIncomingReferrals(String jsonArrayString) {
        // Expects {"payload": [[referral, ...], ...]}; only the first inner array is read. An
        // empty inner array leads to inserting an empty list.
        List<ProviderReferralResponse> allReferralResponsesList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonArrayString);
            JSONArray refArray = jsonObject.getJSONArray("payload").getJSONArray(0);
            for (int n = 0; n < refArray.length(); n++) {
                String refObjString = refArray.getJSONObject(n).toString();
                allReferralResponsesList.add(AppUtils.createGson().fromJson(refObjString, ProviderReferralResponse.class));
            }

            repoIncomingAndOutgoingReferrals.insertIncomingReferrals(allReferralResponsesList);
        } catch (Exception e) {
            EventBus.getDefault().post(new Event(1124, ""));
            e.printStackTrace();
        }
    }

    private void insertAllOutgoingReferrals(String jsonArrayString) {
        // Same payload shape as the incoming batch, parsed into ProviderReferralResponseOutGoing.
        List<ProviderReferralResponseOutGoing> allReferralResponsesList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonArrayString);
            JSONArray refArray = jsonObject.getJSONArray("payload").getJSONArray(0);
            for (int n = 0; n < refArray.length(); n++) {
                String refObjString = refArray.getJSONObject(n).toString();
                allReferralResponsesList.add(AppUtils.createGson().fromJson(refObjString, ProviderReferralResponseOutGoing.class));
            }
            repoIncomingAndOutgoingReferrals.insertOutgoingReferral(allReferralResponsesList);
        } catch (Exception e) {
            EventBus.getDefault().post(new Event(1123, ""));
            e.printStackTrace();
        }
    }

    private void insertSingleIncomingReferral(String jsonObjectString) {
        // A single JSON object is wrapped in a one-element list so it uses the same batch insert
        // as a payload array.
        List<ProviderReferralResponse> allReferralResponsesList = new ArrayList<>();
        try {
            allReferralResponsesList.add(AppUtils.createGson().fromJson(jsonObjectString, ProviderReferralResponse.class));
            repoIncomingAndOutgoingReferrals.insertIncomingReferrals(allReferralResponsesList);
        } catch (Exception e) {
            EventBus.getDefault().post(new Event(1124, ""));
            e.printStackTrace();
        }
    }

    private void insertSingleOutgoingReferral(ProviderReferralResponseOutGoing responseObject) {
        // The object is already built, so only the insert can fail here; a failure posts the
        // outgoing code 1123.
        List<ProviderReferralResponseOutGoing> allReferralResponsesList = new ArrayList<>();
        try {
            allReferralResponsesList.add(responseObject);
            repoIncomingAndOutgoingReferrals.insertOutgoingReferral(allReferralResponsesList);
        } catch (Exception e) {
            EventBus.getDefault().post(new Event(1123, ""));
            e.printStackTrace();
        }
    }
    //endregion


    //region Public Methods
    public void checkIfVideoCallCompletedAndPrescriptionSent(String referralId) {
        // Both checks pass the application context to the repository, not the context given to the
        // constructor.
        repoIncomingAndOutgoingReferrals.checkIfVideoCallCompletedAndPrescriptionSent(App.getInstance().appContext, referralId);
    }

    public void checkIfVideoCallTried(String referralId) {
        repoIncomingAndOutgoingReferrals.checkIfVideoCallTried(App.getInstance().appContext, referralId);
    }

    public void deleteAllIncomingReferrals() {
        repoIncomingAndOutgoingReferrals.deleteAllIncomingReferrals();
    }

    public void deleteAllOutgoingReferrals() {
        repoIncomingAndOutgoingReferrals.deleteAllOutgoingReferrals();
    }

    public void deleteIncomingReferral(String referralId) {
        repoIncomingAndOutgoingReferrals.deleteIncomingReferral(referralId);
    }

    public void deleteOutgoingReferral(String referralId) {
        repoIncomingAndOutgoingReferrals.deleteOutgoingReferral(referralId);
    }

    /**
     * Nothing is returned from this method; it only makes the repository call.
     */
    public void getIncomingRefCount(String providerReferralId) {
        repoIncomingAndOutgoingReferrals.getIncomingReferralsCount(providerReferralId);
    }

    public void getIncomingReferrals(int page, int pageSize, String providerReferralId) {
        repoIncomingAndOutgoingReferrals.getIncomingReferrals(page, pageSize, providerReferralId);
    }


    public void getOutgoingRefCount(String providerReferralId) {
        repoIncomingAndOutgoingReferrals.getOutgoingReferralsCount(providerReferralId);
    }
    public void getOutgoingReferrals(int page, int pageSize, String providerReferralId) {
        repoIncomingAndOutgoingReferrals.getOutgoingReferrals(page, pageSize, providerReferralId);
    }
    
    public void insertIncomingReferrals(String jsonArrayString) {
        insertAllIncomingReferrals(jsonArrayString);
    }

    public void insertOutgoingReferral(ProviderReferralResponseOutGoing responseObject) {
        insertSingleOutgoingReferral(responseObject);
    }

    public void insertOutgoingReferrals(String jsonArrayString) {
        insertAllOutgoingReferrals(jsonArrayString);
    }

    /**
     * Takes one incoming referral as a bare JSON object, without the "payload" wrapper that
     * insertIncomingReferrals needs.
     */
    public void insertReferral(String jsonObjectString) {
        insertSingleIncomingReferral(jsonObjectString);
    }

    public void updatePrescriptionNotRequiredValue(String referralId) {
        repoIncomingAndOutgoingReferrals.updatePrescriptionNotRequiredValue(referralId);
    }

    public void updateVideoCallTriedValue(String referralId) {
        repoIncomingAndOutgoingReferrals.updateVideoCallTriedValue(referralId);
    }
    //endregion

}
