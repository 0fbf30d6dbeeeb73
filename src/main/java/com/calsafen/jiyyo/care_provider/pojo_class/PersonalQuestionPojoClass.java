package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * One title with no setter; only same-package code can reassign it.
 */
public class PersonalQuestionPojoClass {

    String title;

    public PersonalQuestionPojoClass(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
