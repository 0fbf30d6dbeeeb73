package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.t.c_2;

import java.util.List;

/**
 * Envelope for one page of prescription records. It holds plain fields only. Nothing here checks
 * that startIndex, endIndex, pageSize, resultCount and totalRecords agree with each other or with
 * the size of payload.
 */
public class PrescriptionCountResponse {
    @c_2("endIndex")
    private int endIndex;
    @c_2("message")
    private List<String> message;
    @c_2("pageNumber")
    private int pageNumber;
    @c_2("pageSize")
    private int pageSize;
    @c_2("payload")
    private List<PayloadDTO> payload;
    @c_2("resultCount")
    private int resultCount;
    @c_2("startIndex")
    private int startIndex;
    @c_2("success")
    private boolean success;
    @c_2("timeTakenInMilliseconds")
    private int timeTakenInMilliseconds;
    @c_2("totalRecords")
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
        @c_2("addedBy")
        private String addedBy;
        @c_2("applicationMode")
        private String applicationMode;
        @c_2("barCodeImageUrl")
        private String barCodeImageUrl;
        /**
         * created, creationDate, updated, updationDate and postConsultationDate are raw strings.
         * No format is parsed or checked here, so ordering or comparing them needs parsing by the
         * caller.
         */
        @c_2("created")
        private String created;
        @c_2("createdOffline")
        private boolean createdOffline;
        @c_2("creationDate")
        private String creationDate;
        @c_2("defaultTemplate")
        private boolean defaultTemplate;
        /**
         * diagnosisList is Object while diagnosisStr is a String. Both are stored independently,
         * and neither is derived from the other here; the same holds for symptomsList and
         * sysmptomsStr.
         */
        @c_2("diagnosisList")
        private Object diagnosisList;
        @c_2("diagnosisStr")
        private String diagnosisStr;
        @c_2("editedOffline")
        private boolean editedOffline;
        /**
         * encryptedData is only a stored flag. No field in this class is decoded or changed
         * because of it.
         */
        @c_2("encryptedData")
        private boolean encryptedData;
        @c_2("id")
        private String id;
        @c_2("instruction")
        private String instruction;
        /**
         * isViewed is Object rather than boolean, so it may be null or any type. It is not kept in
         * step with prescriptionViewCount.
         */
        @c_2("isViewed")
        private Object isViewed;
        @c_2("labBillId")
        private String labBillId;
        /**
         * labBillingDone, labBillId and labBillingStatus are set independently. A true flag with a
         * null id is a state this class can hold.
         */
        @c_2("labBillingDone")
        private boolean labBillingDone;
        @c_2("labBillingStatus")
        private Object labBillingStatus;
        @c_2("lastRecordTimestamp")
        private Object lastRecordTimestamp;
        @c_2("maxResults")
        private Object maxResults;
        @c_2("medicineDispened")
        private boolean medicineDispened;
        /**
         * This pageNumber is Object and unrelated to the int pageNumber of the enclosing response.
         */
        @c_2("pageNumber")
        private Object pageNumber;
        @c_2("patientDetails")
        private Object patientDetails;
        @c_2("patientId")
        private String patientId;
        /**
         * The key string and the accessors keep the spelling phamramcy, so callers must use
         * getPhamramcyBillingStatus as written.
         */
        @c_2("phamramcyBillingStatus")
        private Object phamramcyBillingStatus;
        /**
         * pharmacyBillGenerated and pharmacyBillId are stored separately. Setting one never
         * updates the other.
         */
        @c_2("pharmacyBillGenerated")
        private boolean pharmacyBillGenerated;
        @c_2("pharmacyBillId")
        private Object pharmacyBillId;
        @c_2("postConsultationDate")
        private String postConsultationDate;
        @c_2("postConsultationStatus")
        private String postConsultationStatus;
        @c_2("postConsultationType")
        private String postConsultationType;
        @c_2("prescriptionId")
        private String prescriptionId;
        /**
         * Null until set. Each element is one PrescriptionItemsDTO line.
         */
        @c_2("prescriptionItems")
        private List<PrescriptionItemsDTO> prescriptionItems;
        @c_2("prescriptionTitle")
        private String prescriptionTitle;
        /**
         * An int defaulting to 0, so an absent count and a count of zero look the same.
         */
        @c_2("prescriptionViewCount")
        private int prescriptionViewCount;
        @c_2("providerId")
        private String providerId;
        @c_2("providerProfile")
        private Object providerProfile;
        @c_2("recordType")
        private String recordType;
        @c_2("senderId")
        private String senderId;
        /**
         * senderProfile is Object and is not derived from senderId, nor checked against it.
         * providerProfile and providerId behave the same way.
         */
        @c_2("senderProfile")
        private Object senderProfile;
        @c_2("symptomsList")
        private Object symptomsList;
        @c_2("sysmptomsStr")
        private String sysmptomsStr;
        @c_2("tags")
        private Object tags;
        /**
         * The element type is unknown, so elements can only be read as Object.
         */
        @c_2("templateIds")
        private List<?> templateIds;
        @c_2("templateName")
        private String templateName;
        @c_2("type")
        private String type;
        @c_2("updated")
        private String updated;
        @c_2("updationDate")
        private String updationDate;
        @c_2("visibility")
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
            @c_2("billItemId")
            private String billItemId;
            @c_2("cost")
            private String cost;
            @c_2("created")
            private String created;
            @c_2("dose")
            private String dose;
            @c_2("frequency")
            private String frequency;
            @c_2("id")
            private String id;
            @c_2("instruction")
            private String instruction;
            /**
             * instruction and instruction1 to instruction3 are four independent fields. Nothing
             * here combines or orders them.
             */
            @c_2("instruction1")
            private String instruction1;
            @c_2("instruction2")
            private String instruction2;
            @c_2("instruction3")
            private String instruction3;
            @c_2("inventoryId")
            private String inventoryId;
            @c_2("itemId")
            private String itemId;
            @c_2("itemName")
            private String itemName;
            @c_2("itemSubType")
            private String itemSubType;
            @c_2("itemType")
            private String itemType;
            @c_2("occurrences")
            private String occurrences;
            @c_2("period")
            private String period;
            /**
             * providerAddress is Object while the other provider fields are strings, so it needs a
             * type check before use.
             */
            @c_2("providerAddress")
            private Object providerAddress;
            @c_2("providerId")
            private String providerId;
            @c_2("providerName")
            private String providerName;
            @c_2("providerPhone")
            private String providerPhone;
            /**
             * reminderId defaults to 0, so an unset id reads as 0. setUpReminder is a separate
             * flag and is not derived from this value.
             */
            @c_2("reminderId")
            private int reminderId;
            @c_2("setUpReminder")
            private boolean setUpReminder;
            @c_2("updated")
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
