package com.calsafen.jiyyo.model.bean;

/**
 * Has no fields. Gson writes it as {} and ignores every key when reading into it.
 */
public class EmptyRecord {
}
