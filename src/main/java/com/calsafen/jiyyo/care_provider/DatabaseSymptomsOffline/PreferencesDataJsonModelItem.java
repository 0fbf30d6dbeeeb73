package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Bundles the symptom, billing, diagnosis, medicine, test, setting, referral and location data.
 * The nested converters turn each collection into a JSON string and back.
 */
public class PreferencesDataJsonModelItem {

    private List<BillingItems> billingItems;
    private Map<String, String> diagnosis;
    private Map<String, String> preferencesSetting;
    private List<String> symptoms;
    private List<Test> testList;
    private List<Medicines> medicinesList;
    private Map<String, String> settings;
    private List<ManageReferralTargetPojoClass> referralTargetPojoClasses;
    private List<String> locations;

    /**
     * The lists and maps are stored by reference, not copied, so the add methods below write into
     * the caller's collections. This constructor leaves locations and settings null, so
     * setLocations or setSettings must be called before addLocations or addSettings.
     */
    public PreferencesDataJsonModelItem(List<String> symptoms, List<BillingItems> billingItems, Map<String, String> diagnosis,
                                        List<Medicines> medicinesList, List<Test> testList, Map<String, String> preferencesSetting, List<ManageReferralTargetPojoClass> referralTargetPojoClasses) {
        this.symptoms = symptoms;
        this.billingItems = billingItems;
        this.diagnosis = diagnosis;
        this.medicinesList = medicinesList;
        this.testList = testList;
        this.preferencesSetting = preferencesSetting;
        this.referralTargetPojoClasses = referralTargetPojoClasses;
    }

    public void addBillingItem(BillingItems billingItem) {
        billingItems.add(billingItem);
    }

    /**
     * The name is both key and value, so adding the same diagnosis twice keeps a single entry.
     */
    public void addDiagnosis(String strDiagno) {
        diagnosis.put(strDiagno, strDiagno);
    }

    public void addLocations(String location) {
        locations.add(location);

    }

    public void addMedicine(String medName, String medType, String medSubtype) {
        medicinesList.add(new Medicines(medName, medType, medSubtype));
    }

    /**
     * Uses the same key-equals-value rule as addDiagnosis, so repeated settings collapse to one
     * entry.
     */
    public void addSettings(String settings) {
        this.settings.put(settings, settings);
    }

    public void addSymptoms(String symptom) {
        symptoms.add(symptom);
    }

    public void addTest(String testName, String testType, String subtype) {
        testList.add(new Test(testName, testType, subtype));
    }

    public List<BillingItems> getBillingItems() {
        return this.billingItems;
    }

    public Map<String, String> getDiagnosis() {
        return this.diagnosis;
    }

    public List<String> getLocations() {
        return locations;
    }

    public List<Medicines> getMedicinesList() {
        return this.medicinesList;
    }

    public Map<String, String> getPreferencesSetting() {
        return this.preferencesSetting;
    }

    public List<ManageReferralTargetPojoClass> getReferralTargetPojoClasses() {
        return referralTargetPojoClasses;
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public List<String> getSymptoms() {
        return this.symptoms;
    }

    public List<Test> getTestList() {
        return testList;
    }

    public void setBillingItems(List<BillingItems> billingItems) {
        this.billingItems = billingItems;
    }

    public void setDiagnosis(Map<String, String> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public void setMedicinesList(List<Medicines> medicinesList) {
        this.medicinesList = medicinesList;
    }

    public void setPreferencesSetting(Map<String, String> preferencesSetting) {
        this.preferencesSetting = preferencesSetting;
    }

    public void setReferralTargetPojoClasses(List<ManageReferralTargetPojoClass> referralTargetPojoClasses) {
        this.referralTargetPojoClasses = referralTargetPojoClasses;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public void setSymptoms(List<String> symptoms) {
        this.symptoms = symptoms;
    }

    public void setTestList(List<Test> testList) {
        this.testList = testList;
    }

    /**
     * Same as the seven-argument constructor, with locations added; settings still stays null
     * here.
     */
    public PreferencesDataJsonModelItem(List<String> symptoms, List<BillingItems> billingItems, Map<String, String> diagnosis,
                                        List<Medicines> medicinesList, List<Test> testList, Map<String, String> preferencesSetting,
                                        List<ManageReferralTargetPojoClass> referralTargetPojoClasses,
                                        List<String> locationId) {
        this.symptoms = symptoms;
        this.billingItems = billingItems;
        this.diagnosis = diagnosis;
        this.medicinesList = medicinesList;
        this.testList = testList;
        this.preferencesSetting = preferencesSetting;
        this.referralTargetPojoClasses = referralTargetPojoClasses;
        this.locations = locationId;
    }

    /**
     * Each converter builds a new Gson per call. The anonymous TypeToken subclass keeps the
     * generic element type that erasure would otherwise drop, so the JSON comes back as
     * BillingItems objects rather than generic maps.
     */
    public static class BillingItemsListToGsonConverter {
        /**
         * A null argument returns null rather than an empty list, and malformed JSON throws
         * JsonSyntaxException.
         */
        public static List<BillingItems> restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, new TypeToken<List<BillingItems>>() {
            }.getType());
        }

        public static String saveList(List<BillingItems> listOfString) {
            return new Gson().toJson(listOfString);
        }
    }

    /**
     * HashMapToGson and PreferencesSettingHashMapToGson behave the same way: both read a JSON
     * object into a string-to-string map.
     */
    public static class HashMapToGson {
        public static Map<String, String> restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, new TypeToken<Map<String, String>>() {
            }.getType());
        }

        public static String saveList(Map<String, String> listOfString) {
            return new Gson().toJson(listOfString);
        }
    }

    public static class ReferralToGson {
        public static List<ManageReferralTargetPojoClass> restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, new TypeToken<List<ManageReferralTargetPojoClass>>() {
            }.getType());
        }

        public static String saveList(List<ManageReferralTargetPojoClass> listOfString) {
            return new Gson().toJson(listOfString);
        }
    }

    public static class MedicinesListToGson {
        public static List<Medicines> restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, new TypeToken<List<Medicines>>() {
            }.getType());
        }

        public static String saveList(List<Medicines> listOfString) {
            return new Gson().toJson(listOfString);
        }
    }

    public static class StringListToGsonConverter {
        public static List<String> restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, new TypeToken<List<String>>() {
            }.getType());
        }

        public static String saveList(List<String> listOfString) {
            return new Gson().toJson(listOfString);
        }
    }

    public static class PreferencesSettingHashMapToGson {
        public static Map<String, String> restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, new TypeToken<Map<String, String>>() {
            }.getType());
        }

        public static String saveList(Map<String, String> listOfString) {
            return new Gson().toJson(listOfString);
        }
    }

    public static class TestListToGson {
        public static List<Test> restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, new TypeToken<List<Test>>() {
            }.getType());
        }

        public static String saveList(List<Test> listOfString) {
            return new Gson().toJson(listOfString);
        }
    }
}
