/*
 * A question type name with only a getter; Gson fills it from the name key by reflection.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

public class TypeName {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
