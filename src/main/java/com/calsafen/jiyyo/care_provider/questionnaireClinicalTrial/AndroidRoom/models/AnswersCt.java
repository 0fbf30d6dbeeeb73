package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.GsonBuilder;

public class AnswersCt {
    public String answer = "";
    public String answer_ref = "";
    public  boolean selected_answer = false;
    public String selected_answer_ref="";
    /**
     * The only field with no initial value. The constructor does not set it either, so it stays
     * null until it is set, and Gson leaves null fields out of toJson output by default.
     */
    public String single_answer;

    public String getSingle_answer() {
        return single_answer;
    }

    public void setSingle_answer(String single_answer) {
        this.single_answer = single_answer;
    }

    public String single_answer_ref = "";

    public String getSingle_answer_ref() {
        return single_answer_ref;
    }

    public void setSingle_answer_ref(String single_answer_ref) {
        this.single_answer_ref = single_answer_ref;
    }

    /**
     * Gson uses this no-argument constructor, so keys missing from the JSON keep "" or false
     * instead of null.
     */
    public AnswersCt(){
        answer="";
        answer_ref="";
        selected_answer=false;
        selected_answer_ref="";
        answer_ref="";
    }


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_ref() {
        return answer_ref;
    }

    public void setAnswer_ref(String answer_ref) {
        this.answer_ref = answer_ref;
    }

    public boolean isSelected_answer() {
        return selected_answer;
    }

    public void setSelected_answer(boolean selected_answer) {
        this.selected_answer = selected_answer;
    }

    public String getSelected_answer_ref() {
        return selected_answer_ref;
    }

    public void setSelected_answer_ref(String selected_answer_ref) {
        this.selected_answer_ref = selected_answer_ref;
    }

    /**
     * Output follows the field names, so renaming a field changes the JSON text.
     */
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
