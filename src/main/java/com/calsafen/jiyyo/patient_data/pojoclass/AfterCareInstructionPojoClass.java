package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Read-only record with no setters. The constructor takes id, dr_name, instruction, description,
 * imageUrl in that order.
 */
public class AfterCareInstructionPojoClass {
    String id, dr_name, instruction, description, imageUrl;

    public AfterCareInstructionPojoClass(String id, String dr_name, String instruction, String description, String imageUrl) {
        this.id = id;
        this.dr_name = dr_name;
        this.instruction = instruction;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDr_name() {
        return dr_name;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInstruction() {
        return instruction;
    }
}
