package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * One entry of the help screen: a title and the text under it.
 */
public class HelpInfoPojoClass {
    private final String title;
    private final String description;

    public HelpInfoPojoClass(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
