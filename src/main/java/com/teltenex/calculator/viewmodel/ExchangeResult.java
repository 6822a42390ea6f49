/*
 * Gson model for one exchange entry with "result" and "exchange" strings. Exchange has a setter
 * but no getter, so callers read only the result.
 */
package com.teltenex.calculator.viewmodel;

import com.google.gson.annotations.SerializedName;

public class ExchangeResult {

    @SerializedName("result")
    private String result;

    @SerializedName("exchange")
    private String exchange;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
}
