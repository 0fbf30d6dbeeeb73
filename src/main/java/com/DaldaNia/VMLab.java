package com.DaldaNia;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.calsafen.jiyyo.lab.model.bill.AddedByDetails;
import com.calsafen.jiyyo.lab.model.bill.ApiResponse;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.model.bill.BillItem;
import com.calsafen.jiyyo.lab.model.bill.PersonalDetail2;
import com.calsafen.jiyyo.lab.report.LabDetails;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.lab.report.LabReportResponse;
import com.calsafen.jiyyo.lab.report.TestItem;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.DateHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ViewModel that turns prescriptions and server payloads into lab bills and lab reports and passes
 * them to RepoLab. Each bill item built here gets its own testReportId, and its pending report is
 * stored under that id.
 */
public class VMLab extends ViewModel {

    private static final String TAG = "VMLab";
    private static final String BLOOD_SUGAR_FASTING = "Blood Sugar Fasting";
    private static final String BLOOD_SUGAR_PP = "Blood Sugar PP";
    private static final String BLOOD_SUGAR_RANDOM = "Blood SugarRandom";
    private RepoPrescriptions repoPrescriptions;

    private Context context;
    private RepoLab repoLab;
    private RepoPatients repoPatients;

    /**
     * Each instance builds its own repositories from the given context. RepoPatients is given null
     * as its patient id.
     */
    public VMLab(Context context) {
        this.context = context;
        this.repoLab =new RepoLab(context);
        this.repoPatients = new RepoPatients(context, null);
        this.repoPrescriptions = new RepoPrescriptions(context);
    }


    /**
     * Fresh ids are made for the item and for its future report. Created and updated come from two
     * separate clock reads.
     */
    public static final BillItem getBillItem(String billUId, String itemId, String itemName, String prescriptionItemId) {
        BillItem billItem =new BillItem();
        billItem.setId(AppUtils.generateShortId());
            billItem.setTestReportId(AppUtils.generateShortId());
        billItem.setBillUId(billUId);
        billItem.setItemId(itemId);
        billItem.setItemName(itemName);
        billItem.setCreatedOffline(true);
        billItem.setCreated(DateHelper.getCurrentTimestampIst());
        billItem.setUpdated(DateHelper.getCurrentTimestampIst());
        billItem.setPrescriptionItemId(prescriptionItemId);
        return billItem;
    }

    /**
     * Appends to the given bill in place and returns that same bill. A null bill comes back
     * unchanged. A null item list is replaced so the first item can be added.
     */
    private Bill addBillItem(Bill bill, String itemId, String itemName, String prescriptionItemId) {
            if (bill!=null) {
                List<BillItem> billItemArrayList = bill.getBillItems();
                BillItem billItem = getBillItem(bill.getUid(),itemId, itemName, prescriptionItemId);
                if (billItemArrayList==null)
                    billItemArrayList = new ArrayList<>();
                billItemArrayList.add(billItem);
                //now add bill item to bill object
                bill.setBillItems(billItemArrayList);
            }
        return bill;
    }

    public void getAllBills(int page, int pageSize) {
        repoLab.getAllBills(page,pageSize);
    }

