package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * Holds a String-to-String map. The no-arg constructor leaves it null. Because Gson skips null
 * fields by default, toString then gives "{}".
 */
public class QuestionnaireOutputModel
{
    private Map<String,String> projectQuestionnaireJsonMap ;

    public QuestionnaireOutputModel(Map<String, String> projectQuestionnaireJsonMap) {
        this.projectQuestionnaireJsonMap = projectQuestionnaireJsonMap;
    }

    public QuestionnaireOutputModel() {
        this.projectQuestionnaireJsonMap = null;
    }

    public Map<String, String> getProjectQuestionnaireJsonMap() {
        return projectQuestionnaireJsonMap;
    }

    public void setProjectQuestionnaireJsonMap(Map<String, String> projectQuestionnaireJsonMap) {
        this.projectQuestionnaireJsonMap = projectQuestionnaireJsonMap;
    }
    /**
     * Builds a new pretty-printing Gson on every call.
     */
    public String toString()
    {
        GsonBuilder gsonBuilder =  new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson modelGson =   gsonBuilder.create();
        return modelGson.toJson(this);
    }
}
