package com.DaldaNia;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.DaldaNia.Model.BaseDBModel;
import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.utility.DateTypeAdapter;
import com.calsafen.jiyyo.utility.PrescriptionHelper;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ViewModel that turns prescription JSON into ModelPrescription objects and forwards every store,
 * update and delete to RepoPrescriptions. It does no work of its own on the read calls.
 */
public class VMPrescriptions extends ViewModel {

    private static final String TAG = "ModelPrescription";
    private Context context;
    private RepoPrescriptions repo;

    /**
     * The context is kept for building default provider profiles and reporting errors, and is also
     * handed to the repository.
     */
    public VMPrescriptions(Context context) {
        this.context = context;
        repo = new RepoPrescriptions(context);
    }

    /**
     * Each empty field of the profile is overwritten from getPersonalDetail(). If
     * any check passes, getPersonalDetail() must be non-null or this throws. Fields that fail the
     * check are left untouched.
     */
    private void populateProviderProfileForDB(ProviderProfile providerProfile) {
            if (StringUtils.isEmpty(providerProfile.getName())) {
                providerProfile.setName(providerProfile.getPersonalDetail().getName());
            }

            if (StringUtils.isEmpty(providerProfile.getAddress())) {
                providerProfile.setAddress(providerProfile.getPersonalDetail().getAddress());
            }

            if (StringUtils.isEmpty(providerProfile.getGender())) {
                providerProfile.setGender(providerProfile.getPersonalDetail().getGender());
            }

            if (StringUtils.isEmpty(providerProfile.getMobileNumber())) {
                providerProfile.setMobileNumber(providerProfile.getPersonalDetail().getMobileNumber());
            }

            if (StringUtils.isEmpty(providerProfile.getZipCode())) {
                providerProfile.setZipCode(providerProfile.getPersonalDetail().getZipCode());
            }

        if (StringUtils.isEmpty(providerProfile.getQualification())) {
            providerProfile.setQualification(providerProfile.getPersonalDetail().getQualification());
        }

        if (StringUtils.isEmpty(providerProfile.getWorkingHours())) {
            providerProfile.setWorkingHours(providerProfile.getPersonalDetail().getWorkingHours());
        }
    }

    /**
     * origin and source become originOffline and sourceWifiDirect on the ClearFlagModel. The
     * repository decides what is cleared for this id.
     */
    public void clearOfflineFlags(String id, boolean origin, boolean source) {
        ClearFlagModel clearFlagModel = new ClearFlagModel();
        clearFlagModel.setId(id);
        clearFlagModel.setOriginOffline(origin);
        clearFlagModel.setSourceWifiDirect(source);
        repo.clearOfflineFlags(clearFlagModel);
    }

    public void deleteDeletedPrescriptionItems(String id, List<ModelPrescriptionItems> lstPrescriptionItems) {
        repo.deleteDeletedPrescriptionItems(id, lstPrescriptionItems);
    }

    /**
     * Returns nothing here; the call is passed unchanged to repo.
     */
    public void getAllPrescriptionTemplates(String userId) {
        repo.getAllPrescriptionTemplates(userId);
    }

    public void getAllPrescriptions(String userId, String id) {
        repo.getAllPrescriptions(userId, id);
    }

    public void getCombinedPrescriptionTemplates(ArrayList<String> templateIds) {
        repo.getCombinedPrescriptionTemplates(templateIds);
    }

    /**
     * Despite the get prefix, this forwards to repo.deletePrescription with both sync switches.
     */
    public void getDeletePrescription(String id, boolean toSyncMapWith, boolean toSyncWithServer) {
        repo.deletePrescription(id, toSyncMapWith, toSyncWithServer);
    }

    public void getPrescription(String id) {
        repo.getPrescription(id);
    }

    public void getRepeatPrescription(String id) {
        repo.getRepeatPrescription(id);
    }

    public void insertPrescription(JSONObject jsonObjectPrescription, List<String> templates, String id, boolean isFromSync, boolean toSync) {
        // Same as insertPrescriptionOnline except for the repo_source value handed to the
        // repository.
        insertPrescription(jsonObjectPrescription, templates, id, isFromSync, toSync, 52351);
    }

    public void insertPrescriptionOnline(JSONObject jsonObjectPrescription, List<String> templates, String id, boolean isFromSync, boolean toSync) {
        insertPrescription(jsonObjectPrescription, templates, id, isFromSync, toSync, 5235);
    }

    public void setLabBillId(String id, String labBillId, boolean isFromSync, boolean isFromModule) {
        repo.setLabBillId(id, labBillId, isFromSync, isFromModule);
    }

    public void setLabBillingDone(String id, boolean billingDone, boolean isFromSync, boolean isFromModule) {
        repo.setLabBillingDone(id, billingDone, isFromSync, isFromModule);
    }

