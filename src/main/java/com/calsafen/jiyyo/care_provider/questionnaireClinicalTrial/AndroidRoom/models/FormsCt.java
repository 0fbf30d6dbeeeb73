package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * One form of a project. inputs holds its questions in the same order as the JSON array.
 */
public class FormsCt {

    private String ref="";
    private ArrayList<Inputs> inputs=new ArrayList<Inputs>();
    private String name="";
    private String slug="";
    private String type="";
    public FormsCt(){
        ref="";
        inputs=new ArrayList<Inputs>();
        name="";
        slug="";
        type="";
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    /**
     * Returns the stored list itself, so edits made through it change this form.
     */
    public ArrayList<Inputs> getInputs() {
        return inputs;
    }

    /**
     * Stores the given list as it is; a null argument is kept and later getInputs calls return
     * null.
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
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
