package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * Holds one title with no setter; null is accepted as is.
 */
public class SpecialitySpinnerPojoClass {

    String title;

    public SpecialitySpinnerPojoClass(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
