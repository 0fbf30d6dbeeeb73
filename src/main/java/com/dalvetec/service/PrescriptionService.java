package com.dalvetec.service;

import android.content.Context;
import android.util.Log;

import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionItem;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.utility.ApiManager;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a locally stored prescription onto the network PrescriptionModel and posts it. It holds no
 * state, so one shared instance serves every call.
 */
public class PrescriptionService
{
    private static PrescriptionService INSTANCE;

    private PrescriptionService()
    {}

    public static synchronized PrescriptionService getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new PrescriptionService();

        return INSTANCE;
    }

    /**
     * applicationMode is always sent as offline. An IOException from the call is not caught here
     * and reaches the caller.
     */
    public JsonObject syncAddPrescriptionToServer(ModelPrescription prescription, Context context) throws IOException
    {
        PrescriptionModel prescriptionModel = new PrescriptionModel();

        prescriptionModel.setId(prescription.getId());
        prescriptionModel.setInstruction(prescription.getInstruction());
        prescriptionModel.setTemplateName(prescription.getTemplateName());
        prescriptionModel.setProviderProfile(prescription.getProviderProfile());
        prescriptionModel.setTemplateIds(prescription.getTemplateIds());
        prescriptionModel.setSysmptomsStr(prescription.getSysmptomsStr());
        prescriptionModel.setDiagnosisStr(prescription.getDiagnosisStr());
        prescriptionModel.setProviderId(prescription.getProviderId());

        List<PrescriptionItem> prescriptionItemList = new ArrayList<>();

        // getPrescriptionItems must not return null, because the for-each throws
        // NullPointerException on null. An empty list sends an empty item list.
        for (ModelPrescriptionItems localPrescriptionItem : prescription.getPrescriptionItems())
        {
            Log.d("Prescription", "Sync Prescription Item : " + localPrescriptionItem);

            // Each local item becomes a new PrescriptionItem. A field of ModelPrescriptionItems
            // that is not copied below is never sent.
            PrescriptionItem prescriptionItem = new PrescriptionItem();

            prescriptionItem.setBillItemId(localPrescriptionItem.getBillItemId());
            prescriptionItem.setCost(localPrescriptionItem.getCost());
            prescriptionItem.setDose(localPrescriptionItem.getDose());
            prescriptionItem.setFrequency(localPrescriptionItem.getFrequency());
            prescriptionItem.setUid(localPrescriptionItem.getUid());
            prescriptionItem.setId(localPrescriptionItem.getId());
            prescriptionItem.setInstruction(localPrescriptionItem.getInstruction());
            prescriptionItem.setInstruction1(localPrescriptionItem.getInstruction1());
            prescriptionItem.setInstruction2(localPrescriptionItem.getInstruction2());
            prescriptionItem.setInstruction3(localPrescriptionItem.getInstruction3());
            prescriptionItem.setInventoryId(localPrescriptionItem.getInventoryId());
            prescriptionItem.setItemId(localPrescriptionItem.getItemId());
            prescriptionItem.setItemName(localPrescriptionItem.getItemName());
            prescriptionItem.setItemSubType(localPrescriptionItem.getItemSubType());
            prescriptionItem.setItemType(localPrescriptionItem.getItemType());
            prescriptionItem.setOccurrences(localPrescriptionItem.getOccurrences());
            prescriptionItem.setPeriod(localPrescriptionItem.getPeriod());
            prescriptionItem.setProviderAddress(localPrescriptionItem.getProviderAddress());
            prescriptionItem.setProviderId(localPrescriptionItem.getProviderId());
            prescriptionItem.setProviderName(localPrescriptionItem.getProviderName());
            prescriptionItem.setProviderPhone(localPrescriptionItem.getProviderPhone());
            prescriptionItem.setReminderId(localPrescriptionItem.getReminderId());

            // The sent list keeps the order of the local items, one entry per local item.
            prescriptionItemList.add(prescriptionItem);
        }

        // Items are attached before the remaining header fields are set. None of the later setters
        // read the item list.
        prescriptionModel.setPrescriptionItems(prescriptionItemList);

        prescriptionModel.setType(prescription.getType());
        prescriptionModel.setTemplateName(prescription.getTemplateName());
        prescriptionModel.setPatientId(prescription.getPatientId());
        prescriptionModel.setEditedOffline(prescription.isEditedOffline());
        prescriptionModel.setCreatedOffline(prescription.isCreatedOffline());
        prescriptionModel.setRecordType(prescription.getRecordType());
        // This is set only on the outgoing model, so the local prescription keeps its own fields.
        prescriptionModel.setApplicationMode("offline");
        prescriptionModel.setPharmacyBillId(prescription.getPharmacyBillId());
        prescriptionModel.setPharmacyBillGenerated(prescription.isPharmacyBillGenerated());
        prescriptionModel.setLabBillId(prescription.getLabBillId());
        prescriptionModel.setLabBillingDone(prescription.isLabBillingDone());
        prescriptionModel.setMedicineDispened(prescription.isMedicineDispened());
        prescriptionModel.setCreated(prescription.getCreated());
        prescriptionModel.setUpdated(prescription.getUpdated());

        return ApiManager
                .getInstance(context)
                .getPrescriptionApi()
                .addPrescriptionOnServer(prescriptionModel)
                .execute()
                .body();
    }
}
