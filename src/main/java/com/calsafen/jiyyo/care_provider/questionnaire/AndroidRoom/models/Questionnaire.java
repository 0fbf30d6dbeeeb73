package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.GsonBuilder;

/**
 * Root object of a questionnaire: its JSON has the key "data" (the project and its forms), plus
 * the id it was saved under and its status.
 */
public class Questionnaire {
    private String id = "";
    private String status = "";
    private Data data = new Data();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
