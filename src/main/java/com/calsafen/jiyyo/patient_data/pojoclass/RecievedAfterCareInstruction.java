package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Fields have no setters, so outside this package they are set only through the 15-argument
 * constructor. No constructor assigns drName, so getDrName returns null unless code in this
 * package sets the field.
 */
public class RecievedAfterCareInstruction {
    String title, note, description, frequency, duration, type, priority, name, filePath, documentTags, iconUrl, created, updated, creationDate, drName;

    /**
     * Leaves every field null, so every getter returns null.
     */
    public RecievedAfterCareInstruction(){
    }

    public String getCreated() {
        return created;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDocumentTags() {
        return documentTags;
    }

    public String getDrName() {
        return drName;
    }

    public String getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    // category is accepted but not stored
    public RecievedAfterCareInstruction(String title, String note, String description, String frequency, String duration, String type, String priority, String category, String name, String filePath, String documentTags, String iconUrl, String created, String updated, String creationDate) {
        // Parameters follow a different order from the fields. Positional callers must still pass
        // category between priority and name.
        this.title = title;
        this.note = note;
        this.description = description;
        this.frequency = frequency;
        this.duration = duration;
        this.type = type;
        this.priority = priority;
        this.name = name;
        this.filePath = filePath;
        this.documentTags = documentTags;
        this.iconUrl = iconUrl;
        this.created = created;
        this.updated = updated;
        this.creationDate = creationDate;
    }

}
