package com.calsafen.jiyyo.patient_data.pojoclass;

import com.calsafen.jiyyo.model.bean.MyPatientsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but writing it succeeds only if the list and every MyPatientsBean in it are
 * serializable. The list is null until set.
 */
public class FamilyMemberList implements Serializable {

    private List<MyPatientsBean> myFamilyMembersList;

    public List<MyPatientsBean> getMyFamilyMembersList() {
        return myFamilyMembersList;
    }

    public void setMyFamilyMembersList(List<MyPatientsBean> myFamilyMembersList) {
        this.myFamilyMembersList = myFamilyMembersList;
    }
}
