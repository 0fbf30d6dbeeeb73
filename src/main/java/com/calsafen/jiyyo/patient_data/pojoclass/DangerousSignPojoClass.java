package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Read-only record. The constructor order is id, disease, description, note, and all four are
 * strings, so swapped arguments still compile.
 */
public class DangerousSignPojoClass {
    String id, disease, description, note;

    public DangerousSignPojoClass(String id, String disease, String description, String note) {
        this.id = id;
        this.disease = disease;
        this.description = description;
        this.note = note;
    }

    public String getDescription() {
        return description;
    }

    public String getDisease() {
        return disease;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }
}
