package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one past job entry. Unlike the sibling models it is neither Serializable nor
 * given a JSON toString. Dates and period stay raw strings with no parsing or range check, so
 * whatever format the server sends passes through unchanged.
 */
public class WorkingHistory {

    @Expose
    @SerializedName("fromDate")
    private String fromDate;
    @Expose
    @SerializedName("hospitalName")
    private String hospitalName;
    @Expose
    @SerializedName("idn")
    private String idn;
    @Expose
    @SerializedName("period")
    private String period;
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("toDate")
    private String toDate;

    public String getFromDate() {
        return fromDate;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getIdn() {
        return idn;
    }

    public String getPeriod() {
        return period;
    }

    public String getPosition() {
        return position;
    }

    public String getToDate() {
        return toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
