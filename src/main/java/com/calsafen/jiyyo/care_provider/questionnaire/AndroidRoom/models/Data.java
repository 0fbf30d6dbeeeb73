package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * project starts as a new Project, so getProject is non-null unless setProject(null) or a JSON
 * null replaces it.
 */
public class Data
{
    private String idn = "";

    private Project project = new Project();

    private String type = "";

    public String getIdn() {
        return idn;
    }

    public Project getProject() {
        return project;
    }

    public String getType() {
        return type;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Pretty-printed JSON that includes the nested project.
     */
    public String toString()
    {
        GsonBuilder gsonBuilder =  new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson modelGson =   gsonBuilder.create();
        return modelGson.toJson(this);
    }
}
