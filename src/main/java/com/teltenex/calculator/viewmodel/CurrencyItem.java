package com.teltenex.calculator.viewmodel;

import android.databinding.BaseObservable;

/**
 * Name and symbol are fixed once built and have no setters, so no change notifications are ever
 * sent.
 */
public class CurrencyItem extends BaseObservable {

    private String name;

    private String symbol;

    /**
     * The no-argument form leaves both fields null.
     */
    public CurrencyItem() {
    }

    public CurrencyItem(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

}
