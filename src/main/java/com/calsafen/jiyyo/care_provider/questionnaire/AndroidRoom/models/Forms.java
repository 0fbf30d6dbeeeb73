/*
 * Holds a form's text fields and its ordered question list. The getters hand back the stored
 * objects themselves, and toString renders the whole form, inputs included, as indented JSON.
 */
package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * One form of a project. inputs holds its questions in the same order as the JSON array.
 */
public class Forms {
    private String ref = "";
    /**
     * Starts as an empty list, so getInputs returns a list rather than null until setInputs
     * replaces it.
     */
    private ArrayList<Inputs> inputs = new ArrayList<Inputs>();
    private String name = "";
    private String slug = "";
    private String type = "";
    private String status = "";

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public ArrayList<Inputs> getInputs() {
        return inputs;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in this form.
     */
    public void setInputs(ArrayList<Inputs> inputs) {
        this.inputs = inputs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // A new Gson with pretty printing is built on each call, giving multi-line indented
        // output.
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
