package com.calsafen.jiyyo.lab.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One measured parameter of a report. The ranges and the value are strings exactly as sent, so
 * nothing here compares them numerically. outOfRange is never computed here.
 */
public class TestItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("testItemName")
    @Expose
    private String testItemName;

    @SerializedName("highRange")
    @Expose
    private String highRange;

    @SerializedName("lowRange")
    @Expose
    private String lowRange;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("lowRangeInstructions")
    @Expose
    private String lowRangeInstructions;

    @SerializedName("highRangeInstructions")
    @Expose
    private String highRangeInstructions;

    @SerializedName("summary")
    @Expose
    private String summary;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("outOfRange")
    @Expose
    private Boolean outOfRange;

    @SerializedName("dataType")
    @Expose
    private String dataType;

    /**
     * No-arg constructor for Gson. Without it, Gson creates instances without running any
     * constructor.
     */
    public TestItem() {
    }

    public String getHighRange() {
        return highRange;
    }

    public String getLabel() {
        return label;
    }

    public String getLowRange() {
        return lowRange;
    }

    public String getTestItemName() {
        return testItemName;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /**
     * id, label, outOfRange and dataType stay null.
     */
    public TestItem(String testItemName, String highRange, String lowRange, String unit, String value) {
        this.testItemName = testItemName;
        this.highRange = highRange;
        this.lowRange = lowRange;
        this.unit = unit;
        this.value = value;
    }


    /**
     * Same as above but also sets id; label, outOfRange and dataType stay null.
     */
    public TestItem(String id, String testItemName, String highRange, String lowRange, String unit, String value) {
        this.id = id;
        this.testItemName = testItemName;
        this.highRange = highRange;
        this.lowRange = lowRange;
        this.unit = unit;
        this.value = value;
    }

    /**
     * Also sets label; id, outOfRange and dataType stay null.
     */
    public TestItem(String testItemName, String highRange, String lowRange, String unit, String value, String label, int isTextResult) {
        this.testItemName = testItemName;
        this.highRange = highRange;
        this.lowRange = lowRange;
        this.unit = unit;
        this.value = value;
        this.label = label;
    }


}
