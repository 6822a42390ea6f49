package com.teltenex.calculator.viewmodel;

/**
 * Plain holder for a currency's code, name and symbol.
 */
public class CurrencyInfo {

    public String code;
    public String name;
    public String symbol;

}
