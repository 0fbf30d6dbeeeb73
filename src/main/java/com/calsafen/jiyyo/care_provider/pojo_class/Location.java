package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A GeoJSON point: type "Point" and coordinates [latitude, longitude] as the app sends them.
 */
public class Location implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("coordinates")
    private List<Double> coordinates;

    public void setType(String type) {
        this.type = type;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
