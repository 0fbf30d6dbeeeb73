package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Same JSON shape as Group, plus state fields that Gson also reads and writes because none are
 * transient. jumps, skips and possible_answers are typed lists here instead of strings.
 */
public class Inputs
{
    private String min ="";
    /**
     * Lists start empty rather than null, so iterating is safe unless a setter or JSON null
     * replaces them.
     */
    private List<Jumps> jumps = new ArrayList<>();
    private List<Skips> skips = new ArrayList<>();
    private String max="";
    private List<Answers> possible_answers = new ArrayList<>();
    private String verify="";
    private String defaultValueKey = "";
    private String regex ="";
    private String is_title="";
    private String type="";
    private String ref="";
    private String is_required="";
    /**
     * Maps the JSON key "default" onto _default. get_default and getDefault read the same field,
     * and set_default and setDefault write it.
     */
    @SerializedName("default")
    private String _default="";
    private String datetime_format="";
    private String set_to_current_datetime="";
    private String uniqueness="";
    private ArrayList<String> branch = new ArrayList<>();
    private String question="";
    /**
     * Each Inputs can nest more Inputs. toString serializes the whole subtree, and a group that
     * contains its own ancestor would overflow the stack.
     */
    private ArrayList<Inputs> group = new ArrayList<>();
    private boolean expanded = false;
    private boolean catVisible = false;
    private int questNo = 0;
    private boolean disabled = false;
    /**
     * visible defaults to true; the other flags default to false and questNo to 0.
     */
    private boolean visible = true;
    private boolean highlighted = false;
    private boolean imeOptions = false;
    /**
     * These start null, so Gson leaves them out of toString until they are set.
     */
    private String parentRef = null;
    private String maxLen = null;

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
    public void setImeOptions(boolean imeOptions) {
        this.imeOptions = imeOptions;
    }
    public void setSkips(List<Skips> skips) {
        this.skips = skips;
    }

    public List<Skips> getSkips() {
        return skips;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isImeOptions() {
        return imeOptions;
    }
    public ArrayList<String> getBranch() {
        return branch;
    }
    public void setParentRef(String parentRef) {
        this.parentRef = parentRef;
    }
    public String getParentRef() {
        return parentRef;
    }
    public void setCatVisible(boolean catVisible) {
        this.catVisible = catVisible;
    }

    public boolean isCatVisible() {
        return catVisible;
    }

    public void setQuestNo(int questNo) {
        this.questNo = questNo;
    }

    public int getQuestNo() {
        return questNo;
    }

    public void setMaxLen(String maxLen) {
        this.maxLen = maxLen;
    }

    public String getMaxLen() {
        return maxLen;
    }

    public void setDefaultValueKey(String defaultValueKey) {
        this.defaultValueKey = defaultValueKey;
    }

    public String getDefaultValueKey() {
        return defaultValueKey;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getDatetime_format() {
        return datetime_format;
    }

    public String get_default() {
        return _default;
    }

    public ArrayList<Inputs> getGroup() {
        return group;
    }

    public String getIs_required() {
        return is_required;
    }

    public String getIs_title() {
        return is_title;
    }

    public List<Jumps> getJumps() {
        return jumps;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public List<Answers> getPossible_answers() {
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

    public String getDefault()
    {
        return _default;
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

    public void setGroup(ArrayList<Inputs> group) {
        this.group = group;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public void setIs_title(String is_title) {
        this.is_title = is_title;
    }

    public void setJumps(List<Jumps> jumps) {
        this.jumps = jumps;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    /**
     * Takes an ArrayList although the field and getter are typed List.
     */
    public void setPossible_answers(ArrayList<Answers> possible_answers) {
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

    public void set_default(String _default) {
        this._default = _default;
    }

    public String toString()
    {
        // Compact single-line JSON, unlike the other models' pretty printing.
        Gson modelGson = new GsonBuilder().create();

        return modelGson.toJson(this);
    }
}