    /**
     * Builds an unsaved report for one bill item in "Pending" status, flagged as created offline
     * and not edited offline. source_local and fromWifi are accepted but not read here. Added-by
     * details come from the stored user preferences and are kept as a JSON string.
     */
    public static LabReport prepareReport(Context context, String userId, String patientId, String reportId, String itemId, String itemName,
                                          boolean source_local, String billId, String billUID, String billItemId, boolean fromWifi) {
        LabReport labReport = new LabReport();
        labReport.setId(reportId);
        labReport.setPatientId(patientId);
        labReport.setUserId(userId);
        labReport.setLabTestId(itemId);
        labReport.setBillId(billId);
        labReport.setBillUId(billUID);
        labReport.setBillItemId(billItemId);
        labReport.setStatus("Pending");
        List<TestItem> testItemArrayList = new java.util.ArrayList<>();

        // A test matches either by its fixed item id or by its trimmed name, both ignoring case.
        // An item that matches none of the three gets no test name and an empty test item list. A
        // null itemId or itemName throws here.
        if (itemId.equalsIgnoreCase("5da8547027a3de3587860728") || itemName.trim().equalsIgnoreCase(BLOOD_SUGAR_FASTING)) {
            labReport.setTestName(BLOOD_SUGAR_FASTING);
            // The fasting item carries "110" and "70" in mg/dl. PP and random share "200" and
            // "140".
            testItemArrayList.add(new TestItem(AppUtils.generateShortId(), BLOOD_SUGAR_FASTING, "110", "70","mg/dl",""));
        } else if (itemId.equalsIgnoreCase("5da854999883593a72257ac5") || itemName.trim().equalsIgnoreCase(BLOOD_SUGAR_PP)) {
            labReport.setTestName(BLOOD_SUGAR_PP);
            testItemArrayList.add(new TestItem(AppUtils.generateShortId(), BLOOD_SUGAR_PP, "200", "140","mg/dl",""));
        } else if (itemId.equalsIgnoreCase("5da854b627a3de3587860732") || itemName.trim().equalsIgnoreCase(BLOOD_SUGAR_RANDOM)) {
            labReport.setTestName(BLOOD_SUGAR_RANDOM);
            testItemArrayList.add(new TestItem(AppUtils.generateShortId(), BLOOD_SUGAR_RANDOM, "200", "140","mg/dl",""));
        }
        labReport.setTestItems(testItemArrayList);
        labReport.setCreated(DateUtilsJiyyo.getTodaysDate());
        labReport.setUpdated(DateUtilsJiyyo.getTodaysDate());
        labReport.setCreatedOffline(true);
        labReport.setEditedOffline(false);

        AddedByDetails addedByDetails = new AddedByDetails();

        addedByDetails.setId(DoctorPrefs.getString(context, "USERID"));
        PersonalDetail2 personalDetail = new PersonalDetail2();
        personalDetail.setName(DoctorPrefs.getString(context, "NAME"));
        personalDetail.setAddress(DoctorPrefs.getString(context, "ADDRESS"));
        personalDetail.setCity(DoctorPrefs.getString(context, "ADDRESS"));
        addedByDetails.setPersonalDetail(personalDetail);

        labReport.setAddedByDetailsString(AppUtils.createGson().toJson(addedByDetails, AddedByDetails.class));

        return labReport;
    }

    public void updateReportStatusToReadyOrPending(String reportId, String status, boolean originOffline, boolean sourceWifiDirect) {
        repoLab.updateReportStatusToReadyOrPending(reportId,status,originOffline,sourceWifiDirect);
    }

    public void getAllReports(boolean loadMoreRequested, int page, int pageSize) {
        repoLab.getAllReports(loadMoreRequested,page,pageSize);
    }

    public void getReportDetails(String reportId) {
        repoLab.getReportDetails(reportId);
    }

    public void updateStatusAndItems(String id, String status, List<TestItem> testItems, String addedById, boolean originOffline, boolean sourceWifiDirect) {
        repoLab.updateStatusAndItems(id,status,testItems,addedById,originOffline,sourceWifiDirect);
    }

    public void markReportAsDeletedByBillId(String id, boolean originOffline, boolean sourceWifiDirect) {
        repoLab.markReportAsDeletedByBillId(id, originOffline,sourceWifiDirect);
    }

    public void getLabBillsCount() {
        repoLab.getLabBillsCount();
    }

    public void getLabReportCount(boolean loadMoreRequested) {
        repoLab.getLabReportCount(loadMoreRequested);
    }

    /**
     * The id and both flags travel to the repository together in one ClearFlagModel.
     * clearOfflineFlagsLabReport below follows the same pattern.
     */
    public void clearOfflineFlagsLabBill(String id, boolean originOffline, boolean sourceWifiDirect) {
        ClearFlagModel clearFlagModel =new ClearFlagModel();
        clearFlagModel.setId(id);
        clearFlagModel.setOriginOffline(originOffline);
        clearFlagModel.setSourceWifiDirect(sourceWifiDirect);
        repoLab.clearOfflineFlagsLabBill(clearFlagModel);
    }

