/*
 * Gson model that wraps the currency array found under the JSON key "list"; the list is null if
 * that key is absent.
 */
package com.teltenex.calculator.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrencyList {

    @SerializedName("list")
    private List<Currency> currencies;

    public List<Currency> getCurrencies() {
        return currencies;
    }
}
