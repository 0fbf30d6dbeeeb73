package com.calsafen.jiyyo.care_provider.pojo_class;

/**
 * One row of the symptoms or diagnosis list on a prescription preview: a title ("Symptoms" or
 * "Diagnosis") and the text.
 */
public class ProviderPreviewSymptomsInfoPojoClass {

    String title, description;

    public ProviderPreviewSymptomsInfoPojoClass(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
