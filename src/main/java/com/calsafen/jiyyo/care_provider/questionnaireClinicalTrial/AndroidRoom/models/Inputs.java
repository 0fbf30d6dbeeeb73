package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One question. group holds nested Inputs to any depth, and toString serializes that whole tree.
 * An Inputs reachable from its own group would make toString recurse without end.
 */
public class Inputs {

    private String min="";

    /**
     * Unlike GroupCt, jumps here are JumpsCt objects, so JSON must give objects, not strings.
     */
    private ArrayList<JumpsCt> jumps=new ArrayList<JumpsCt>();

    private String max="";

    /**
     * The field name matches the JSON key "possible_answers", so Gson fills this list from that
     * key.
     */
    private ArrayList<AnswersCt> possible_answers= new ArrayList<AnswersCt>();

    private String verify="";

    private String regex="";

    private String is_title="";

    private String type="";

    private String ref="";

    private String is_required="";

    /**
     * default is a Java keyword; the annotation maps the JSON key "default" onto _default.
     */
    @SerializedName("default")
    private String _default="";
    private String datetime_format="";

    private String set_to_current_datetime="";

    private String uniqueness="";

    private ArrayList<String> branch= new ArrayList<String>();

    private String question="";

    private ArrayList<Inputs> group=new ArrayList<Inputs>();

    /**
     * expanded, catVisible and questNo are not transient. toString writes them, and Gson reads
     * them back if the JSON has them.
     */
    private boolean expanded=false;

    private boolean catVisible=false;

    private int questNo=0;

    /**
     * The field initializers still run here, so keys absent from the JSON stay "" or empty lists.
     */
    public Inputs(){
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public ArrayList<JumpsCt> getJumps() {
        return jumps;
    }

    public void setJumps(ArrayList<JumpsCt> jumps) {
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

    public ArrayList<Inputs> getGroup() {
        return group;
    }

    public void setGroup(ArrayList<Inputs> group) {
        this.group = group;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isCatVisible() {
        return catVisible;
    }

    public void setCatVisible(boolean catVisible) {
        this.catVisible = catVisible;
    }

    public int getQuestNo() {
        return questNo;
    }

    public void setQuestNo(int questNo) {
        this.questNo = questNo;
    }
    public ArrayList<AnswersCt> getPossible_answers() {
        return possible_answers;
    }

    public void setPossible_answers(ArrayList<AnswersCt> possible_answers) {
        this.possible_answers = possible_answers;
    }

    /**
     * Same field as setDefault and getDefault; both pairs read and write _default.
     */
    public void set_default(String _default) {
        this._default = _default;
    }

    public String get_default() {
        return _default;
    }

    /**
     * Builds Gson without the setPrettyPrinting() call that the other models make, so this output
     * can differ from theirs.
     */
    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();

        return gson.toJson(this);
    }
}
