package com.calsafen.jiyyo.views.materialchips.model;

/**
 * The chip the screens create: label and value, usually the same text.
 */
public class ChipEntity extends Chip {

    public ChipEntity(String label, String info) {
        super(label, info);
    }
}
