package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.GsonBuilder;

/**
 * Answer choice used by GroupCt. It holds only text and ref, with none of the selection fields
 * that AnswersCt has.
 */
public class Possible_answersCt {
    private String answer="";
    private String answer_ref="";
    public Possible_answersCt(){
        answer="";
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
    /**
     * Produces JSON with the keys answer and answer_ref.
     */
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
