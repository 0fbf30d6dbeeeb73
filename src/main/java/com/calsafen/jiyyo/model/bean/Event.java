package com.calsafen.jiyyo.model.bean;

import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.ProviderReferralResponseOutGoing;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries a status code plus only the fields set by the constructor used. Every field that
 * constructor leaves alone stays null, false, or 0 for count.
 */
public class Event implements Serializable
{


    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payLoaddata")
    @Expose
    private String payLoaddata;

    private ModelPrescription prescription;


    private PatientInfo patientInfo;

    private List<PatientInfo> patientInfos;
    private List<String> genericList;
    private List<BillViewModelOffline> billViewModelOfflines;
    private LabReport labReport;
    private List<LabReport> payloadLabReports;
    private Bill singleBill;
    private List<Bill> labBill;
    private List<ModelPrescription> prescriptions;
    private List<ProviderReferralResponse> providerReferralResponses;
    private List<ProviderReferralResponseOutGoing> providerReferralResponseOutGoings;
    private boolean overrideAllowed;
    private BillViewModelOffline pharmacyBill;
    private boolean statusGenericList;
    /**
     * Starts at 0. Only Event(int, Integer) and setCount change it, and either can make it null,
     * which then throws on unboxing to int.
     */
    private Integer count = 0;
    private List<HelpageMedicinesPh> inventoryMedicineList;





    public Event(int status, Integer count) {
        this.status = status;
        this.count = count;
    }

    public List<BillViewModelOffline> getBillViewModelOfflines() {
        return billViewModelOfflines;
    }

    public Integer getCount() {
        return count;
    }

    public List<String> getGenericList() {
        return genericList;
    }

    public List<Bill> getLabBill() {
        return labBill;
    }

    public LabReport getLabReport() {
        return labReport;
    }

    public String getMessage() {
        return message;
    }


    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    public List<PatientInfo> getPatientInfos() {
        return patientInfos;
    }

    public String getPayLoaddata() {
        return payLoaddata;
    }

    public List<LabReport> getPayloadLabReports() {
        return payloadLabReports;
    }

    public ModelPrescription getPrescription() {
        return prescription;
    }

    /**
     * Builds a new list on every call: empty when no single prescription is set, otherwise holding
     * just that one. Adding to it does not change this event, and the prescriptions list is not
     * merged in.
     */
    public List<ModelPrescription> getPrescriptionAsList()
    {
        List<ModelPrescription> modelPrescriptions = new ArrayList<>();
        if(prescription!=null)
        {
            modelPrescriptions.add(prescription);
        }

        return modelPrescriptions;
    }

    public List<ModelPrescription> getPrescriptions() {
        return prescriptions;
    }

    public List<ProviderReferralResponseOutGoing> getProviderReferralResponseOutGoings() {
        return providerReferralResponseOutGoings;
    }

    public List<ProviderReferralResponse> getProviderReferralResponses() {
        return providerReferralResponses;
    }

    public Bill getSingleBill() {
        return singleBill;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOverrideAllowed() {
        return overrideAllowed;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOverrideAllowed(boolean overrideAllowed) {
        this.overrideAllowed = overrideAllowed;
    }

    public void setPatientInfo(PatientInfo patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setPatientInfos(List<PatientInfo> patientInfos) {
        this.patientInfos = patientInfos;
    }

    public void setPayLoaddata(String payLoaddata) {
        this.payLoaddata = payLoaddata;
    }

    public void setPrescription(ModelPrescription prescription) {
        this.prescription = prescription;
    }

    public void setPrescriptions(List<ModelPrescription> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Event(int status, LabReport labReport) {
        this.status = status;
        this.labReport = labReport;
    }
    /**
     * The trailing int is never stored; it only keeps signatures apart. List<Bill>,
     * List<ModelPrescription> and the other list types all erase to List, so Event(int, List)
     * could be declared only once. The extra int, boolean and String parameters on the other list
     * constructors below serve the same purpose.
     */
    public Event(int status, List<Bill> labBill,int i) {
        this.status = status;
        this.labBill = labBill;
    }

    public Event(int status, List<ProviderReferralResponse> providerReferralResponses,int i,int i1) {
        this.status = status;
        this.providerReferralResponses = providerReferralResponses;
    }

    public Event(int status, List<ProviderReferralResponseOutGoing> providerReferralResponseOutGoings,int i,boolean is) {
        this.status = status;
        this.providerReferralResponseOutGoings = providerReferralResponseOutGoings;
    }

    /**
     * Parameters come in reverse order so this stays distinct from Event(int,
     * List<ModelPrescription>) after erasure.
     */
    public Event(List<LabReport> payloadLabReports, int status) {
        this.status = status;
        this.payloadLabReports = payloadLabReports;
    }

    /**
     * The trailing int is not stored.
     */
    public Event(int status, Bill labBill,int i) {
        this.status = status;
        this.singleBill = labBill;
    }
    public Event(int status, BillViewModelOffline labBill) {
        this.status = status;
        this.pharmacyBill = labBill;
    }


    public Event(int status) {
        this.status = status;
    }

    /**
     * A call like new Event(code, null) matches several two-argument overloads and does not
     * compile. Cast the null to the intended type.
     */
    public Event(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public Event(int status, List<ModelPrescription> prescriptions) {
        this.status = status;
        this.prescriptions = prescriptions;
    }

    public Event(int status, boolean statusGenericList, List<String> genericList) {
        this.statusGenericList = statusGenericList;

        this.status = status;


        this.genericList = genericList;
    }


    public Event(int status, ModelPrescription prescription) {
        this.status = status;
        this.prescription = prescription;
    }

    public Event(int status, String message, boolean overrideAllowed) {
        this.status = status;
        this.message = message;
        this.overrideAllowed = overrideAllowed;
    }



    public Event(int status, List<PatientInfo> patientInfos,boolean status1) {
        this.status = status;
        this.patientInfos = patientInfos;
    }

    public Event(int status, List<BillViewModelOffline> billViewModelOfflines,String value) {
        this.status = status;
        this.billViewModelOfflines = billViewModelOfflines;
    }


    public Event(int status, PatientInfo patientInfo,boolean status1) {
        this.status = status;
        this.patientInfo = patientInfo;
    }

    public Event(int status, String message, String payLoaddata) {
        this.status = status;
        this.message = message;
        this.payLoaddata = payLoaddata;
    }
}
