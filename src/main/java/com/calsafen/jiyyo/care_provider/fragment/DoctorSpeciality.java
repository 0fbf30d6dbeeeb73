package com.calsafen.jiyyo.care_provider.fragment;

/**
 * Holder for a selectable speciality entry; getSelectionStatus and isSelected both read the same
 * flag.
 */
public class DoctorSpeciality {

    boolean SelectionStatus = false;
    int id;
    String Specialities;
    int image;

    public DoctorSpeciality(int id,String specialities, int image,boolean status) {
        this.id=id;
        this.Specialities = specialities;
        this.SelectionStatus=status;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public boolean getSelectionStatus() {
        return SelectionStatus;
    }

    public String getSpecialities() {
        return Specialities;
    }

    public boolean isSelected() {
        return SelectionStatus;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSelectionStatus(boolean selectionStatus) {
        SelectionStatus = selectionStatus;
    }

    public void setSpecialities(String specialities) {
        Specialities = specialities;
    }
}
