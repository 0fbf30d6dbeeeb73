package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

/**
 * Holds to, answer_ref and when, all defaulting to "". There is no toString override, but Gson
 * still writes these fields when an enclosing Inputs is serialized.
 */
public class Jumps
{
    private String to = "";
    private String answer_ref = "";
    private String when = "";

    public String getAnswer_ref() {
        return answer_ref;
    }

    public String getTo() {
        return to;
    }

    public String getWhen() {
        return when;
    }

    public void setAnswer_ref(String answer_ref) {
        this.answer_ref = answer_ref;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setWhen(String when) {
        this.when = when;
    }
}
