package com.calsafen.jiyyo.care_provider.prescription.models;

/**
 * A prescription template in the "select templates" list: its id, its name and whether the user
 * has ticked it.
 */
public class PrescriptionsTemplates {

    private String id;
    private String name;
    private boolean checked;

    public PrescriptionsTemplates(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
