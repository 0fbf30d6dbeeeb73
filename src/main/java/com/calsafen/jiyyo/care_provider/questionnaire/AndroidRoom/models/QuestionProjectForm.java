package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a project code with its forms. Neither constructor assigns projectName, so it stays null
 * until setProjectName is called.
 */
public class QuestionProjectForm {


    private String projectCode;

    private String projectName;

    /**
     * Keeps the given list reference rather than copying it.
     */
    public QuestionProjectForm(String projectCode, List<Forms> arrForms) {
        this.projectCode = projectCode;
        this.arrForms = arrForms;
    }

    public List<Forms> getArrForms() {
        return arrForms;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Takes only an ArrayList, while the constructor accepts any List.
     */
    public void setArrForms(ArrayList<Forms> arrForms) {
        this.arrForms = arrForms;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    private List<Forms> arrForms;

    @Override
    public String toString() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        final Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }

    public QuestionProjectForm() {
    }
}
