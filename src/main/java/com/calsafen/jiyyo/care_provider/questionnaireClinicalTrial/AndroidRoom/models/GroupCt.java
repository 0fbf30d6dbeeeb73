package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Looks like Inputs, but branch and group are plain string lists and the answers are
 * Possible_answersCt. No constructor is declared, so Gson relies on these field initializers for
 * defaults.
 */
public class GroupCt {
    /**
     * min, max, is_required and similar flags are kept as strings; parse them before any numeric
     * or boolean check. They are "" when the key is absent.
     */
    private String min="";
    private ArrayList<String> jumps= new ArrayList<String>();
    private String max="";
    /**
     * Gson maps by field name, so this list is only filled from a "possible_answerCts" key. JSON
     * under "possible_answers" leaves it empty.
     */
    private ArrayList<Possible_answersCt> possible_answerCts= new ArrayList<Possible_answersCt>();
    private String verify="";
    private String regex="";
    private String is_title="";
    private String type="";
    private String ref="";
    private String is_required="";

    /**
     * default is a Java keyword, so the field is _default and the annotation maps it to the JSON
     * key "default".
     */
    @SerializedName("default")
    private String _default="";
    private String datetime_format="";
    private String set_to_current_datetime="";
    private String uniqueness="";
    private ArrayList<String> branch= new ArrayList<String>();
    private String question="";
    private ArrayList<String> group= new ArrayList<String>();

    /**
     * Getters in this class return the stored lists, not copies.
     */
    public ArrayList<Possible_answersCt> getPossible_answerCts() {
        return possible_answerCts;
    }

    public void setPossible_answerCts(ArrayList<Possible_answersCt> possible_answerCts) {
        this.possible_answerCts = possible_answerCts;
    }



    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public ArrayList<String> getJumps() {
        return jumps;
    }

    public void setJumps(ArrayList<String> jumps) {
        this.jumps = jumps;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getIs_title() {
        return is_title;
    }

    public void setIs_title(String is_title) {
        this.is_title = is_title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getIs_required() {
        return is_required;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

    public String getDatetime_format() {
        return datetime_format;
    }

    public void setDatetime_format(String datetime_format) {
        this.datetime_format = datetime_format;
    }

    public String getSet_to_current_datetime() {
        return set_to_current_datetime;
    }

    public void setSet_to_current_datetime(String set_to_current_datetime) {
        this.set_to_current_datetime = set_to_current_datetime;
    }

    public String getUniqueness() {
        return uniqueness;
    }

    public void setUniqueness(String uniqueness) {
        this.uniqueness = uniqueness;
    }

    public ArrayList<String> getBranch() {
        return branch;
    }

    public void setBranch(ArrayList<String> branch) {
        this.branch = branch;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public ArrayList<String> getGroup() {
        return group;
    }

    public void setGroup(ArrayList<String> group) {
        this.group = group;
    }
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(this);
    }
}
