package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

public class NameCount {
    /**
     * The count arrives as a String, so callers must parse it. It may be null.
     */
    @Expose
    private String count;
    @Expose
    private String name;

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
