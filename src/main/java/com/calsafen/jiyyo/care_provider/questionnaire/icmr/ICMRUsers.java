package com.calsafen.jiyyo.care_provider.questionnaire.icmr;

import java.util.List;

/**
 * The list may be null or empty. ICMRUtil lookups treat both cases as no users.
 */
public class ICMRUsers {

    private List<ICMRUser> icmrUsers;

    public List<ICMRUser> getIcmrUsers() {
        return icmrUsers;
    }

    public void setIcmrUsers(List<ICMRUser> icmrUsers) {
        this.icmrUsers = icmrUsers;
    }

    @Override
    public String toString() {
        return "ICMRUsers{" +
                "icmrUsers=" + icmrUsers +
                '}';
    }
}
