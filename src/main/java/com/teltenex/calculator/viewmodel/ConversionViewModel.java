/*
 * Bindable state for a conversion screen with three slots (from, to and other), each holding a
 * code, a name and an amount as strings. Each setter stores its value and then calls
 * notifyPropertyChanged with a fixed numeric id, so bound views re-read the matching getter. The
 * getters do no work. The two public rate fields bypass this path, so writing them sends no
 * notification, and views bound to them refresh only when some other property change causes a
 * re-read.
 */
package com.teltenex.calculator.viewmodel;

import android.databinding.BaseObservable;

// Setters notify bindings with the generated property ids
public class ConversionViewModel extends BaseObservable {

    private String fromCode;
    private String toCode;
    private String fromName;
    private String toName;
    private String otherCode;
    private String otherName;

    private String fromAmount;
    private String toAmount;

    /**
     * Both rates are left out of the constructor, so they start at 0.0 until a caller assigns them
     * directly.
     */
    public double rate;
    public double otherRate;

    private String otherAmount;

    /**
     * Parameters come as a code and name pair for each slot, followed by the three amounts. Fields
     * are assigned directly, so construction fires no notifications.
     */
    public ConversionViewModel(String fromCode, String fromName,
                               String toCode, String toName,
                               String otherCode, String otherName,
                               String fromAmount,
                               String toAmount,
                               String otherAmount) {
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.fromName = fromName;
        this.toName = toName;
        this.otherCode = otherCode;
        this.otherName = otherName;
        this.fromAmount = fromAmount;
        this.toAmount = toAmount;
        this.otherAmount = otherAmount;
    }

    public String getFromCode() {
        return fromCode;
    }

    /**
     * The value is stored before the notification goes out, so a binding that re-reads getFromCode
     * in response already sees the new code. The other setters use the same order.
     */
    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
        // Code and name use ids 8/9 for the first currency, 10/11 the second, 12/13 the third.
        notifyPropertyChanged(8);
    }

    public String getToCode() {
        return toCode;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
        notifyPropertyChanged(10);
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
        notifyPropertyChanged(9);
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
        notifyPropertyChanged(11);
    }

    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
        notifyPropertyChanged(12);
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
        notifyPropertyChanged(13);
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(String fromAmount) {
        this.fromAmount = fromAmount;
        // The from, to and other amounts use ids 4, 5 and 6.
        notifyPropertyChanged(4);
    }

    public String getToAmount() {
        return toAmount;
    }

    public void setToAmount(String toAmount) {
        this.toAmount = toAmount;
        notifyPropertyChanged(5);
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
        notifyPropertyChanged(6);
    }

}
