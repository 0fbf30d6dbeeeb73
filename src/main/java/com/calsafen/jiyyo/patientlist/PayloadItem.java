package com.calsafen.jiyyo.patientlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayloadItem {

    @SerializedName("config")
    @Expose
    private List<ConfigGroup> config = null;

    /**
     * A primitive boolean, so it is false when the JSON omits showQRCode.
     */
    @SerializedName("showQRCode")
    @Expose
    private boolean showQRCode;

    public List<ConfigGroup> getConfig() {
        return config;
    }

    public boolean isShowQRCode() {
        return showQRCode;
    }
}
