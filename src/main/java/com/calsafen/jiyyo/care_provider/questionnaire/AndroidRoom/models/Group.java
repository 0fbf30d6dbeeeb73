package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Group
{
    /**
     * min, max and is_required are kept as text, so any numeric or boolean use must parse them and
     * handle "".
     */
    private String min = "";
    private ArrayList<String> jumps = new ArrayList<>();
    private String max = "";
    private ArrayList<Possible_answers> possible_answers = new ArrayList<>();
    private String verify = "";
    private String regex = "";
    private String is_title = "";
    private String type = "";
    private String ref = "";
    private String is_required = "";
    /**
     * "default" is a Java keyword, so the JSON key is mapped onto _default. Dropping the
     * annotation would change the key to "_default".
     */
    @SerializedName("default")
    private String _default = "";
    private String datetime_format = "";
    private String set_to_current_datetime = "";
    private String uniqueness = "";
    private ArrayList<String> branch = new ArrayList<>();
    private String question = "";
    /**
     * Here group is a list of plain strings, while Inputs.group nests full Inputs objects.
     */
    private ArrayList<String> group = new ArrayList<>();

    /**
     * Getters return the live lists, so callers that modify them change this model.
     */
    public ArrayList<String> getBranch() {
        return branch;
    }

    public String getDatetime_format() {
        return datetime_format;
    }

    public String getDefault() {
        return _default;
    }

    public ArrayList<String> getGroup() {
        return group;
    }

    public String getIs_required() {
        return is_required;
    }

    public String getIs_title() {
        return is_title;
    }

    public ArrayList<String> getJumps() {
        return jumps;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public ArrayList<Possible_answers> getPossible_answers() {
        return possible_answers;
    }

    public String getQuestion() {
        return question;
    }

    public String getRef() {
        return ref;
    }

    public String getRegex() {
        return regex;
    }

    public String getSet_to_current_datetime() {
        return set_to_current_datetime;
    }

    public String getType() {
        return type;
    }

    public String getUniqueness() {
        return uniqueness;
    }

    public String getVerify() {
        return verify;
    }

    public void setBranch(ArrayList<String> branch) {
        this.branch = branch;
    }

    public void setDatetime_format(String datetime_format) {
        this.datetime_format = datetime_format;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

    public void setGroup(ArrayList<String> group) {
        this.group = group;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public void setIs_title(String is_title) {
        this.is_title = is_title;
    }

    public void setJumps(ArrayList<String> jumps) {
        this.jumps = jumps;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setPossible_answers(ArrayList<Possible_answers> possible_answers) {
        this.possible_answers = possible_answers;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setSet_to_current_datetime(String set_to_current_datetime) {
        this.set_to_current_datetime = set_to_current_datetime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueness(String uniqueness) {
        this.uniqueness = uniqueness;
    }

    public void setVerify(String verify) {
        this.verify = verify;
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