    public void clearOfflineFlagsLabReport(String id, boolean originOffline, boolean sourceWifiDirect) {
        ClearFlagModel clearFlagModel =new ClearFlagModel();
        clearFlagModel.setId(id);
        clearFlagModel.setOriginOffline(originOffline);
        clearFlagModel.setSourceWifiDirect(sourceWifiDirect);
        repoLab.clearOfflineFlagsLabReport(clearFlagModel);
    }

    /**
     * Same item fields as getBillItem, except that billUId is left unset.
     */
    public static List<BillItem> getBillItemsFromPrescriptionItems(ModelPrescription modelPrescription) {
        List<ModelPrescriptionItems> prescriptionItems = getPrescriptionItemsForTests(modelPrescription);
        List<BillItem> billItemList = new ArrayList<BillItem>();

        for (ModelPrescriptionItems prescriptionItem : prescriptionItems) {
            Log.d("VMLab", "prescriptionItem : test : "+prescriptionItem);

            BillItem billItem = new BillItem();
            billItem.setId(AppUtils.generateShortId());
            billItem.setPrescriptionItemId(prescriptionItem.getItemId());
            billItem.setTestReportId(AppUtils.generateShortId());
            billItem.setItemId(prescriptionItem.getItemId());
            billItem.setItemName(prescriptionItem.getItemName());
            billItem.setCreated(DateHelper.getCurrentTimestampIst());
            billItem.setUpdated(DateHelper.getCurrentTimestampIst());
            billItem.setCreatedOffline(true);
            billItemList.add(billItem);
        }
        return billItemList;
    }
    /**
     * Keeps, in their original order, the non-null items whose trimmed itemType equals "Test"
     * ignoring case. A null prescription or a null item list throws.
     */
    public static final List<ModelPrescriptionItems> getPrescriptionItemsForTests(ModelPrescription modelPrescription) {
        List<ModelPrescriptionItems> listTests = new ArrayList<>();
        List<ModelPrescriptionItems> prescriptionItems = modelPrescription.getPrescriptionItems();
        for (int i = 0; i < prescriptionItems.size(); i++) {
            ModelPrescriptionItems prescriptionItem = prescriptionItems.get(i);

            if (prescriptionItem!=null && prescriptionItem.getItemType()!=null && prescriptionItem.getItemType().trim().equalsIgnoreCase("Test")) {
                listTests.add(prescriptionItem);
            }
        }
        return listTests;
    }

    /**
     * Merges the new items into the bill in place, matching on itemId while ignoring case. A
     * matched existing item is kept with its own ids and report link and flagged as edited
     * offline. An unmatched new item is added as created offline. An existing item missing from
     * the new list is dropped. Example: existing {A, B} and new {B, C} gives {existing B, new C}.
     */
    public static Bill addUpdateNewBillItemsToExistingBill(Context context, Bill existingBill, List<BillItem> newBillItemArrayList){
        List<BillItem> multiPrescriptionBillItems=new ArrayList<>();
        boolean found;
        try {
            List<BillItem> existingBillItems = existingBill.getBillItems();
            if (existingBillItems!=null && !existingBillItems.isEmpty()) {
                for (BillItem newBillItem : newBillItemArrayList) {
                    found=false;
                    for (BillItem existingBillItem : existingBillItems) {
                        if (existingBillItem.getItemId().equalsIgnoreCase(newBillItem.getItemId())){
                            existingBillItem.setEditedOffline(true);
                            multiPrescriptionBillItems.add(existingBillItem);
                            found=true;
                            break;
                        }
                    }
                    //add new bill item in returning bill
                    if (!found){
                        newBillItem.setCreatedOffline(true);
                        multiPrescriptionBillItems.add(newBillItem);
                    }
                }

            }else {
                for (BillItem newBillItem : newBillItemArrayList) {
                    //mark new bill item as created offline
                        newBillItem.setCreatedOffline(true);
                }
                // With no existing items, the caller's list itself becomes the bill's list rather
                // than a copy.
                multiPrescriptionBillItems= newBillItemArrayList;
            }
        } catch (Exception e) {
            AppUtils.reportError(e, context, null);
        }

        // The merged list replaces the bill's items even when it is empty. An empty result, for
        // example from an empty new list, keeps the bill and only sets its record status to
        // "Deleted".
        existingBill.setBillItems(multiPrescriptionBillItems);

        //now if no bill items then delete the bill
        if (multiPrescriptionBillItems==null || multiPrescriptionBillItems.isEmpty()){
            //delete BILL
            existingBill.setRecordStatus("Deleted");
        }

        return existingBill;
    }

