/*
 * Gson model for the top-level currency-list reply: an "error_code" string and a "result" object
 * that carries the currency list.
 */
package com.teltenex.calculator.network;

import com.google.gson.annotations.SerializedName;

public class CurrencyListResponse {

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("result")
    private CurrencyList result;

    public String getErrorCode() {
        return errorCode;
    }

    public CurrencyList getResult() {
        return result;
    }

}
