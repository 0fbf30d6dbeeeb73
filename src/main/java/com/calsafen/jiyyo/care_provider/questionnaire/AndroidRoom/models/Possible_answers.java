package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * An answer text and its ref, both defaulting to "". Group lists these, while Inputs uses Answers
 * instead.
 */
public class Possible_answers
{
    private String answer="";
    private String answer_ref="";

    public String getAnswer() {
        return answer;
    }

    public String getAnswer_ref() {
        return answer_ref;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_ref(String answer_ref) {
        this.answer_ref = answer_ref;
    }

    public String toString()
    {
        GsonBuilder gsonBuilder =  new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson modelGson =   gsonBuilder.create();
        return modelGson.toJson(this);
    }
}
