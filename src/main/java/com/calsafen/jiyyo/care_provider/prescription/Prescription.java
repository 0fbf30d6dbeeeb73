package com.calsafen.jiyyo.care_provider.prescription;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calsafen.jiyyo.care_provider.prescription.fragment.PrescriptionFragment;

import java.io.Serializable;

/**
 * Collects arguments for a PrescriptionFragment. requestCode and fragment are static, while params
 * belongs to each instance, so a new builder starts from an empty Bundle and keys such as foredit
 * or referralRecordId do not carry over.
 */
public class Prescription {

    public static final String PATIENT_INFO = "patientId";
    public static final String PROVIDER_ID = "providerId";
    public static final String FOR_EDIT = "foredit";
    public static final String FOR_TEMPLATE_EDIT = "fortemplateedit";
    public static final String ADD_TEMPLATE = "add_template";
    public static final String VIEW_TEMPLATE = "view_template";
    public static final String PRESCRIPTION_DATA = "prescriptionData";
    /**
     * Argument and result keys; the receiving fragment must read the same strings.
     */
    public static final String BLANK_SIGNATURE = "https://res.cloudinary.com/sample-app/image/upload/v1531954203/assets/dashboard/blank_signature.png";
    public static final String PRESCRIPTION_ID = "PRESCRIPTION_ID";
    /**
     * Request codes; each must differ from other request codes handled by the same activity or
     * fragment.
     */
    public static final int ADD_PRESCRIPTION = 1111;
    public static final int EDIT_PRESCRIPTION = 1112;
    public static final int EDIT_PRESCRIPTION_TEMPLATE = 1432;

    /**
     * Created once per instance. Every buildFragment call passes its own copy of this Bundle.
     */
    private Bundle params =new Bundle();
    private static int requestCode;

    private static Fragment fragment;

    public Prescription(String patientInfo, String providerId){
        params.putString(PROVIDER_ID, providerId);
        params.putString(PATIENT_INFO, patientInfo);
    }

    public Prescription(String patientInfo, String providerId,String referralRecordId){
        params.putString(PROVIDER_ID, providerId);
        params.putString(PATIENT_INFO, patientInfo);
        // Stored under a literal key that has no constant here.
        params.putString("referralRecordId",referralRecordId);
    }

    public static Prescription builder(String patientInfo, String providerId,String referralRecordId) {
        return new Prescription(patientInfo, providerId,referralRecordId);
    }

    public static Prescription builder(String patientInfo, String providerId) {
        return new Prescription(patientInfo, providerId);
    }

    private Prescription withActivityResultCode(int code) {
        this.requestCode = code;
        return this;
    }

    public Prescription addBooleanParams(String key, Boolean object) {
        // putBoolean takes a primitive, so a null Boolean throws NullPointerException on unboxing.
        this.params.putBoolean(key, object);
        return this;
    }

    public Prescription addSerializableParams(String key, Serializable object) {
        this.params.putSerializable(key, object);
        return this;
    }

    public Prescription addStringParams(String key, String object) {
        this.params.putString(key, object);
        return this;
    }


    public PrescriptionFragment buildFragment() {
        PrescriptionFragment fragment = new PrescriptionFragment();
        if (params != null) {
            fragment.setArguments(new Bundle(params));
        }
        return fragment;
    }

}
