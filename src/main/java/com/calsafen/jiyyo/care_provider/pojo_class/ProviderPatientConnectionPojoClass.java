package com.calsafen.jiyyo.care_provider.pojo_class;

public class ProviderPatientConnectionPojoClass {

    String patient_name, user_id, age;

    /**
     * All three are Strings in the order name, user id, age, so a swapped call still compiles.
     */
    public ProviderPatientConnectionPojoClass(String patient_name, String user_id, String age) {
        this.patient_name = patient_name;
        this.user_id = user_id;
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getUser_id() {
        return user_id;
    }
}
