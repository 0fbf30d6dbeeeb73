package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ProcedureBean implements Serializable {

    @Expose
    private String name;

    @Expose
    private String price;

    @Expose
    private String speciality;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

}
