package com.calsafen.jiyyo.views.materialchips.model;

/**
 * One chip of a ChipsInput: the text it shows.
 */
public interface ChipInterface {
    String getLabel();
}
