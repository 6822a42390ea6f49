/*
 * Gson model for one currency entry, filled from the JSON keys "code" and "name", and read only
 * through getters.
 */
package com.teltenex.calculator.network;

import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
