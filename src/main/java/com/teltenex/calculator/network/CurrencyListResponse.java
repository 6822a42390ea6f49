package com.teltenex.calculator.network;

/**
 * Top level of the currency-list response; the list itself is nested under "result".
 */
public class CurrencyListResponse {

    @com.b.a.a.c(a = "error_code")
    private String errorCode;

    @com.b.a.a.c(a = "result")
    private CurrencyList result;

    public String getErrorCode() {
        return errorCode;
    }

    public CurrencyList getResult() {
        return result;
    }

}
