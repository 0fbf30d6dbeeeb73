package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson-style model with public fields. Defaults set in field initializers survive when a JSON key
 * is absent, but an explicit JSON null overwrites them.
 */
public class Answers
{

    /**
     * Unlike the other strings this starts null, so toString omits it until it is set.
     */
    public String single_answer;
    public String answer = "";
    public String answer_ref = "";
    /**
     * Defaults to unselected. It is serialized as a JSON boolean, not a string.
     */
    public boolean selected_answer = false;
    public String selected_answer_ref ="";

    public String single_answer_ref ="";

    public String getAnswer() {
        return answer;
    }

    public String getAnswer_ref() {
        return answer_ref;
    }

    public String getSelected_answer_ref() {
        return selected_answer_ref;
    }

    public String getSingle_answer() {
        return single_answer;
    }

    public String getSingle_answer_ref() {
        return single_answer_ref;
    }

    public boolean isSelected_answer() {
        return selected_answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_ref(String answer_ref) {
        this.answer_ref = answer_ref;
    }

    public void setSelected_answer(boolean selected_answer) {
        this.selected_answer = selected_answer;
    }

    public void setSelected_answer_ref(String selected_answer_ref) {
        this.selected_answer_ref = selected_answer_ref;
    }

    public void setSingle_answer(String single_answer) {
        this.single_answer = single_answer;
    }

    public void setSingle_answer_ref(String single_answer_ref) {
        this.single_answer_ref = single_answer_ref;
    }

    public String toString()
    {
        GsonBuilder gsonBuilder =  new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson modelGson =   gsonBuilder.create();
        return modelGson.toJson(this);
    }
}
