package com.teltenex.calculator.network;

/**
 * One currency entry taken from the "list" array.
 */
public class Currency {

    @com.b.a.a.c(a = "code")
    private String code;

    @com.b.a.a.c(a = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
