package com.teltenex.calculator.viewmodel;

/**
 * Plain holder for one repayment row: its month, payment and remaining total.
 */
public class CurrencyInfo {

    public String month;
    public String payment;
    public String remaining;

}
