package com.calsafen.jiyyo.model;

public class Image {
    public String path;
    public int image;
    /**
     * Boxed so that null can mean no counter, which stays distinct from a counter of 0.
     */
    public Integer counter = null;
}
