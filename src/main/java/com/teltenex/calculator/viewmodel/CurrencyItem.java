package com.teltenex.calculator.viewmodel;

import android.databinding.BaseObservable;

/**
 * Tax and afterTax are fixed once built and have no setters, so no change notifications are ever
 * sent.
 */
public class CurrencyItem extends BaseObservable {

    private String tax;

    private String afterTax;

    /**
     * The no-argument form leaves both fields null.
     */
    public CurrencyItem() {
    }

    public CurrencyItem(String tax, String afterTax) {
        this.tax = tax;
        this.afterTax = afterTax;
    }

    public String getTax() {
        return tax;
    }

    public String getAfterTax() {
        return afterTax;
    }

}