    public void setLabResultValue(String id, String urlToFile, String fileName, boolean isFromSync, boolean isFromModule) {
        repo.setLabResultValue(id, urlToFile, fileName, isFromSync, isFromModule);
    }

    public void setMedicineDispened(String id, boolean medicineDispened, boolean isFromSync, boolean isFromModule) {
        repo.setMedicineDispened(id, medicineDispened, isFromSync, isFromModule);
    }
    public void setPharmacyBillGenerated(String id, boolean pharmacyBillGenerated,  String pharmacyBillId, boolean isFromSync, boolean isFromModule, boolean keepMedicineStatus) {
        repo.setPharmacyBillGenerated(id, pharmacyBillGenerated, pharmacyBillId, isFromSync, isFromModule, keepMedicineStatus);
    }

    public void unsetNewUpdateFlag(Context context, String id, boolean toSyncMapWith, boolean toSyncWithServer) {
        repo.unsetNewUpdateFlag(context, id, toSyncMapWith, toSyncWithServer);
    }

    public void updatePrescription(JSONObject jsonObjectPrescription, boolean isFromSync, boolean toSync) {
        Log.d("Prescription", "updatePrescription : " + jsonObjectPrescription.toString());
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(Date.class, new DateTypeAdapter());
        // The JSONObject is parsed through its string form, so every field present in the JSON
        // replaces the model's value.
        ModelPrescription prescription = gson.create().fromJson(jsonObjectPrescription.toString(), ModelPrescription.class);
        // recordType, type, updated time and mode are always forced here, whatever the JSON held.
        prescription.setRecordType("OPD");
        prescription.setType("Prescription");
        prescription.setUpdated(DateUtilsJiyyo.getTodaysDate());
        prescription.setApplicationMode(BaseDBModel.APPLICATION_MODE.OFFLINE);
        // an edited prescription that was already billed is reset to not billed
        if (PrescriptionHelper.isBilled(prescription)) {
            prescription.setPharmacyBillGenerated(false);
            // Dispensed status is cleared together with the bill flag.
            prescription.setMedicineDispened(false);
        }
        // Runs with the edited item list before the prescription and its items are written again
        // below.
        repo.deleteDeletedPrescriptionItems(prescription.getId(), prescription.getPrescriptionItems());
        repo.updatePrescription(prescription, isFromSync, toSync);

        // getPrescriptionItems() must be non-null on this path. An empty list writes no items.
        for (int i = 0; i <= (prescription.getPrescriptionItems().size() - 1); i++) {
            ModelPrescriptionItems item = prescription.getPrescriptionItems().get(i);
            item.setPrescriptionID(prescription.getId());
            // Items added during the edit arrive without uid or id and get fresh short ids.
            // Existing ids are kept, so re-inserting targets the same item.
            if (StringUtils.isEmpty(item.getUid())) {
                item.setUid(AppUtils.generateShortId());
            }
            if (StringUtils.isEmpty(item.getId())) {
                item.setId(AppUtils.generateShortId());
            }
            // An existing created time is preserved. Only updated is refreshed and editedOffline
            // set on every item.
            if (item.getCreated() == null) {
               item.setCreated(DateUtilsJiyyo.getTodaysDate());
            }
            item.setUpdated(DateUtilsJiyyo.getTodaysDate());
            item.setEditedOffline(true);
            repo.insertPrescriptionItem(prescription.getPrescriptionItems().get(i));
        }

        // Saving providerProfile in Prescription
        if (prescription.getProviderProfile() == null) {
            // On update a missing profile is built from the context, as on both insert paths.
            prescription.setProviderProfile(AppUtils.buildProviderProfile(context));
        }
        prescription.getProviderProfile().setProviderId(prescription.getProviderId());
        // fill missing ProviderProfile fields from PersonalDetails
        populateProviderProfileForDB(prescription.getProviderProfile());
        repo.insertProviderProfile(prescription.getProviderProfile());
    }


    public void deleteDeletedPrescriptionItems(String id) {
        repo.deleteDeletedPrescriptionItems(id);
    }

