package com.calsafen.jiyyo.model.bean;

/**
 * Adds nothing; a separate type carrying all BaseDataMedicalInfo fields and its toString.
 */
public class DiagnosisHistory extends BaseDataMedicalInfo {
}
