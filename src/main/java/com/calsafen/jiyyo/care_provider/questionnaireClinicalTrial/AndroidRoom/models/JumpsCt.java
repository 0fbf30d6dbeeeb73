package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

/**
 * One jump rule of an Inputs. There is no toString override, so it prints as JSON only when nested
 * inside an Inputs.
 */
public class JumpsCt {
    private String to="";
    private String answer_ref="";
    private String when="";

    public JumpsCt(){
        to="";
        answer_ref="";
        when="";
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAnswer_ref() {
        return answer_ref;
    }

    public void setAnswer_ref(String answer_ref) {
        this.answer_ref = answer_ref;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }
}
