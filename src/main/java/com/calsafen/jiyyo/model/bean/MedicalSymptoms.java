package com.calsafen.jiyyo.model.bean;

/**
 * Declares no members; everything comes from BaseDataMedicalInfo.
 */
public class MedicalSymptoms extends BaseDataMedicalInfo {
}
