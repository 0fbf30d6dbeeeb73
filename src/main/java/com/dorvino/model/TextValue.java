package com.dorvino.model;

/**
 * One-string wrapper for question categories; Gson maps value by field name and can use the empty
 * constructor.
 */
public class TextValue {
    private String value;

    public TextValue() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public TextValue(String value) {
        this.value = value;
    }
}
