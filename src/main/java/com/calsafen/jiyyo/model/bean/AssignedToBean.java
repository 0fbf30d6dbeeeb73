package com.calsafen.jiyyo.model.bean;

/**
 * A user of the doctor's account that a patient can be assigned to, as listed by
 * jws/accountHierarchy/getAccountUsers. Gson fills it from one element of that list.
 */
public class AssignedToBean {
    private String id;
    private String idn;
    private String name;

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public String getName() {
        return name;
    }
}
