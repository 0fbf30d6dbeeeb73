package com.calsafen.jiyyo.patient_data.pojoclass;

/**
 * Read-only record. The constructor order is id, medicine1, medicine2, medicine3, disease,
 * specialInstruction. There are exactly three medicine slots.
 */
public class PrecautionPojoClass {
    String id, medicine1, medicine2, medicine3, disease, specialInstruction;

    public PrecautionPojoClass(String id, String medicine1, String medicine2, String medicine3, String disease, String specialInstruction) {
        this.id = id;
        this.medicine1 = medicine1;
        this.medicine2 = medicine2;
        this.medicine3 = medicine3;
        this.disease = disease;
        this.specialInstruction = specialInstruction;
    }

    public String getDisease() {
        return disease;
    }

    public String getId() {
        return id;
    }

    public String getMedicine1() {
        return medicine1;
    }

    public String getMedicine2() {
        return medicine2;
    }

    public String getMedicine3() {
        return medicine3;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }
}
