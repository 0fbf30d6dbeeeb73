package com.calsafen.jiyyo.lab.report;

import com.DaldaNia.Model.BaseDBModel;
import com.calsafen.jiyyo.lab.model.bill.AddedByDetails;
import com.calsafen.jiyyo.lab.model.bill.PatientDetails;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabReport extends BaseDBModel {

    @SerializedName("billId")
    @Expose
    private String billId;

    @SerializedName("billUId")
    @Expose
    private String billUId;

    @SerializedName("addedById")
    @Expose
    private String addedById;

    @SerializedName("updatedById")
    @Expose
    private String updatedById;

    /**
     * Times and dates stay as the server's strings; this class never parses them.
     */
    @SerializedName("reportingTime")
    @Expose
    private String reportingTime;

    @SerializedName("resultOn")
    @Expose
    private String resultOn;

    @SerializedName("result")
    @Expose
    private String result;

    /**
     * Boxed Boolean that is null when the JSON omits it, so using it directly in a condition
     * throws NullPointerException.
     */
    @SerializedName("reportGenerated")
    @Expose
    private Boolean reportGenerated;

    /**
     * Null, not an empty list, when the JSON omits testItems. The setter stores the list it is
     * given, not a copy.
     */
    @SerializedName("testItems")
    @Expose
    private List<TestItem> testItems;

    @SerializedName("labTestId")
    @Expose
    private String labTestId;

    @SerializedName("testName")
    @Expose
    private String testName;

    @SerializedName("patientDetails")
    @Expose
    private PatientDetails patientDetails;

    @SerializedName("labDetails")
    @Expose
    private LabDetails labDetails;

    /**
     * Boxed like reportGenerated. templateId and templateName are set separately, and nothing here
     * ties them to this flag.
     */
    @SerializedName("saveAsTemplate")
    @Expose
    private Boolean saveAsTemplate;

    @SerializedName("templateId")
    @Expose
    private String templateId;

    @SerializedName("templateName")
    @Expose
    private String templateName;

    @SerializedName("addedByDetails")
    @Expose
    private AddedByDetails addedByDetails;

    /**
     * Kept beside addedByDetails. Each has its own setter, and nothing here keeps the two in step.
     */
    @SerializedName("addedByDetailsString")
    @Expose
    private String addedByDetailsString;

    @SerializedName("sampleCollectionTime")
    @Expose
    private String sampleCollectionTime;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("visitNumber")
    @Expose
    private String visitNumber;

    /**
     * Any string is accepted; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("patientId")
    @Expose
    private String patientId;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("billItemId")
    @Expose
    private String billItemId;

    public AddedByDetails getAddedByDetails() {
        return addedByDetails;
    }

    public String getAddedByDetailsString() {
        return addedByDetailsString;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillUId() {
        return billUId;
    }

    public LabDetails getLabDetails() {
        return labDetails;
    }

    public String getLabTestId() {
        return labTestId;
    }

    public PatientDetails getPatientDetails() {
        return patientDetails;
    }

    public String getAddedById() {
        return addedById;
    }

    public String getBillItemId() {
        return billItemId;
    }

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getReportGenerated() {
        return reportGenerated;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public String getResult() {
        return result;
    }

    public String getResultOn() {
        return resultOn;
    }

    public String getSampleCollectionTime() {
        return sampleCollectionTime;
    }

    public Boolean getSaveAsTemplate() {
        return saveAsTemplate;
    }

    public String getTemplateId() {
        return templateId;
    }

    public List<TestItem> getTestItems() {
        return testItems;
    }

    public String getTestName() {
        return testName;
    }

    public String getUpdatedById() {
        return updatedById;
    }

    public String getVisitNumber() {
        return visitNumber;
    }

    /**
     * Setters store values exactly as given, with no null or format checks.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public void setResultOn(String resultOn) {
        this.resultOn = resultOn;
    }

    public void setSampleCollectionTime(String sampleCollectionTime) {
        this.sampleCollectionTime = sampleCollectionTime;
    }

    public void setSaveAsTemplate(Boolean saveAsTemplate) {
        this.saveAsTemplate = saveAsTemplate;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTestItems(List<TestItem> testItems) {
        this.testItems = testItems;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setUpdatedById(String updatedById) {
        this.updatedById = updatedById;
    }

    public void setVisitNumber(String visitNumber) {
        this.visitNumber = visitNumber;
    }

    public void setAddedByDetails(AddedByDetails addedByDetails) {
        this.addedByDetails = addedByDetails;
    }


    public void setAddedById(String addedById) {
        this.addedById = addedById;
    }

    public void setBillItemId(String billItemId) {
        this.billItemId = billItemId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddedByDetailsString(String addedByDetailsString) {
        this.addedByDetailsString = addedByDetailsString;
    }

    // Serialized form of this report, produced by the app's shared serializer
    @Override
    public String toString() {
        return AppUtils.createGson().toJson(this);
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillUId(String billUId) {
        this.billUId = billUId;
    }

    public void setLabTestId(String labTestId) {
        this.labTestId = labTestId;
    }

    public void setPatientDetails(PatientDetails patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setReportGenerated(Boolean reportGenerated) {
        this.reportGenerated = reportGenerated;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }
}
