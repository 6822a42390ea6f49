/*
 * Gson model for an exchange-rate reply: an error code plus a list of results under "result".
 * Setters let code build or change one by hand.
 */
package com.teltenex.calculator.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeResponse {

    @SerializedName("error_code")
    private String errorCode;

    /**
     * If the JSON has no "result" key, this stays null rather than empty.
     */
    @SerializedName("result")
    private List<ExchangeResult> results;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<ExchangeResult> getResults() {
        return results;
    }

    public void setResults(List<ExchangeResult> results) {
        this.results = results;
    }
}
