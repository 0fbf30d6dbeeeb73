/*
 * Clinical trial record from the server, with the keys id, name, desc and created mapped by
 * @SerializedName; getters and setters let callers read or fill it.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

public class ClinicalTrial {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("created")
    private String created;

    /**
     * With no annotation, Gson maps this field under its own name, note, and leaves it null when
     * the JSON lacks that key.
     */
    private String note;

    public String getCreated() {
        return created;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public void setCreated(String created) {
        this.created = created;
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

    public void setNote(String note) {
        this.note = note;
    }

}