    /**
     * Accepts two shapes. With a "payload" key, element 0 of that array holds server records,
     * stored as not created or edited offline. Without it, the object is one locally created
     * prescription.
     */
    public void insertPrescription(JSONObject jsonObjectPrescription, List<String> templates, String id, boolean isFromSync, boolean toSync, int repo_source) {
        if (jsonObjectPrescription.has("payload")) {
            try {
                // Any exception, from JSON access or parsing, stops the loop. Records already
                // inserted stay stored, and the error is reported at the catch.
                for (int j = 0; j <= (jsonObjectPrescription.getJSONArray("payload").getJSONArray(0).length() - 1); j++) {
                    JSONArray jsonArrayPayload = jsonObjectPrescription.getJSONArray("payload").getJSONArray(0);

                    GsonBuilder gson = new GsonBuilder();
                    gson.registerTypeAdapter(Date.class, new DateTypeAdapter());
                    ModelPrescription prescription = gson.create().fromJson(jsonArrayPayload.get(j).toString(), ModelPrescription.class);
                    prescription.setCreationDate(prescription.getCreationDate());
                    prescription.setPharmacyBillGenerated(prescription.isPharmacyBillGenerated());
                    prescription.setMedicineDispened(prescription.isMedicineDispened());
                    prescription.setCreatedOffline(false);
                    prescription.setEditedOffline(false);
                    // Unlike the local path, type is set only when it is empty, and
                    // recordType is left as received.
                    if (StringUtils.isEmpty(prescription.getType())) {
                        prescription.setType("Prescription");
                    }

                    // Records whose id is empty are skipped whole, including their
                    // items and provider profile.
                    if (!StringUtils.isEmpty(prescription.getId())) {
                        repo.insertPrescription(prescription, isFromSync, toSync, repo_source);

                        if (prescription.getPrescriptionItems() != null) {
                            for (int i = 0; i <= (prescription.getPrescriptionItems().size() - 1); i++) {
                                ModelPrescriptionItems item = prescription.getPrescriptionItems().get(i);
                                item.setPrescriptionID(prescription.getId());
                                item.setCreatedOffline(false);
                                item.setEditedOffline(false);
                                repo.insertPrescriptionItem(prescription.getPrescriptionItems().get(i));
                            }
                        }
                        // Saving providerProfile in Prescription
                        if (prescription.getProviderProfile() == null) {
                            prescription.setProviderProfile(AppUtils.buildProviderProfile(context));
                        }
                        prescription.getProviderProfile().setProviderId(prescription.getProviderId());
                        // fill missing ProviderProfile fields from PersonalDetails
                        populateProviderProfileForDB(prescription.getProviderProfile());
                        repo.insertProviderProfile(prescription.getProviderProfile());

                    }
                }

            } catch (Exception e) {
                AppUtils.reportError(e, context , null);
            }

        } else {
            // Local path: the JSON describes one prescription created on this device.
            Log.d("Prescription", jsonObjectPrescription.toString());
            ModelPrescription prescription = AppUtils.createGson().fromJson(jsonObjectPrescription.toString(), ModelPrescription.class);

            // Use the given prescription id
            if (id != null) prescription.setId(id);
            // Added Templates to Prescription
            if (templates != null) prescription.setTemplateIds(templates);

            prescription.setRecordType("OPD");
            prescription.setType("Prescription");
            prescription.setCreated(DateUtilsJiyyo.getTodaysDate());
            prescription.setUpdated(DateUtilsJiyyo.getTodaysDate());
            // A new local prescription always starts unbilled and undispensed, whatever the JSON
            // says.
            prescription.setPharmacyBillGenerated(false);
            prescription.setMedicineDispened(false);
            // Must run after setCreated, since it reads getCreated(). hh is the 12-hour clock, so
            // 14:30 is written as 02:30 with the PM marker.
            prescription.setCreationDate(DateHelper.formatDate(prescription.getCreated().getTime(), "dd-MMM-yyyy hh:mm a"));
            prescription.setCreatedOffline(true);
            prescription.setApplicationMode(BaseDBModel.APPLICATION_MODE.OFFLINE);

            // The prescription row is written before its items.
            repo.insertPrescription(prescription, isFromSync, toSync, repo_source);

            if (prescription.getPrescriptionItems() != null) {
                for (int i = 0; i <= (prescription.getPrescriptionItems().size() - 1); i++) {
                    ModelPrescriptionItems item = prescription.getPrescriptionItems().get(i);
                    item.setPrescriptionID(prescription.getId());
                    // Items get fresh created and updated times, replacing any in the JSON.
                    item.setCreated(DateUtilsJiyyo.getTodaysDate());
                    item.setUpdated(DateUtilsJiyyo.getTodaysDate());
                    item.setCreatedOffline(true);
                    repo.insertPrescriptionItem(prescription.getPrescriptionItems().get(i));
                }
            }
            // Saving providerProfile in Prescription
            if (prescription.getProviderProfile() == null) {
                prescription.setProviderProfile(AppUtils.buildProviderProfile(context));
            }
            prescription.getProviderProfile().setProviderId(prescription.getProviderId());
            // fill missing ProviderProfile fields from PersonalDetails
            populateProviderProfileForDB(prescription.getProviderProfile());
            repo.insertProviderProfile(prescription.getProviderProfile());
        }
    }

}
