package com.calsafen.jiyyo.care_provider.pojo_class;

public class ProviderPreviewLabInfoPojoClass {

    String title, lab_name, description;

    /**
     * The order is title, lab name, description; all are Strings, so swapped arguments still
     * compile.
     */
    public ProviderPreviewLabInfoPojoClass(String title, String lab_name, String description) {
        this.title = title;
        this.lab_name = lab_name;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getLab_name() {
        return lab_name;
    }

    public String getTitle() {
        return title;
    }
}
