package com.calsafen.jiyyo.model.bean;

/**
 * Holds no fields. Gson serializes it to {} and drops all incoming keys.
 */
public class EmptyEntry {
}
