package com.teltenex.calculator.network;

import java.util.List;

/**
 * Null when the "list" key is missing from the body.
 */
public class CurrencyList {

    @com.b.a.a.c(a = "list")
    private List<Currency> currencies;

    public List<Currency> getCurrencies() {
        return currencies;
    }
}
