package com.calsafen.jiyyo.care_provider.questionnaire.icmr;

import java.util.List;

/**
 * No field has a default, so every getter returns null until the field is set. ICMRUtil matches
 * userName and idn ignoring case, and treats only the first entry of projectCodes as the user's
 * project code.
 */
public class ICMRUser {

    private String userName;
    private String name;
    private String idn;
    private String role;
    private List<String> states;
    private List<String> projectCodes;

    public String getIdn() {
        return idn;
    }

    public String getName() {
        return name;
    }

    public List<String> getProjectCodes() {
        return projectCodes;
    }

    public String getRole() {
        return role;
    }

    public List<String> getStates() {
        return states;
    }

    public String getUserName() {
        return userName;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectCodes(List<String> projectCodes) {
        this.projectCodes = projectCodes;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "ICMRUser{" +
                "userName='" + userName + '\'' +
                ", name='" + name + '\'' +
                ", idn='" + idn + '\'' +
                ", role='" + role + '\'' +
                ", states=" + states +
                ", projectCodes=" + projectCodes +
                '}';
    }
}