    /**
     * Counterpart of the merge above. It returns the ids of existing items whose itemId, ignoring
     * case, is absent from the new list. Example: existing {A, B} and new {B, C} returns only A's
     * id. A null or empty existing list gives an empty result, and the bill is never changed.
     */
    public static List<String> getRemoveBillItemsForDeletedPrescriptionItems(Context context, Bill existingBill, List<BillItem> newBillItemArrayList){
        List<String> existingBillItemIdsDeleted = new ArrayList<>();
        boolean found;
        try {
            List<BillItem> existingBillItems = existingBill.getBillItems();
            if (existingBillItems!=null && !existingBillItems.isEmpty()) {
                for (BillItem existingBillItem : existingBillItems) {
                    found=false;
                    for (BillItem newBillItem : newBillItemArrayList) {
                        if (existingBillItem.getItemId().equalsIgnoreCase(newBillItem.getItemId())){
                            found=true;
                            break;
                        }
                    }
                    //existing bill item no longer present, collect its id
                    if (!found){
                        existingBillItemIdsDeleted.add(existingBillItem.getId());
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, context, null);
        }

        return existingBillItemIdsDeleted;
    }


    public void getBillDetails(String billId) {
        repoLab.getBillDetails(billId);
    }

    /**
     * Locally, this builds one "Unpaid" bill with one item per test item of the prescription. A
     * prescription without test items creates nothing. Over Wi-Fi Direct the JSON is already a
     * bill and is stored as given, only flagged as created offline. Errors on the local path are
     * reported, not thrown.
     */
    public void insertLabBillInLocal(JSONObject jsonObject, String prescriptionId, boolean originOffline, boolean sourceWifiDirect) {
        Log.d("Prescription", jsonObject.toString());
        if (!sourceWifiDirect) {

            // The ids are generated once, before the loop, so the bill, every item and every
            // report share the same billId and billUid.
            String billId = AppUtils.generateShortId();
            String billUid = AppUtils.generateUpperCaseId();

            try {
                ModelPrescription modelPrescription = AppUtils.createGson().fromJson(jsonObject.toString(), ModelPrescription.class);

                //if only tests - create bill.
                List<ModelPrescriptionItems> prescriptionItems = getPrescriptionItemsForTests(modelPrescription);
                if (!prescriptionItems.isEmpty()) {
                    Log.d(TAG, "prescriptionItems : tests : "+prescriptionItems);
                    Bill bill = new Bill();

                    AddedByDetails addedByDetails = new AddedByDetails();

                    addedByDetails.setId(DoctorPrefs.getString(context, "USERID"));
                    PersonalDetail2 personalDetail = new PersonalDetail2();
                    personalDetail.setName(DoctorPrefs.getString(context, "NAME"));
                    personalDetail.setAddress(DoctorPrefs.getString(context, "ADDRESS"));
                    personalDetail.setCity(DoctorPrefs.getString(context, "ADDRESS"));
                    addedByDetails.setPersonalDetail(personalDetail);

                    bill.setAddedByDetailsString(
                            AppUtils.createGson().toJson(addedByDetails, AddedByDetails.class));
                    bill.setId(billId);
                    bill.setPatientId(modelPrescription.getPatientId());
                    bill.setUserId(modelPrescription.getProviderId());
                    bill.setPrescriptionId(prescriptionId);
                    bill.setBillStatus("Unpaid");
                    bill.setUid(billUid);
                    bill.setCreated(DateUtilsJiyyo.getTodaysDate());
                    bill.setUpdated(DateUtilsJiyyo.getTodaysDate());

//                    insert lab bills
                    List<BillItem> billItems = new ArrayList<>();
                    bill.setCreatedOffline(true);
                    bill.setEditedOffline(false);
                    for (ModelPrescriptionItems prescriptionItem : prescriptionItems) {
                        Log.d("VMLab", "prescriptionItem : test : "+prescriptionItem);

                            String billItemId = AppUtils.generateShortId();
                            String testReportId = AppUtils.generateShortId();
                            BillItem billItem = new BillItem();
                            billItem.setTestReportId(testReportId);
                            billItem.setBillUId(billUid);
                            billItem.setId(billItemId);
                            billItem.setItemId(prescriptionItem.getItemId());
                            billItem.setItemName(prescriptionItem.getItemName());
                            billItem.setCreated(DateHelper.getCurrentTimestampIst());
                            billItem.setUpdated(DateHelper.getCurrentTimestampIst());
                            billItem.setPrescriptionItemId(prescriptionItem.getItemId());
                        billItems.add(billItem);
                        //insert to local db
                        insertReportInLocal(context, bill.getUserId(), bill.getPatientId(), testReportId, prescriptionItem.getItemId(), prescriptionItem.getItemName(), billId, billUid, billItemId, true, false);
                    }
                    bill.setBillItems(billItems);
                    repoLab.insertLabBillInLocal(bill, originOffline, sourceWifiDirect);
                }
            } catch (Exception e) {
                AppUtils.reportError(e, context, null);
            }
        }else{
            Bill bill = AppUtils.createGson().fromJson(jsonObject.toString(), Bill.class);
            bill.setCreatedOffline(true);
            repoLab.insertLabBillInLocal(bill, originOffline, sourceWifiDirect);

        }
    }

    /**
     * Builds the bill the same way as insertLabBillInLocal but inserts no reports. The bill goes
     * to updateDeleteLabBillByPrescription with fresh ids on every call.
     */
    public void updateDeleteBillInLocal(JSONObject jsonObject, String prescriptionId, boolean originOffline, boolean sourceWifiDirect) {

        Log.d("updateBillInLocal", "Prescription : " + jsonObject.toString());
        if (!sourceWifiDirect) {

            String billId = AppUtils.generateShortId();

            try {
                ModelPrescription modelPrescription = AppUtils.createGson().fromJson(jsonObject.toString(), ModelPrescription.class);

                //if only tests - create bill.
                List<ModelPrescriptionItems> prescriptionItems = getPrescriptionItemsForTests(modelPrescription);
                if (!prescriptionItems.isEmpty()) {
                    Log.d(TAG, "prescriptionItems : tests : "+prescriptionItems);
                    Bill bill = new Bill();

                    AddedByDetails addedByDetails = new AddedByDetails();

                    addedByDetails.setId(DoctorPrefs.getString(context, "USERID"));
                    PersonalDetail2 personalDetail = new PersonalDetail2();
                    personalDetail.setName(DoctorPrefs.getString(context, "NAME"));
                    personalDetail.setAddress(DoctorPrefs.getString(context, "ADDRESS"));
                    personalDetail.setCity(DoctorPrefs.getString(context, "ADDRESS"));
                    addedByDetails.setPersonalDetail(personalDetail);

                    bill.setAddedByDetailsString(
                            AppUtils.createGson().toJson(addedByDetails, AddedByDetails.class));
                    bill.setId(billId);
                    bill.setPatientId(modelPrescription.getPatientId());
                    bill.setUserId(modelPrescription.getProviderId());
                    bill.setPrescriptionId(prescriptionId);
                    bill.setBillStatus("Unpaid");
                    String billUid = AppUtils.generateUpperCaseId();
                    bill.setUid(billUid);
                    bill.setCreated(DateUtilsJiyyo.getTodaysDate());
                    bill.setUpdated(DateUtilsJiyyo.getTodaysDate());

//                    insert lab bills
                    List<BillItem> billItems = new ArrayList<>();

                    for (ModelPrescriptionItems prescriptionItem : prescriptionItems) {
                        Log.d("VMLab", "prescriptionItem : test : "+prescriptionItem);

                        String billItemId = AppUtils.generateShortId();
                        String testReportId = AppUtils.generateShortId();
                        BillItem billItem = new BillItem();
                        billItem.setId(billItemId);
                        billItem.setBillUId(billUid);
                        billItem.setTestReportId(testReportId);
                        billItem.setItemId(prescriptionItem.getItemId());
                        billItem.setItemName(prescriptionItem.getItemName());
                        billItem.setCreated(DateHelper.getCurrentTimestampIst());
                        billItem.setUpdated(DateHelper.getCurrentTimestampIst());
                        billItem.setPrescriptionItemId(prescriptionItem.getItemId());
                        billItems.add(billItem);
                    }
                    bill.setBillItems(billItems);
                    bill.setCreatedOffline(true);
                    bill.setEditedOffline(false);
                    repoLab.updateDeleteLabBillByPrescription(bill, originOffline, sourceWifiDirect);
                }
            } catch (Exception e) {
                AppUtils.reportError(e, context, null);
            }
        }else{
            Bill bill = AppUtils.createGson().fromJson(jsonObject.toString(), Bill.class);
            bill.setCreatedOffline(true);
            repoLab.updateDeleteLabBillByPrescription(bill, originOffline, sourceWifiDirect);

        }
    }

    /**
     * Stores one pending report and returns the reportId that was passed in.
     */
    public String insertReportInLocal(Context context, String userId, String patientId, String reportId, String itemId, String itemName, String billId, String billUID, String billItemId, boolean source_LOCAL, boolean fromWifi) {
        LabReport labReport = prepareReport(context, userId, patientId, reportId, itemId, itemName, source_LOCAL, billId, billUID, billItemId, fromWifi);

        repoLab.insertLabReport(labReport, source_LOCAL, fromWifi);

        return reportId;

    }

    public void updateBillStatus(String billId, boolean source_local, boolean fromWifi) {
        repoLab.updateBillStatus(billId,source_local,fromWifi);
    }

    public void insertReportInLocal(JSONObject jsonObject, boolean source_LOCAL, boolean fromWifi) {
        Log.d("LabReport", jsonObject.toString());
            LabReport labReport = AppUtils.createGson().fromJson(jsonObject.toString(), LabReport.class);
            repoLab.insertLabReport(labReport, source_LOCAL, fromWifi);
    }

    public void insertAllReportsinLocal(String data, boolean isLocal) {
        Log.d("LabBill", data);
        LabReportResponse apiResponse = AppUtils.createGson().fromJson(data, LabReportResponse.class);

        // Only the first array inside the payload is read, so a missing or empty payload throws.
        // Each report's lab details are serialized into addedByDetailsString, and the report is
        // stored with both offline flags cleared.
        for (int i = 0; i < apiResponse.getPayload().get(0).size(); i++) {
            apiResponse.getPayload().get(0).get(i).setAddedByDetailsString(AppUtils.createGson().toJson(apiResponse.getPayload().get(0).get(i).getLabDetails(), LabDetails.class));
            LabReport labReport = apiResponse.getPayload().get(0).get(i);
            labReport.setCreatedOffline(false);
            labReport.setEditedOffline(false);
            repoLab.insertLabReport(labReport, isLocal, false);

        }

    }

    public void insertAllBillsInLocal(String data, boolean isLocal) {
        Log.d("LabBill", data);
        ApiResponse apiResponse = AppUtils.createGson().fromJson(data, ApiResponse.class);

        // Same as for reports, but using each bill's addedByDetails.
        for (int i = 0; i < apiResponse.getPayload().get(0).size(); i++) {
            apiResponse.getPayload().get(0).get(i).setAddedByDetailsString(AppUtils.createGson().toJson(apiResponse.getPayload().get(0).get(i).getAddedByDetails(), AddedByDetails.class));
            Bill bill = apiResponse.getPayload().get(0).get(i);
            bill.setCreatedOffline(false);
            bill.setEditedOffline(false);
            repoLab.insertLabBillInLocal(bill, isLocal, false);
        }

    }


}
