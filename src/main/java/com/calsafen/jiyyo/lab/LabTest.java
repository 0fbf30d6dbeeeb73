package com.calsafen.jiyyo.lab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one selectable lab test.
 */
public class LabTest {

    @SerializedName("labTestTitle")
    @Expose
    private String labTestTitle;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("testId")
    @Expose
    private String testId;

    /**
     * The no-arg constructor lets Gson create an instance before it fills in the fields.
     */
    public LabTest() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabTestTitle() {
        return labTestTitle;
    }

    public void setLabTestTitle(String labTestTitle) {
        this.labTestTitle = labTestTitle;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
