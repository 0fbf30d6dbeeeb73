package com.dalvetec.service;

import android.content.Context;

import com.DaldaNia.Model.PatientInfo;
import com.calsafen.jiyyo.care_provider.model.AddPatientRequestOffline;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.ApiManager;
import com.calsafen.jiyyo.utility.Base64Util;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Turns a locally stored patient into the offline add-patient request and posts it. It holds no
 * state.
 */
public class PatientService
{
    private static PatientService INSTANCE;

    private PatientService()
    {}

    public static synchronized PatientService getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new PatientService();

        return INSTANCE;
    }

    /**
     * Fields are copied one at a time, so a PatientInfo field that is not set here never reaches
     * the server. An IOException from the call is not caught and reaches the caller.
     */
    public JsonObject syncAddNewOPDPatientToServer(PatientInfo patientInfo, Context context) throws IOException
    {
        AddPatientRequestOffline patientRequestOfflineItem = new AddPatientRequestOffline();

        patientRequestOfflineItem.setId(patientInfo.getId());
        patientRequestOfflineItem.setUid(patientInfo.getUid());
        patientRequestOfflineItem.setAppId("YOUR_APP_ID");
        patientRequestOfflineItem.setTagJiyyoList(patientInfo.getTagsList());
        patientRequestOfflineItem.setPatientName(patientInfo.getPatientName());
        patientRequestOfflineItem.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
        patientRequestOfflineItem.setPatientAddress(patientInfo.getPatientAddress());
        patientRequestOfflineItem.setPatientAge(patientInfo.getPatientAge());
        patientRequestOfflineItem.setPatientAgeString(patientInfo.getPatientAgeString());
        patientRequestOfflineItem.setPatientSex(patientInfo.getPatientSex());
        patientRequestOfflineItem.setDoctorIdn(patientInfo.getDoctorIdn());
        patientRequestOfflineItem.setDoctorName(patientInfo.getDoctorName());
        patientRequestOfflineItem.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
        patientRequestOfflineItem.setReferredByName(patientInfo.getReferredByName());
        // The request's insurance field takes the local insurance provider.
        patientRequestOfflineItem.setInsurance(patientInfo.getInsuranceProvider());
        patientRequestOfflineItem.setProfileImageUrl(patientInfo.getProfileImageUrl());
        patientRequestOfflineItem.setEconomicStatus(patientInfo.getEconomicStatus());
        patientRequestOfflineItem.setPatientRemark(patientInfo.getPatientRemark());
        patientRequestOfflineItem.setPaymentMode(patientInfo.getPaymentMode());
        patientRequestOfflineItem.setAddedByIdn(patientInfo.getAddedByIdn());
        patientRequestOfflineItem.setAddedById(patientInfo.getAddedById());
        patientRequestOfflineItem.setAddedByName(patientInfo.getAddedByName());
        patientRequestOfflineItem.setNewUpdate(patientInfo.getNewUpdate());
        patientRequestOfflineItem.setLastPrescriptionDate(patientInfo.getLastPrescriptionDate());
        patientRequestOfflineItem.setAssignedToId(patientInfo.getAssignedToId());
        patientRequestOfflineItem.setAssignedToIdn(patientInfo.getAssignedToIdn());
        patientRequestOfflineItem.setAssignedToName(patientInfo.getAssignedToName());
        // The request's status takes the local record status, not a separate status field.
        patientRequestOfflineItem.setStatus(patientInfo.getRecordStatus());
        // A visit count that cannot be parsed as an int is sent as 1, the default passed here. For
        // example, "3" is sent as 3.
        patientRequestOfflineItem.setVisits(AppUtils.parseIntOrDefault
            (patientInfo.getVisits(), 1));
        patientRequestOfflineItem.setEditedOffline(patientInfo.isEditedOffline());
        patientRequestOfflineItem.setCreatedOffline(patientInfo.isCreatedOffline());
        patientRequestOfflineItem.setCreated(patientInfo.getCreated());
        patientRequestOfflineItem.setUpdated(patientInfo.getUpdated());
        patientRequestOfflineItem.setLocalProfileImageUrl(patientInfo.getLocalProfileImageUrl());

        // A missing or unreadable local profile image does not stop the sync
        try
        {
            byte[] encodeByte = AppUtils.imagePathToBytes(
                patientInfo.getLocalProfileImageUrl()
            );
            String encodedProfileImage = Base64Util.encodeBase64(encodeByte);
            patientRequestOfflineItem.setProfileImageString(encodedProfileImage);
        }
        catch (Exception e)
        {
            // Only the stack trace is printed. The profile image string stays unset, and the
            // patient is still sent with the image URLs copied above.
            e.printStackTrace();
        }

        // This is set only on the request, so the caller's PatientInfo is left unchanged.
        patientRequestOfflineItem.setApplicationMode("offline");

        return ApiManager
            .getInstance(context)
            .getPatientApi()
            .addPatientOnServer(patientRequestOfflineItem)
            .execute()
            .body();
    }
}
