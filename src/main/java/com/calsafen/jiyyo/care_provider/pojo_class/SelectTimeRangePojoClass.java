package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * A single title string, fixed by the constructor except for same-package access.
 */
public class SelectTimeRangePojoClass {

    String title;

    public SelectTimeRangePojoClass(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
