package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Maps a fixed set of JSON keys onto String fields. Gson skips any key not listed here, so a new
 * condition from the server is dropped until a field is added.
 */
@SuppressWarnings("serial")
public class Diagnosis implements Serializable {

    /**
     * An upper-case key held in a lower-first field. The getter keeps the capitals, as in getAGE.
     */
    @SerializedName("AGE")
    @Expose
    private String aGE;
    @SerializedName("Acute Pancreatitis")
    @Expose
    private String acutePancreatitis;
    @SerializedName("Bronchial Asthma")
    @Expose
    private String bronchialAsthma;
    @SerializedName("Cellulitis")
    @Expose
    private String cellulitis;
    @SerializedName("Chronic Pancreatitis")
    @Expose
    private String chronicPancreatitis;
    @SerializedName("Dengue Fever")
    @Expose
    private String dengueFever;
    @SerializedName("Diabetes Mellitus Type 2")
    @Expose
    private String diabetesMellitusType2;
    @SerializedName("Enteric Fever")
    @Expose
    private String entericFever;
    @SerializedName("Fever Under Evaluation")
    @Expose
    private String feverUnderEvaluation;
    @SerializedName("Hypertension")
    @Expose
    private String hypertension;
    @SerializedName("Hypothyroidism")
    @Expose
    private String hypothyroidism;
    @SerializedName("LRTI")
    @Expose
    private String lRTI;
    @SerializedName("Seizure Disorder")
    @Expose
    private String seizureDisorder;
    /**
     * Short keys must keep their exact capitals; a lower-case "urti" would not match.
     */
    @SerializedName("URTI")
    @Expose
    private String uRTI;
    @SerializedName("UTI")
    @Expose
    private String uTI;
    /**
     * A separate key from "Diabetes Mellitus Type 2". Both can be set at once, since nothing here
     * makes them exclusive.
     */
    @SerializedName("Uncontrolled Diabetes Mellitus")
    @Expose
    private String uncontrolledDiabetesMellitus;
    @SerializedName("Viral Fever")
    @Expose
    private String viralFever;
    @SerializedName("Viral Hepatitis")
    @Expose
    private String viralHepatitis;

    /**
     * Every value is a String. Nothing here converts or checks it, and absent keys read null.
     */
    public String getAGE() {
        return aGE;
    }

    public String getAcutePancreatitis() {
        return acutePancreatitis;
    }

    public String getBronchialAsthma() {
        return bronchialAsthma;
    }

    public String getCellulitis() {
        return cellulitis;
    }

    public String getChronicPancreatitis() {
        return chronicPancreatitis;
    }

    public String getDengueFever() {
        return dengueFever;
    }

    public String getDiabetesMellitusType2() {
        return diabetesMellitusType2;
    }

    public String getEntericFever() {
        return entericFever;
    }

    public String getFeverUnderEvaluation() {
        return feverUnderEvaluation;
    }

    public String getHypertension() {
        return hypertension;
    }

    public String getHypothyroidism() {
        return hypothyroidism;
    }

    public String getLRTI() {
        return lRTI;
    }

    public String getSeizureDisorder() {
        return seizureDisorder;
    }

    public String getURTI() {
        return uRTI;
    }

    public String getUTI() {
        return uTI;
    }

    public String getUncontrolledDiabetesMellitus() {
        return uncontrolledDiabetesMellitus;
    }

    public String getViralFever() {
        return viralFever;
    }

    public String getViralHepatitis() {
        return viralHepatitis;
    }

    public void setAGE(String aGE) {
        this.aGE = aGE;
    }

    public void setAcutePancreatitis(String acutePancreatitis) {
        this.acutePancreatitis = acutePancreatitis;
    }

    public void setBronchialAsthma(String bronchialAsthma) {
        this.bronchialAsthma = bronchialAsthma;
    }

    public void setCellulitis(String cellulitis) {
        this.cellulitis = cellulitis;
    }

    public void setChronicPancreatitis(String chronicPancreatitis) {
        this.chronicPancreatitis = chronicPancreatitis;
    }

    public void setDengueFever(String dengueFever) {
        this.dengueFever = dengueFever;
    }

    public void setDiabetesMellitusType2(String diabetesMellitusType2) {
        this.diabetesMellitusType2 = diabetesMellitusType2;
    }

    public void setEntericFever(String entericFever) {
        this.entericFever = entericFever;
    }

    public void setFeverUnderEvaluation(String feverUnderEvaluation) {
        this.feverUnderEvaluation = feverUnderEvaluation;
    }

    public void setHypertension(String hypertension) {
        this.hypertension = hypertension;
    }

    public void setHypothyroidism(String hypothyroidism) {
        this.hypothyroidism = hypothyroidism;
    }

    public void setLRTI(String lRTI) {
        this.lRTI = lRTI;
    }

    public void setSeizureDisorder(String seizureDisorder) {
        this.seizureDisorder = seizureDisorder;
    }

    public void setURTI(String uRTI) {
        this.uRTI = uRTI;
    }

    public void setUTI(String uTI) {
        this.uTI = uTI;
    }

    public void setUncontrolledDiabetesMellitus(String uncontrolledDiabetesMellitus) {
        this.uncontrolledDiabetesMellitus = uncontrolledDiabetesMellitus;
    }

    public void setViralFever(String viralFever) {
        this.viralFever = viralFever;
    }

    public void setViralHepatitis(String viralHepatitis) {
        this.viralHepatitis = viralHepatitis;
    }


    /**
     * Output uses the serialized names, spaces included, and leaves out null fields, so a
     * diagnosis absent from the source does not appear.
     */
    @Override
    public String toString() {
        GsonBuilder gson = new GsonBuilder();
        gson.setPrettyPrinting();
        return gson.create().toJson(this);
    }

}
