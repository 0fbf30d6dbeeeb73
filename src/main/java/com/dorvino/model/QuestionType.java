/*
 * A question definition with id, name, desc, a type string and a list of categories, each a
 * TextValue; Gson fills it from JSON and setters let callers build one.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionType {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("type")
    private String type;

    /**
     * Gson builds each element as a TextValue, so each JSON entry has to be an object with a value
     * key; an absent categories key leaves the list null.
     */
    @SerializedName("categories")
    private List<TextValue> categories;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TextValue> getCategories() {
        return categories;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategories(List<TextValue> categories) {
        this.categories = categories;
    }

    public void setType(String type) {
        this.type = type;
    }
}
