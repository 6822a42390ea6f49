package com.teltenex.calculator.viewmodel;

/**
 * One entry from the "result" array.
 */
public class ExchangeResult {

    @com.b.a.a.c(a = "result")
    private String result;

    /**
     * Has a setter but no getter, so this value is never read here.
     */
    @com.b.a.a.c(a = "exchange")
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
