package com.teltenex.calculator.viewmodel;

/**
 * One row of the history table calculatorNew: the equation as stored (ending in "=") and the
 * result as it was shown.
 */
public class HistoryRecord {
    /**
     * Both fields are set only by the constructor, so a record never changes.
     */
    private String equation;
    private String result;

    public HistoryRecord(String equation, String result) {
        this.equation = equation;
        this.result = result;
    }

    public String getEquation() {
        return equation;
    }

    public String getResult() {
        return result;
    }
}
