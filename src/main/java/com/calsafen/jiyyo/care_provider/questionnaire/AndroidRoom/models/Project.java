package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * Model of a project and its forms. Every String field starts as "" and forms starts as an empty
 * list, so an instance built without setters reads empty rather than null. Only callback starts as
 * null.
 */
public class Project {

    private String ref = "";
    private String category = "";
    private String visibility = "";
    private String status = "";
    private String description = "";
    private String name = "";
    private String small_description = "";
    private String slug = "";
    private String access = "";
    private String logo_url = "";
    private String uniqueId = "";
    private ArrayList<Forms> forms = new ArrayList<Forms>();

    private Callback callback = null;

    public String getAccess() {
        return access;
    }

    public Callback getCallback() {
        return callback;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Forms> getForms() {
        return forms;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getRef() {
        return ref;
    }

    public String getSlug() {
        return slug;
    }

    public String getSmall_description() {
        return small_description;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getForms. Passing null replaces the empty default.
     */
    public void setForms(ArrayList<Forms> forms) {
        this.forms = forms;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSmall_description(String small_description) {
        this.small_description = small_description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        final Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }
}
