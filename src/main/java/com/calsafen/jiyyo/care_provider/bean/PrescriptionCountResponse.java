package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for one page of prescription records. It holds plain fields only. Nothing here checks
 * that startIndex, endIndex, pageSize, resultCount and totalRecords agree with each other or with
 * the size of payload.
 */
public class PrescriptionCountResponse {
    @SerializedName("endIndex")
    private int endIndex;
    @SerializedName("message")
    private List<String> message;
    @SerializedName("pageNumber")
    private int pageNumber;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("payload")
    private List<PayloadDTO> payload;
    @SerializedName("resultCount")
    private int resultCount;
    @SerializedName("startIndex")
    private int startIndex;
    @SerializedName("success")
    private boolean success;
    @SerializedName("timeTakenInMilliseconds")
    private int timeTakenInMilliseconds;
    @SerializedName("totalRecords")
    private int totalRecords;

    public int getEndIndex() {
        return endIndex;
    }

    public List<String> getMessage() {
        return message;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the held list itself, not a copy. Changes made through it are seen by every holder
     * of this object.
     */
    public List<PayloadDTO> getPayload() {
        return payload;
    }

    public int getResultCount() {
        return resultCount;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTimeTakenInMilliseconds() {
        return timeTakenInMilliseconds;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stores the given list without copying it. Later changes by the caller show through
     * getPayload.
     */
    public void setPayload(List<PayloadDTO> payload) {
        this.payload = payload;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeTakenInMilliseconds(int timeTakenInMilliseconds) {
        this.timeTakenInMilliseconds = timeTakenInMilliseconds;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * One prescription record. Fields typed Object accept any value and promise no shape, so
     * callers must check the runtime type before casting. Boolean flags read false and ints read 0
     * when never set.
     */
    public static class PayloadDTO {
        @SerializedName("addedBy")
        private String addedBy;
        @SerializedName("applicationMode")
        private String applicationMode;
        @SerializedName("barCodeImageUrl")
        private String barCodeImageUrl;
        /**
         * created, creationDate, updated, updationDate and postConsultationDate are raw strings.
         * No format is parsed or checked here, so ordering or comparing them needs parsing by the
         * caller.
         */
        @SerializedName("created")
        private String created;
        @SerializedName("createdOffline")
        private boolean createdOffline;
        @SerializedName("creationDate")
        private String creationDate;
        @SerializedName("defaultTemplate")
        private boolean defaultTemplate;
        /**
         * diagnosisList is Object while diagnosisStr is a String. Both are stored independently,
         * and neither is derived from the other here; the same holds for symptomsList and
         * sysmptomsStr.
         */
        @SerializedName("diagnosisList")
        private Object diagnosisList;
        @SerializedName("diagnosisStr")
        private String diagnosisStr;
        @SerializedName("editedOffline")
        private boolean editedOffline;
        /**
         * encryptedData is only a stored flag. No field in this class is decoded or changed
         * because of it.
         */
        @SerializedName("encryptedData")
        private boolean encryptedData;
        @SerializedName("id")
        private String id;
        @SerializedName("instruction")
        private String instruction;
        /**
         * isViewed is Object rather than boolean, so it may be null or any type. It is not kept in
         * step with prescriptionViewCount.
         */
        @SerializedName("isViewed")
        private Object isViewed;
        @SerializedName("labBillId")
        private String labBillId;
        /**
         * labBillingDone, labBillId and labBillingStatus are set independently. A true flag with a
         * null id is a state this class can hold.
         */
        @SerializedName("labBillingDone")
        private boolean labBillingDone;
        @SerializedName("labBillingStatus")
        private Object labBillingStatus;
        @SerializedName("lastRecordTimestamp")
        private Object lastRecordTimestamp;
        @SerializedName("maxResults")
        private Object maxResults;
        @SerializedName("medicineDispened")
        private boolean medicineDispened;
        /**
         * This pageNumber is Object and unrelated to the int pageNumber of the enclosing response.
         */
        @SerializedName("pageNumber")
        private Object pageNumber;
        @SerializedName("patientDetails")
        private Object patientDetails;
        @SerializedName("patientId")
        private String patientId;
        /**
         * The key string and the accessors keep the spelling phamramcy, so callers must use
         * getPhamramcyBillingStatus as written.
         */
        @SerializedName("phamramcyBillingStatus")
        private Object phamramcyBillingStatus;
        /**
         * pharmacyBillGenerated and pharmacyBillId are stored separately. Setting one never
         * updates the other.
         */
        @SerializedName("pharmacyBillGenerated")
        private boolean pharmacyBillGenerated;
        @SerializedName("pharmacyBillId")
        private Object pharmacyBillId;
        @SerializedName("postConsultationDate")
        private String postConsultationDate;
        @SerializedName("postConsultationStatus")
        private String postConsultationStatus;
        @SerializedName("postConsultationType")
        private String postConsultationType;
        @SerializedName("prescriptionId")
        private String prescriptionId;
        /**
         * Null until set. Each element is one PrescriptionItemsDTO line.
         */
        @SerializedName("prescriptionItems")
        private List<PrescriptionItemsDTO> prescriptionItems;
        @SerializedName("prescriptionTitle")
        private String prescriptionTitle;
        /**
         * An int defaulting to 0, so an absent count and a count of zero look the same.
         */
        @SerializedName("prescriptionViewCount")
        private int prescriptionViewCount;
        @SerializedName("providerId")
        private String providerId;
        @SerializedName("providerProfile")
        private Object providerProfile;
        @SerializedName("recordType")
        private String recordType;
        @SerializedName("senderId")
        private String senderId;
        /**
         * senderProfile is Object and is not derived from senderId, nor checked against it.
         * providerProfile and providerId behave the same way.
         */
        @SerializedName("senderProfile")
        private Object senderProfile;
        @SerializedName("symptomsList")
        private Object symptomsList;
        @SerializedName("sysmptomsStr")
        private String sysmptomsStr;
        @SerializedName("tags")
        private Object tags;
        /**
         * The element type is unknown, so elements can only be read as Object.
         */
        @SerializedName("templateIds")
        private List<?> templateIds;
        @SerializedName("templateName")
        private String templateName;
        @SerializedName("type")
        private String type;
        @SerializedName("updated")
        private String updated;
        @SerializedName("updationDate")
        private String updationDate;
        @SerializedName("visibility")
        private String visibility;

        public String getAddedBy() {
            return addedBy;
        }

        public String getApplicationMode() {
            return applicationMode;
        }

        public String getBarCodeImageUrl() {
            return barCodeImageUrl;
        }

        public String getCreated() {
            return created;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public Object getDiagnosisList() {
            return diagnosisList;
        }

        public String getDiagnosisStr() {
            return diagnosisStr;
        }

        public String getId() {
            return id;
        }

        public String getInstruction() {
            return instruction;
        }

        public Object getIsViewed() {
            return isViewed;
        }

        public String getLabBillId() {
            return labBillId;
        }

        public Object getLabBillingStatus() {
            return labBillingStatus;
        }

        public Object getLastRecordTimestamp() {
            return lastRecordTimestamp;
        }

        public Object getMaxResults() {
            return maxResults;
        }

        public Object getPageNumber() {
            return pageNumber;
        }

        public Object getPatientDetails() {
            return patientDetails;
        }

        public String getPatientId() {
            return patientId;
        }

        public Object getPhamramcyBillingStatus() {
            return phamramcyBillingStatus;
        }

        public Object getPharmacyBillId() {
            return pharmacyBillId;
        }

        public String getPostConsultationDate() {
            return postConsultationDate;
        }

        public String getPostConsultationStatus() {
            return postConsultationStatus;
        }

        public String getPostConsultationType() {
            return postConsultationType;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public List<PrescriptionItemsDTO> getPrescriptionItems() {
            return prescriptionItems;
        }

        public String getPrescriptionTitle() {
            return prescriptionTitle;
        }

        public int getPrescriptionViewCount() {
            return prescriptionViewCount;
        }

        public String getProviderId() {
            return providerId;
        }

        public Object getProviderProfile() {
            return providerProfile;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getSenderId() {
            return senderId;
        }

        public Object getSenderProfile() {
            return senderProfile;
        }

        public Object getSymptomsList() {
            return symptomsList;
        }

        public String getSysmptomsStr() {
            return sysmptomsStr;
        }

        public Object getTags() {
            return tags;
        }

        public List<?> getTemplateIds() {
            return templateIds;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getType() {
            return type;
        }

        public String getUpdated() {
            return updated;
        }

        public String getUpdationDate() {
            return updationDate;
        }

        public String getVisibility() {
            return visibility;
        }

        public boolean isCreatedOffline() {
            return createdOffline;
        }

        public boolean isDefaultTemplate() {
            return defaultTemplate;
        }

        public boolean isEditedOffline() {
            return editedOffline;
        }

        public boolean isEncryptedData() {
            return encryptedData;
        }

        public boolean isLabBillingDone() {
            return labBillingDone;
        }

        public boolean isMedicineDispened() {
            return medicineDispened;
        }

        public boolean isPharmacyBillGenerated() {
            return pharmacyBillGenerated;
        }

        public void setAddedBy(String addedBy) {
            this.addedBy = addedBy;
        }

        public void setApplicationMode(String applicationMode) {
            this.applicationMode = applicationMode;
        }

        public void setBarCodeImageUrl(String barCodeImageUrl) {
            this.barCodeImageUrl = barCodeImageUrl;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setCreatedOffline(boolean createdOffline) {
            this.createdOffline = createdOffline;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setDefaultTemplate(boolean defaultTemplate) {
            this.defaultTemplate = defaultTemplate;
        }

        public void setDiagnosisList(Object diagnosisList) {
            this.diagnosisList = diagnosisList;
        }

        public void setDiagnosisStr(String diagnosisStr) {
            this.diagnosisStr = diagnosisStr;
        }

        public void setEditedOffline(boolean editedOffline) {
            this.editedOffline = editedOffline;
        }

        public void setEncryptedData(boolean encryptedData) {
            this.encryptedData = encryptedData;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setIsViewed(Object isViewed) {
            this.isViewed = isViewed;
        }

        public void setLabBillId(String labBillId) {
            this.labBillId = labBillId;
        }

        public void setLabBillingDone(boolean labBillingDone) {
            this.labBillingDone = labBillingDone;
        }

        public void setLabBillingStatus(Object labBillingStatus) {
            this.labBillingStatus = labBillingStatus;
        }

        public void setLastRecordTimestamp(Object lastRecordTimestamp) {
            this.lastRecordTimestamp = lastRecordTimestamp;
        }

        public void setMaxResults(Object maxResults) {
            this.maxResults = maxResults;
        }

        public void setMedicineDispened(boolean medicineDispened) {
            this.medicineDispened = medicineDispened;
        }

        public void setPageNumber(Object pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPatientDetails(Object patientDetails) {
            this.patientDetails = patientDetails;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPhamramcyBillingStatus(Object phamramcyBillingStatus) {
            this.phamramcyBillingStatus = phamramcyBillingStatus;
        }

        public void setPharmacyBillGenerated(boolean pharmacyBillGenerated) {
            this.pharmacyBillGenerated = pharmacyBillGenerated;
        }

        public void setPharmacyBillId(Object pharmacyBillId) {
            this.pharmacyBillId = pharmacyBillId;
        }

        public void setPostConsultationDate(String postConsultationDate) {
            this.postConsultationDate = postConsultationDate;
        }

        public void setPostConsultationStatus(String postConsultationStatus) {
            this.postConsultationStatus = postConsultationStatus;
        }

        public void setPostConsultationType(String postConsultationType) {
            this.postConsultationType = postConsultationType;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        /**
         * Stores the caller's list without copying it.
         */
        public void setPrescriptionItems(List<PrescriptionItemsDTO> prescriptionItems) {
            this.prescriptionItems = prescriptionItems;
        }

        public void setPrescriptionTitle(String prescriptionTitle) {
            this.prescriptionTitle = prescriptionTitle;
        }

        public void setPrescriptionViewCount(int prescriptionViewCount) {
            this.prescriptionViewCount = prescriptionViewCount;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId;
        }

        public void setProviderProfile(Object providerProfile) {
            this.providerProfile = providerProfile;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setSenderProfile(Object senderProfile) {
            this.senderProfile = senderProfile;
        }

        public void setSymptomsList(Object symptomsList) {
            this.symptomsList = symptomsList;
        }

        public void setSysmptomsStr(String sysmptomsStr) {
            this.sysmptomsStr = sysmptomsStr;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public void setTemplateIds(List<?> templateIds) {
            this.templateIds = templateIds;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setUpdationDate(String updationDate) {
            this.updationDate = updationDate;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        /**
         * One item line of a prescription. dose, frequency, occurrences, period and cost are
         * strings, so any arithmetic needs parsing, which fails on non-numeric text.
         */
        public static class PrescriptionItemsDTO {
            @SerializedName("billItemId")
            private String billItemId;
            @SerializedName("cost")
            private String cost;
            @SerializedName("created")
            private String created;
            @SerializedName("dose")
            private String dose;
            @SerializedName("frequency")
            private String frequency;
            @SerializedName("id")
            private String id;
            @SerializedName("instruction")
            private String instruction;
            /**
             * instruction and instruction1 to instruction3 are four independent fields. Nothing
             * here combines or orders them.
             */
            @SerializedName("instruction1")
            private String instruction1;
            @SerializedName("instruction2")
            private String instruction2;
            @SerializedName("instruction3")
            private String instruction3;
            @SerializedName("inventoryId")
            private String inventoryId;
            @SerializedName("itemId")
            private String itemId;
            @SerializedName("itemName")
            private String itemName;
            @SerializedName("itemSubType")
            private String itemSubType;
            @SerializedName("itemType")
            private String itemType;
            @SerializedName("occurrences")
            private String occurrences;
            @SerializedName("period")
            private String period;
            /**
             * providerAddress is Object while the other provider fields are strings, so it needs a
             * type check before use.
             */
            @SerializedName("providerAddress")
            private Object providerAddress;
            @SerializedName("providerId")
            private String providerId;
            @SerializedName("providerName")
            private String providerName;
            @SerializedName("providerPhone")
            private String providerPhone;
            /**
             * reminderId defaults to 0, so an unset id reads as 0. setUpReminder is a separate
             * flag and is not derived from this value.
             */
            @SerializedName("reminderId")
            private int reminderId;
            @SerializedName("setUpReminder")
            private boolean setUpReminder;
            @SerializedName("updated")
            private String updated;

            public String getBillItemId() {
                return billItemId;
            }

            public String getCost() {
                return cost;
            }

            public String getCreated() {
                return created;
            }

            public String getDose() {
                return dose;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getId() {
                return id;
            }

            public String getInstruction() {
                return instruction;
            }

            public String getInstruction1() {
                return instruction1;
            }

            public String getInstruction2() {
                return instruction2;
            }

            public String getInstruction3() {
                return instruction3;
            }

            public String getInventoryId() {
                return inventoryId;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemSubType() {
                return itemSubType;
            }

            public String getItemType() {
                return itemType;
            }

            public String getOccurrences() {
                return occurrences;
            }

            public String getPeriod() {
                return period;
            }

            public Object getProviderAddress() {
                return providerAddress;
            }

            public String getProviderId() {
                return providerId;
            }

            public String getProviderName() {
                return providerName;
            }

            public String getProviderPhone() {
                return providerPhone;
            }

            public int getReminderId() {
                return reminderId;
            }

            public String getUpdated() {
                return updated;
            }

            public boolean isSetUpReminder() {
                return setUpReminder;
            }

            public void setBillItemId(String billItemId) {
                this.billItemId = billItemId;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInstruction(String instruction) {
                this.instruction = instruction;
            }

            public void setInstruction1(String instruction1) {
                this.instruction1 = instruction1;
            }

            public void setInstruction2(String instruction2) {
                this.instruction2 = instruction2;
            }

            public void setInstruction3(String instruction3) {
                this.instruction3 = instruction3;
            }

            public void setInventoryId(String inventoryId) {
                this.inventoryId = inventoryId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemSubType(String itemSubType) {
                this.itemSubType = itemSubType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public void setOccurrences(String occurrences) {
                this.occurrences = occurrences;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public void setProviderAddress(Object providerAddress) {
                this.providerAddress = providerAddress;
            }

            public void setProviderId(String providerId) {
                this.providerId = providerId;
            }

            public void setProviderName(String providerName) {
                this.providerName = providerName;
            }

            public void setProviderPhone(String providerPhone) {
                this.providerPhone = providerPhone;
            }

            public void setReminderId(int reminderId) {
                this.reminderId = reminderId;
            }

            public void setSetUpReminder(boolean setUpReminder) {
                this.setUpReminder = setUpReminder;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }
        }
    }
}
