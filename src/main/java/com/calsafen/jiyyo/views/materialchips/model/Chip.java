package com.calsafen.jiyyo.views.materialchips.model;

/**
 * A chip with a label and the value it stands for.
 */
public class Chip implements ChipInterface {
    private final String label;
    private final String info;

    public Chip(String label, String info) {
        this.label = label;
        this.info = info;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return label;
    }
}
