package com.calsafen.jiyyo.care_provider.pojo_class;

public class OtherQuestionsPojoClass {

    String title;

    /**
     * The class offers no setter, so the title comes from here.
     */
    public OtherQuestionsPojoClass(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
