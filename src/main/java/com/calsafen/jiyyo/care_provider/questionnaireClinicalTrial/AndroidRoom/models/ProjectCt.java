package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * Project with its forms. Every field starts as "" or an empty list, both in the initializers and
 * in the constructor, so a fresh instance has no nulls.
 */
public class ProjectCt {

    private String ref="";
    private String category="";
    private String visibility="";
    private String status="";
    private String description="";
    private String name="";
    private String small_description="";
    private String slug="";
    private String access="";
    /**
     * Holds the string exactly as received; no format check is made.
     */
    private String logo_url="";
    private ArrayList<FormsCt> forms=new ArrayList<FormsCt>();
    public ProjectCt(){
        ref="";
        category="";
        visibility="";
        status="";
        description="";
        name="";
        small_description="";
        slug="";
        access="";
        logo_url="";
        forms=new ArrayList<FormsCt>();
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmall_description() {
        return small_description;
    }

    public void setSmall_description(String small_description) {
        this.small_description = small_description;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * Returns the stored list, not a copy. On a fresh Data, getProjectCt().getForms() is non-null,
     * but an explicit JSON null can break that chain.
     */
    public ArrayList<FormsCt> getForms() {
        return forms;
    }

    public void setForms(ArrayList<FormsCt> forms) {
        this.forms = forms;
    }

    /**
     * Serializes every form and, inside each form, every input.
     */
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
