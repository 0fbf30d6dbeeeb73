package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import java.util.List;

/**
 * The String fields default to "", but skipList defaults to null, so callers must null-check
 * getSkipList before iterating it.
 */
public class Skips {

    private String answer_ref = "";
    private String answer_value = "";
    private String when = "";
    private List<String> skipList = null;

    public String getAnswer_ref() {
        return answer_ref;
    }

    public String getAnswer_value() {
        return answer_value;
    }

    public List<String> getSkipList() {
        return skipList;
    }

    public String getWhen() {
        return when;
    }

    public void setAnswer_ref(String answer_ref) {
        this.answer_ref = answer_ref;
    }

    public void setAnswer_value(String answer_value) {
        this.answer_value = answer_value;
    }

    public void setSkipList(List<String> skipList) {
        this.skipList = skipList;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    @Override
    public String toString() {
        // An unset skipList prints as null here.
        return "Skips{" +
                "answer_ref='" + answer_ref + '\'' +
                ", answer_value='" + answer_value + '\'' +
                ", when='" + when + '\'' +
                ", skipList=" + skipList +
                '}';
    }
}
