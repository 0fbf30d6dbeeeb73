package com.cyleVan;

public class CyleVan {

    /**
     * These fields are public and non-final, so any class can reassign them at runtime.
     */
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
}
