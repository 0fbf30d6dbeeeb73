package com.calsafen.jiyyo.care_provider.pojo_class;

public class MedicineInfoInfoPojoClass {

    String medicine_name, tablet, dose, frequency,duration, instruction;

    /**
     * Six String parameters in a fixed order, so a swapped pair compiles. Dose, frequency and
     * duration are free text, never parsed or checked here.
     */
    public MedicineInfoInfoPojoClass(String medicine_name, String tablet, String dose, String frequency, String duration, String instruction) {
        this.medicine_name = medicine_name;
        this.tablet = tablet;
        this.dose = dose;
        this.frequency = frequency;
        this.duration = duration;
        this.instruction = instruction;
    }

    public String getDose() {
        return dose;
    }

    public String getDuration() {
        return duration;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getMedicine_name() {
        return medicine_name;
    }

    public String getTablet() {
        return tablet;
    }
}
