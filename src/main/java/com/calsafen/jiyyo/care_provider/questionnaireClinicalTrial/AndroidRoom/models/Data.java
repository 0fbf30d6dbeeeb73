package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.GsonBuilder;

/**
 * Payload held by QuestionnaireCt. A missing key keeps these non-null defaults, but an explicit
 * JSON null replaces them.
 */
public class Data {
    private String idn="";
    private ProjectCt projectCt=new ProjectCt();
    private String type="";
    public Data(){
        idn="";
        type="";
        projectCt=new ProjectCt();
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public ProjectCt getProjectCt() {
        return projectCt;
    }

    public void setProjectCt(ProjectCt projectCt) {
        this.projectCt = projectCt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Serializes this object and, through it, the whole nested ProjectCt tree.
     */
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
